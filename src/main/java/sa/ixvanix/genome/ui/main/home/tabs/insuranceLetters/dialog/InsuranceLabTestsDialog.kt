/*
 * Shows a full-screen dialog with a paged list of lab tests for one status and lets the user check
 * tests and submit them as an insurance request. onViewReady sets the title, attaches the adapter,
 * asks the view model to load, then collects its paging data into the adapter. A load-state
 * collector switches between the loading, error, empty and list views and wires the bottom button.
 * Checked items gather in labTests, and a successful create tells the activity-scoped
 * SharedViewModel to refresh before dismissing.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.LabTestItem
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.DialogInsuranceLabTestsBinding
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.SharedViewModel
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersViewModel
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class InsuranceLabTestsDialog : BaseDialogFragment(), Interaction {

    lateinit var binding: DialogInsuranceLabTestsBinding
    private var sharedViewModel: SharedViewModel? = null
    /**
     * Read from the arguments set by newInstance and 0 when absent; -1 selects the current-tests
     * title and passes true to createInsurance.
     */
    val status: Int get() = arguments?.getInt("status") ?: 0
    /**
     * Holds one LabTestItem per checked row, filled by onItemChecked and sent as a whole on
     * submit.
     */
    var labTests = arrayListOf<LabTestItem>()

    override fun getViewModel(): BaseViewModel {
        return medicalExaminationsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInsuranceLabTestsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        with(binding) {
            ll.setOnClickListener { dismiss() }
            close.setOnClickListener { dismiss() }
            // Reloads for the same status and collects labTestData again; showErrorView later
            // replaces this listener with one that calls adapter.refresh.
            llRetry.llRetry.setOnClickListener {
                medicalExaminationsViewModel.getInsuranceLabTests(status)
                setObservers()
            }
        }
    }

    override fun setObservers() {
        lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives, so the
            // list always shows the latest load.
            medicalExaminationsViewModel.labTestData.collectLatest { data ->
                adapter.submitData(lifecycle, data)
            }
        }
    }


    /**
     * Lazy so this dialog can be passed as the Interaction that receives onItemChecked.
     */
    private val adapter: InsuranceLabTestsPagedListAdapter by lazy { InsuranceLabTestsPagedListAdapter(this) }
    private val medicalExaminationsViewModel: InsuranceLettersViewModel by viewModel()


    override fun onViewReady() {
        // Fills the screen and clears the window background, so the layout's own background and
        // the outer ll tap area cover the whole dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true

        // For example, status -1 gives the current-tests title, while any other value, including
        // the default 0, gives the previous-tests title.
        if (status == -1)
            binding.tvTitle.text = getString(R.string.current_tests)
        else
            binding.tvTitle.text = getString(R.string.prev_tests)

        // Scoped to the activity so the screen behind this dialog shares the instance and sees the
        // refresh posted on success.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        setListAdapter()
        medicalExaminationsViewModel.getInsuranceLabTests(status)
        setObservers()
    }

    private fun setListAdapter() {
        // Header and footer show paging progress for prepend and append loads and retry a failed
        // page through the adapter.
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadingStateAdapter { adapter.retry() },
            footer = PagingLoadingStateAdapter { adapter.retry() }
        )



        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { states ->
                if (states.refresh is LoadState.Loading) {
                    showDialogLoading()
                    binding.noMedicalExaminations.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                } else {
                    hideDialogLoading()
                }

                // The checks run in order: an error wins, then an empty list only once the end is
                // reached, otherwise the list. For example, a finished refresh with 0 items and
                // endOfPaginationReached shows the empty view with a Back button.
                if (states.refresh is LoadState.Error) {
                    showErrorView(states.refresh as LoadState.Error)
                } else if (states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && adapter.itemCount < 1) {
                    showEmptyView()
                } else if (states.source.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
                    showRecyclerView()
                    binding.btnAdd.text = getString(R.string.add_insurance_btn)
                    // The listener is set again on each matching load state, and it sends nothing
                    // while no test is checked.
                    binding.btnAdd.setOnClickListener {
                        if (labTests.isNotEmpty()) {
                            medicalExaminationsViewModel.createInsurance(status == -1, labTests)
                        }
                    }
                }
            }


        }

        observe(medicalExaminationsViewModel.createStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // The success payload is cast to BaseResponse so its server message can be
                    // shown.
                    showMsg((it.data as BaseResponse<Any?>).message)
                    // Posting true asks observers of the shared refresh flag to reload before the
                    // dialog closes.
                    sharedViewModel?.refresh?.postValue(true)
                    dismiss()
                }
                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                    }
                }
            }

        }


    }

    private fun showErrorView(error: LoadState.Error) {
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noMedicalExaminations.showView()
        binding.llRetry.llRetry.showView()
        binding.llRetry.llRetry.setOnClickListener {
            adapter.refresh()
        }
    }

    private fun showEmptyView() {
        // Shows the empty message only when the adapter has no rows, and turns the button into
        // Back.
        if (adapter.itemCount == 0) {
            binding.noMedicalExaminations.showView()
        }

        binding.btnAdd.text = getString(R.string.back)
        binding.btnAdd.setOnClickListener {
            dismiss()
        }

    }

    private fun showRecyclerView() {
        // Hides the empty message and the retry row and shows the list.
        lifecycleScope.launch {

            binding.noMedicalExaminations.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }

    }

    /**
     * Called by the adapter when a row's check changes; a null checked counts as unchecked.
     * Removal finds an equal LabTestItem built from the same id, so it depends on LabTestItem's
     * equals.
     */
    override fun onItemChecked(position: Int, item: TestItem) {

        if (item.checked == true) {
            labTests.add(LabTestItem(item.id))
        } else {
            labTests.remove(LabTestItem(item.id))
        }
    }

    companion object {
        /**
         * status is set in the arguments before the dialog is shown, so a dialog remade after a
         * rotation keeps it, and is read in onViewReady.
         */
        fun newInstance(status: Int): InsuranceLabTestsDialog {
            val f = InsuranceLabTestsDialog()
            f.arguments = Bundle().apply { putInt("status", status) }
            return f
        }
    }

}
