/*
 * Shows a full-screen list of one region's cities, which it fetches through TestSamplingViewModel
 * and filters by the text typed into etArea. newInstance supplies the callback, the id of the
 * preselected city and the region. onViewReady then requests that region's cities, and the
 * citiesStatus observer switches between the loading state, the list and the retry row. Each
 * successful result goes to setData, which wraps the list and callback in a CitiesAdapter and
 * passes it the preselected index.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.databinding.DialogCitiesBinding
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class CitiesDialog : BaseDialogFragment() {

    lateinit var binding: DialogCitiesBinding

    override fun getViewModel(): BaseViewModel = testSamplingViewModel

    private val testSamplingViewModel: TestSamplingViewModel by viewModel()

    private var cities: ArrayList<CityItem>? = null

    /**
     * Id compared against CityItem.id to find the row to preselect; null skips preselection.
     */
    private var selectedCity: String? = null

    /**
     * Set only by newInstance. setData reads it, so a dialog built any other way closes in
     * onViewReady.
     */
    private lateinit var onCitySelected: OnCitySelected

    private var adapter: CitiesAdapter? = null

    /**
     * Region sent to getCities, both on first show and on each retry tap.
     */
    var regionId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCitiesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.ll.setOnClickListener { dismiss() }

        binding.llRetry.llRetry.setOnClickListener {
            testSamplingViewModel.getCities(regionId)
        }
    }

    override fun setObservers() {
        observe(this, testSamplingViewModel.citiesStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()

                    binding.rv.hideView()

                    binding.llRetry.llRetry.hideView()
                }

                is Status.Success -> {
                    hideDialogLoading()

                    binding.rv.showView()

                    // The unchecked cast expects the Success payload to be a BaseResponse wrapping
                    // the city list; that inner list may itself be null.
                    val data = (it.data as BaseResponse<ArrayList<CityItem>?>).data

                    data?.let { it ->
                        setData(it)
                    }

                    // Null and empty lists both show the notice, but a null list skips setData, so
                    // rv keeps any adapter it had before.
                    if (data.isNullOrEmpty()) {
                        binding.noCitiesResults.showView()
                    } else {
                        binding.noCitiesResults.hideView()
                    }
                }

                is Status.Error -> {
                    // This block puts the views into the retry state, where tapping llRetry
                    // repeats getCities(regionId).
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

    override fun onViewReady() {
        // The system remakes a showing dialog (after a rotation, say) without what newInstance
        // set, so that one closes and the user opens it again.
        if (!::onCitySelected.isInitialized) {
            dismiss()
            return
        }
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        this.isCancelable = true

        // Starts the request whose Loading, Success and Error statuses setObservers handles.
        testSamplingViewModel.getCities(regionId)
    }

    private fun setData(it: ArrayList<CityItem>) {
        cities = it

        // A fresh adapter is built for every successful load, each holding the caller's callback.
        adapter = CitiesAdapter(it, onCitySelected)
        binding.rv.adapter = adapter

        if (selectedCity != null && adapter != null) {
            // indexOfLast gives -1 when no item matches, for example selectedCity "7" absent from
            // the list, and that -1 is passed on unchanged.
            adapter!!.setSelected(cities?.indexOfLast { it.id == selectedCity })
        }

        // The watcher reads the adapter field rather than this call's local, so typing filters
        // whichever list setData built most recently.
        binding.etArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                adapter?.filter?.filter(s.toString())
            }
        })
    }

    companion object {
        /**
         * Fields are set directly on the instance rather than through arguments.
         */
        fun newInstance(
            onCitySelected: OnCitySelected,
            selectedCity: String?,
            regionId: String,
        ): CitiesDialog {
            val dialog = CitiesDialog()
            dialog.onCitySelected = onCitySelected
            dialog.selectedCity = selectedCity
            dialog.regionId = regionId
            return dialog
        }
    }
}
