/*
 * Shows a full-screen dialog that loads regions from TestSamplingViewModel, lists them in a
 * RegionsAdapter and lets the user filter them by typing. onViewReady starts the load. The
 * regionsStatus observer then switches between the loading, list and retry views, and each
 * successful load builds a new adapter through setData. The region passed to newInstance is
 * pre-checked by id, and tapping a row goes straight to the caller's OnRegionSelected.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions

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
import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.databinding.DialogCitiesBinding
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class RegionsDialog : BaseDialogFragment() {

    /**
     * Koin supplies this view model scoped to this dialog, and getViewModel hands it to
     * BaseDialogFragment.
     */
    private val testSamplingViewModel: TestSamplingViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return testSamplingViewModel
    }

    private var adapter: RegionsAdapter? = null
    /**
     * Set only by newInstance. A dialog constructed any other way closes in onViewReady.
     */
    private lateinit var onRegionSelected: OnRegionSelected
    private var regions: ArrayList<RegionItem>? = null
    private var selectedRegion: String? = null


    lateinit var binding: DialogCitiesBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCitiesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        binding.ll.setOnClickListener { dismiss() }
        // Retry asks for the regions again; the answer arrives through the regionsStatus observer,
        // not here.
        binding.llRetry.llRetry.setOnClickListener { testSamplingViewModel.getRegions() }
    }

    override fun setObservers() {
        observe(testSamplingViewModel.regionsStatus) { result ->
            when (result) {
                is Status.Loading -> {
                    showDialogLoading()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    binding.rv.showView()
                    @Suppress("UNCHECKED_CAST")
                    val data = (result.data as BaseResponse<ArrayList<RegionItem>?>).data
                    data?.let {
                        setData(it)
                    }
                    if (data.isNullOrEmpty())
                        binding.noCitiesResults.showView()
                    else
                        binding.noCitiesResults.hideView()
                }
                is Status.Error -> onError(result) {
                    // These steps run inside the block given to onError, and they leave the retry
                    // row visible so the user can reload.
                    hideDialogLoading()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.showView()
                    showErrorMsg(result.message)
                }
            }
        }
    }

    private fun setData(it: ArrayList<RegionItem>) {
        regions = it
        adapter = RegionsAdapter(it, onRegionSelected)
        binding.rv.adapter = adapter
        // selectedRegion is matched against RegionItem.id. indexOfLast gives -1 when no id
        // matches, and setSelected ignores -1 because it equals NO_POSITION.
        if (selectedRegion != null && adapter != null) {
            val selectedIndex = regions?.indexOfLast {
                it.id == selectedRegion
            }
            adapter?.setSelected(selectedIndex)
        }
        binding.etArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Each edit reruns the adapter's filter on the full text, so clearing the field shows
            // every region again.
            override fun afterTextChanged(p0: Editable?) {
                adapter?.filter?.filter(p0.toString())
            }

        })
    }

    override fun onViewReady() {
        // The system remakes a showing dialog (after a rotation, say) without what newInstance
        // set, so that one closes and the user opens it again.
        if (!::onRegionSelected.isInitialized) {
            dismiss()
            return
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true

        testSamplingViewModel.getRegions()
    }

    companion object {
        /**
         * The fields are set directly on the new instance. A null selectedRegion pre-checks no row
         * here.
         */
        fun newInstance(
            onRegionSelected: OnRegionSelected,
            selectedRegion: String?
        ): RegionsDialog {
            val dialog = RegionsDialog()
            dialog.onRegionSelected = onRegionSelected
            dialog.selectedRegion = selectedRegion
            return dialog
        }
    }


}
