/*
 * Shows a paged, swipe-to-delete list of insurance letters for one status value and switches
 * between loading, error, empty and list views as the Paging load state changes. Each reload calls
 * getInsuranceLetters(status) on the view model and then setObservers, which starts a new
 * collector that feeds listData into the adapter. A finished delete posts to the activity-scoped
 * SharedViewModel's refresh LiveData, and this fragment reloads when that LiveData fires. The add
 * button opens a dialog with the same status, and a row's download action opens the letter's URL.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import sa.ixvanix.genome.databinding.FragmentInsuranceLettersBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.SharedViewModel
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog.InsuranceLabTestsDialog
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.SwipeController
import sa.ixvanix.genome.utils.SwipeControllerActions
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.showView

/**
 * As the Interaction, the fragment receives the adapter's per-row download and details clicks.
 */
class InsuranceLettersFragment : BaseFragment(), Interaction {
    private var listJob: Job? = null

    private var _binding: FragmentInsuranceLettersBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    private val insuranceLettersViewModel by viewModel<InsuranceLettersViewModel>()
    override fun getViewModel(): BaseViewModel = insuranceLettersViewModel

    private var sharedViewModel: SharedViewModel? = null
    /**
     * The adapter belongs to the fragment, not its view, so it survives view destruction and is
     * attached again to each new RecyclerView in setListAdapter.
     */
    internal val adapter by lazy { InsuranceLettersPagedListAdapter(this) }

    /**
     * Cleared in onDestroyView so that the null check in setListAdapter builds and attaches a new
     * ItemTouchHelper to the next view's RecyclerView instead of skipping it.
     */
    var swipeController: SwipeController? = null

    /**
     * This is set only through newInstance, in the arguments, so a fragment remade after a rotation
     * keeps it. It is passed to every list load and to the add dialog.
     */
    private val status: Int get() = arguments?.getInt("status") ?: 0

    companion object {
        fun newInstance(status: Int): InsuranceLettersFragment = InsuranceLettersFragment().apply {
            arguments = Bundle().apply { putInt("status", status) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsuranceLettersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        swipeController = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every return to the foreground, so the list is fetched again, for example after the
     * add dialog closes.
     */
    override fun onResume() {
        super.onResume()
        insuranceLettersViewModel.getInsuranceLetters(status)
        setObservers()
    }

    override fun onViewReady() {
        // Uses the activity scope, so every fragment under this activity shares one instance and
        // one refresh LiveData.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        setListAdapter()
    }

    private fun setListAdapter() {
        binding.rv.adapter =
            adapter.withLoadStateHeaderAndFooter(
                header = PagingLoadingStateAdapter { adapter.retry() },
                footer = PagingLoadingStateAdapter { adapter.retry() }
            )

        if (swipeController == null) {
            swipeController = SwipeController(object : SwipeControllerActions() {
                override fun onClicked(position: Int) {
                    // The swipe position is an adapter position; the adapter maps it to the item
                    // id the delete call needs.
                    insuranceLettersViewModel.deleteInsurance(adapter.getInsuranceItemId(position))
                }
            }, requireActivity(), adapter)

            val itemTouchHelper = ItemTouchHelper(swipeController!!)
            itemTouchHelper.attachToRecyclerView(binding.rv)

            // This decoration's onDraw runs on every RecyclerView draw and hands the canvas to the
            // swipe controller so it can paint its swipe content.
            binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    swipeController!!.onDraw(c)
                }
            })
        }

        // The collector runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and setListAdapter starts a new one for the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    showDialogLoading()
                    hideView(binding.noMedicalExaminations)
                    hideView(binding.rv)
                    hideView(binding.llRetry.llRetry)
                } else {
                    hideDialogLoading()
                }
                if (loadStates.refresh is LoadState.Error) {
                    showErrorView(loadStates.refresh as LoadState.Error)
                } else if (loadStates.source.refresh is LoadState.NotLoading
                    && loadStates.append.endOfPaginationReached && adapter.itemCount < 1) {
                    showEmptyView()
                } else if (loadStates.source.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
                    showRecyclerView()
                }
            }
        }

        // Reload the list whenever a refresh is requested through the shared view model
        observe(sharedViewModel?.refresh) {
            // A successful delete posts true to this LiveData, so the list reloads after each
            // deletion.
            insuranceLettersViewModel.getInsuranceLetters(status)
            setObservers()
        }

        observe(insuranceLettersViewModel.deleteStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    val response = status.data as BaseResponse<Any?>
                    showMsg(response.message)
                    // This notifies the refresh observer in setListAdapter and any other observer
                    // of the shared LiveData.
                    sharedViewModel?.refresh?.postValue(true)
                }
                is Status.Error -> {
                    onError(status) {
                        hideDialogLoading()
                        showErrorMsg(status.message)
                    }
                }
                else -> {}
            }
        }

    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // The pull spinner is stopped at once; the loading dialog driven by the load state
            // shows progress instead.
            binding.swipeToRefresh.isRefreshing = false
            insuranceLettersViewModel.getInsuranceLetters(status)
            setObservers()
        }

        binding.addBtn.setOnClickListener {
            InsuranceLabTestsDialog.newInstance(status).show(parentFragmentManager, InsuranceLabTestsDialog.toString())
        }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        // This runs in the fragment's lifecycleScope rather than the view's. Cancelling the
        // previous job stops it from submitting an older flow into the same adapter.
        listJob = lifecycleScope.launch {
            insuranceLettersViewModel.listData.collectLatest {
                // With collectLatest, each new PagingData emission replaces the one before it.
                adapter.submitData(lifecycle, it)
            }
        }
    }

    internal fun showErrorView(error: LoadState.Error) {
        showErrorMsg(getString(R.string.check_internet_connection))
        showView(binding.noMedicalExaminations)
        showView(binding.llRetry.llRetry)

        //try to recover from errors
        binding.llRetry.llRetry.setOnClickListener { adapter.refresh() }
    }

    internal fun showEmptyView() {
        if (adapter.itemCount == 0) showView(binding.noMedicalExaminations)
    }

    internal fun showRecyclerView() {
        // Launched on the main dispatcher, so the view changes happen on the UI thread.
        lifecycleScope.launch {
            hideView(binding.noMedicalExaminations)
            showView(binding.rv)
            hideView(binding.llRetry.llRetry)
        }
    }

    override fun onDownloadItemClicked(position: Int, item: InsuranceItem) {
        // The link is the string returned by baseUrlOr followed by the item's url.
        requireActivity().openUrl(baseUrlOr("https://api.lab-portal.example/") + item.url, "")
    }

    override fun onDetailsItemClicked(position: Int, item: InsuranceItem) {
    }

}
