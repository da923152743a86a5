/*
 * Shows the user's payments in a paged list and switches between a loading dialog, an empty or
 * error view and the list as the paging load states change. initView asks the view model for
 * payments. setObservers then feeds the view model's list flow into the adapter, and
 * setListAdapter adds retry header and footer rows and watches load states. Swipe-to-refresh
 * repeats the request and resubscribes, while the retry row only refreshes the adapter. listJob
 * holds the single active collector of the list flow.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.PaymentItem
import sa.ixvanix.genome.databinding.ActivityMyPaymentsBinding
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.launchActivity
import sa.ixvanix.genome.utils.extensions.showView

class MyPaymentsActivity : BaseActivity(), Interaction {
    private var listJob: Job? = null
    companion object {
        /**
         * When finish is true, which is the default, the caller is finished before the new screen
         * is launched. A null act turns both steps into no-ops.
         */
        fun start(act: Activity?, finish: Boolean = true) {
            if (finish)
                act?.finish()

            act?.launchActivity<MyPaymentsActivity>()
        }
    }

    lateinit var binding: ActivityMyPaymentsBinding
    private val myPaymentsViewModel: MyPaymentsViewModel by viewModel()
    val adapter by lazy { MyPaymentsPagedListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMyPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = myPaymentsViewModel

    override fun initView() {
        // The request comes before setObservers, the same order that the swipe-to-refresh listener
        // uses.
        myPaymentsViewModel.getMyPayments()

        setObservers()
        setListAdapter()
    }

    private fun setListAdapter() {
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(header = PagingLoadingStateAdapter {
            adapter.retry()
        }, footer = PagingLoadingStateAdapter {
            adapter.retry()
        })
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->

                if (loadStates.refresh is LoadState.Loading) {
                    showDialogLoading()
                    binding.noReports.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                }else{
                    hideDialogLoading()
                }

                when {
                    // Branches are checked in order. An error wins. Next, a loaded source that
                    // reached its end with no items shows the empty view. Then a loaded source
                    // with items shows the list. A loaded source with no items that has not
                    // reached its end matches no branch, so the views stay as they are.
                    loadStates.refresh is LoadState.Error -> {
                        showErrorView(loadStates.refresh as LoadState.Error)
                    }
                    loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount < 1 -> {
                        showEmptyView()
                    }
                    loadStates.source.refresh is LoadState.NotLoading && adapter.itemCount > 0 -> {
                       showRecyclerView()
                    }
                }

            }
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once, and progress is shown by the loading dialog
            // instead.
            binding.swipeToRefresh.isRefreshing = false
            myPaymentsViewModel.getMyPayments()
            setObservers()
        }
        binding.llRetry.llRetry.setOnClickListener {
            adapter.refresh()
        }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            myPaymentsViewModel.listData.collectLatest {
                // collectLatest hands each newer PagingData to the adapter and drops the handling
                // of the previous one.
                adapter.submitData(lifecycle, it)
            }
        }
    }

    override fun onDetailsItemClicked(position: Int, item: PaymentItem) {

    }

    private fun showErrorView(error: LoadState.Error) {
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noReports.showView()
        binding.llRetry.llRetry.showView()
        // The click handler set here refreshes the adapter, just like the one set in
        // initClickListeners.
        binding.llRetry.llRetry.setOnClickListener {
            adapter.refresh()
        }
    }

    private fun showEmptyView() {
        // This only shows the placeholder. Hiding it again is left to the loading and list paths.
        if (adapter.itemCount == 0) {
            binding.noReports.showView()
        }
    }

    private fun showRecyclerView() {
        lifecycleScope.launch {
            binding.noReports.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }
    }
}
