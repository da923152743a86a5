/*
 * Shows a paged list of previous tests and sends a tapped test to a payment or sampling screen.
 * The view model's list is requested on every resume and on swipe-to-refresh, and setObservers
 * feeds each emitted PagingData into the one shared adapter. A separate collector on the adapter's
 * load states switches between the loading dialog, the empty message, the retry row and the list.
 * Coming back from a launched screen with RESULT_OK asks the view model for the tests again. The
 * binding exists only between onCreateView and onDestroyView, so view work must stay inside that
 * window.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.FragmentPreviousTestsBinding
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.Interaction
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsPagedListAdapter
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class PreviousTestsFragment : BaseFragment(), Interaction {
    /**
     * Holds the collector of the current list flow so a later setObservers call can cancel it
     * before starting another, leaving at most one collector submitting to the adapter.
     */
    private var listJob: Job? = null

    private var _binding: FragmentPreviousTestsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so one adapter outlives view recreation; the fragment is passed in as the Interaction
     * that receives item clicks.
     */
    private val adapter by lazy { TestLabsPagedListAdapter(this@PreviousTestsFragment) }
    private val previousTestsViewModel: PreviousTestsViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = previousTestsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviousTestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // stays alive.
        _binding = null
    }

    override fun onViewReady() {
        setListAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Fetches and collects again on every resume, so returning to this tab always reloads the
        // list; setObservers cancels the earlier collector first.
        previousTestsViewModel.getPreviousTests()
        setObservers()
    }

    // Attaches the paged adapter and reacts to its load states
    private fun setListAdapter() {
        // The header and footer show prepend and append progress, and their retry buttons call
        // adapter.retry, which repeats only the failed load.
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadingStateAdapter { adapter.retry() },
            footer = PagingLoadingStateAdapter { adapter.retry() }
        )
        // Scoped to the view lifecycle so collection stops at onDestroyView, before the binding
        // becomes null.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    // A full refresh hides every content view, and the branches below reveal the
                    // right one once the refresh ends.
                    showDialogLoading()
                    binding.noMedicalExaminations.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                } else {
                    hideDialogLoading()
                }
                // check if getting the data from API went wrong
                if (loadStates.refresh is LoadState.Error) {
                    showErrorView(loadStates.refresh as LoadState.Error)
                } else {
                    // Example: the refresh has finished, append reports end of pagination and the
                    // adapter holds 0 items, so the empty message shows; with 3 items the list
                    // shows instead. With 0 items and no end reached, neither branch runs and the
                    // views stay hidden.
                    if (loadStates.source.refresh is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached &&
                        adapter.itemCount < 1
                    ) {
                        showEmptyView()
                    } else if (loadStates.source.refresh is LoadState.NotLoading &&
                        adapter.itemCount > 0
                    ) {
                        showRecyclerView()
                    }
                }
            }
        }
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe indicator is dismissed at once; progress is shown by the loading dialog
            // from the load-state collector instead.
            binding.swipeToRefresh.isRefreshing = false
            previousTestsViewModel.getPreviousTests()
            setObservers()
        }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            // to catch the result when it's loaded so that we can
            // pass to the paging adapter data when we click refresh
            previousTestsViewModel.listData.collectLatest { pagingData ->
                adapter.submitData(lifecycle, pagingData)
            }
        }
    }

    fun showErrorView(error: LoadState.Error) {
        // Shows the same message for every error; the error argument is not read.
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noMedicalExaminations.showView()
        binding.llRetry.llRetry.showView()
        binding.llRetry.llRetry.setOnClickListener {
            // Reruns the paging source behind the current list flow without asking the view model
            // for a new flow.
            adapter.refresh()
        }
    }

    fun showEmptyView() {
        if (adapter.itemCount == 0)
            binding.noMedicalExaminations.showView()
    }

    fun showRecyclerView() {
        lifecycleScope.launch {
            binding.noMedicalExaminations.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }
    }

    override fun onDetailsItemClicked(position: Int, item: TestItem) {
        // Payment status is checked before status, so payment_status 1 or 5 opens PaymentActivity
        // whatever the status is; otherwise status 4 or 6 to 10 opens TestSamplingActivity, and
        // any other value, including null, does nothing.
        if (item.payment_status != null && item.payment_status == 1)
            PaymentActivity.start(requireActivity(), item.id, item, resultLauncher, false)
        else if (item.payment_status != null && item.payment_status == 5)
            PaymentActivity.start(requireActivity(), item.id, item, resultLauncher, false)
        else if (item.status != null && item.status == 4)
            // A null test name is passed as an empty string; every launched screen reports back
            // through resultLauncher.
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
        else if (item.status != null && item.status == 6)
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
        else if (item.status != null && item.status == 7)
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
        else if (item.status != null && item.status == 8)
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
        else if (item.status != null && item.status == 9)
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
        else if (item.status != null && item.status == 10)
            TestSamplingActivity.start(
                requireActivity(),
                item.id,
                item.lab_test_name ?: "",
                item.status,
                resultLauncher,
                false
            )
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires before the fragment starts.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a reload; any other result, such as a cancelled screen,
                // keeps the current list.
                previousTestsViewModel.getPreviousTests()
            }
        }
}
