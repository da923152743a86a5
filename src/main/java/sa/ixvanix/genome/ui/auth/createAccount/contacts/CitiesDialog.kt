/*
 * Shows the cities of one region as a filterable, selectable list and hands the user's pick to an
 * OnCitySelected callback. newInstance stores the callback, region id and preselected city id;
 * onViewReady sizes the window and asks ContactsViewModel for the cities. The answer comes back
 * through citiesStatus, which setObservers turns into view states: loading hides the list and the
 * retry row, success shows the list and calls setData, and error shows the retry row and a
 * message. The retry row sends the same request again.
 */
package sa.ixvanix.genome.ui.auth.createAccount.contacts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.databinding.DialogCitiesBinding
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.CitiesAdapter
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.OnCitySelected
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class CitiesDialog : BaseDialogFragment() {
    private val contactsViewModel by viewModel<ContactsViewModel>()
    lateinit var binding: DialogCitiesBinding
    private lateinit var onCitySelected: OnCitySelected
    private var regionId: String? = null
    /**
     * Matched against CityItem.id, not the city name, to mark the preselected row.
     */
    private var selectedCity: String? = null
    private var cities: ArrayList<CityItem>? = null

    private var adapter: CitiesAdapter? = null
    override fun getViewModel(): BaseViewModel = contactsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCitiesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.ll.setOnClickListener { dismiss() }
        // A null regionId is sent as an empty string, the same way as in the first request in
        // onViewReady.
        binding.llRetry.llRetry.setOnClickListener { contactsViewModel.getCities(regionId ?: "") }
    }

    override fun setObservers() {
        observe(this, contactsViewModel.citiesStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()

                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    hideDialogLoading()

                    // If the response carries null data, setData is skipped and any adapter from
                    // an earlier load stays in place.
                    binding.rv.showView()

                    (it.data as BaseResponse<ArrayList<CityItem>?>).data?.let { it1 -> setData(it1) }

                }
                is Status.Error -> {
                    // Inside the block given to onError, the list is swapped for the retry row so
                    // the user can repeat the request.
                    onError(it) {
                        hideDialogLoading()

                        binding.rv.hideView()
                        binding.llRetry.llRetry.showView()

                        showErrorMsg(it.message)
                    }

                }
            }
        }
    }

    private fun setData(it: ArrayList<CityItem>) {
        cities = it
        // A new adapter is built on each successful load, and the callback goes with it, so row
        // clicks reach whoever opened the dialog.
        adapter = CitiesAdapter(it, onCitySelected)

        binding.rv.adapter = adapter

        if (selectedCity != null)
            // indexOfLast takes the last matching row and returns -1 when no id matches. For
            // example, ids [a, b, a] with selectedCity a give 2.
            adapter?.setSelected(cities?.indexOfLast { it1 -> it1.id == selectedCity })

        binding.etArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This reads the adapter field, so the filter runs on whichever adapter the latest
                // load set.
                adapter?.filter?.filter(p0.toString())
            }

        })
    }


    override fun onViewReady() {
        // The system remakes a showing dialog (after a rotation, say) without what newInstance
        // set, so that one closes and the user opens it again.
        if (!::onCitySelected.isInitialized) {
            dismiss()
            return
        }
        // The window fills the screen with a transparent background, so the layout's root ll
        // covers everything and a tap on it dismisses the dialog.
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(true)

        // The result is not returned here; it arrives through citiesStatus in setObservers.
        contactsViewModel.getCities(regionId ?: "")
    }

    /**
     * Creates the dialog with its fields set directly; onCitySelected must be set here because
     * setData hands it to the adapter, and a dialog without it closes in onViewReady.
     */
    companion object {
        fun newInstance(onCitySelected: OnCitySelected, regionId: String?, selectedCity: String?) =
            CitiesDialog().apply {
                this.onCitySelected = onCitySelected
                this.regionId = regionId
                this.selectedCity = selectedCity
            }
    }
}
