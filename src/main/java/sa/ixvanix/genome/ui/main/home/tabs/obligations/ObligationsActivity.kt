/*
 * Shows a paged list of obligations with loading, error, empty and retry states, and opens an
 * item's link when it is tapped. initView asks the view model for obligations, starts collecting
 * its list flow into the paging adapter, then attaches header and footer load-state rows and a
 * listener that switches between the loading dialog, error, empty and list views. setObservers
 * keeps a single collection job in listJob and cancels the old one before starting another. On
 * swipe, the handler calls getObligations and then setObservers, so the new job collects listData
 * after the reload request.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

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
import sa.ixvanix.genome.data.remote.entities.ObligationItem
import sa.ixvanix.genome.databinding.ActivityObligationsBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.launchActivity
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.showView

class ObligationsActivity : BaseActivity(), Interaction {
    /**
     * The running collector of viewModel.listData. It stays null until the first setObservers
     * call.
     */
    private var listJob: Job? = null
    private lateinit var binding: ActivityObligationsBinding
    private val viewModel by viewModel<ObligationsViewModel>()
    /**
     * The activity is passed in as the Interaction that receives item clicks.
     */
    private val adapter by lazy { ObligationPagedListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so that base-class code run from there can
        // already use it.
        binding = ActivityObligationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        viewModel.getObligations()
        setObservers()
        setListAdapter()
    }

    private fun setListAdapter() {
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadingStateAdapter { adapter.retry() },
            footer = PagingLoadingStateAdapter { adapter.retry() }
        )

        // LIST Load State Listener
        lifecycleScope.launch {
            // collectLatest drops handling of an older load state as soon as a newer one arrives.
            adapter.loadStateFlow.collectLatest { states ->

                if (states.refresh is LoadState.Loading) {
                    showDialogLoading()
                    binding.noCommitments.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                } else {
                    hideDialogLoading()
                }

                // An error wins over everything else. For example, if the source refresh is
                // NotLoading with endOfPaginationReached, 0 items shows the empty view and 3 items
                // shows the list. If the refresh is NotLoading but the end is not reached and
                // there are 0 items, neither branch runs and the views stay hidden.
                if (states.refresh is LoadState.Error)
                    showErrorView(states.refresh as LoadState.Error)

                else if ((states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached) && adapter.itemCount < 1)
                    showEmptyView()

                else if ((states.source.refresh is LoadState.NotLoading) && adapter.itemCount > 0)
                    showRecyclerView()

            }
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeToRefresh.setOnRefreshListener {
            // The spinner is cleared at once, because the load-state listener shows its own
            // loading dialog.
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getObligations()
            setObservers()
        }
        // Reloads the adapter from the first page without a new view-model call.
        binding.llRetry.llRetry.setOnClickListener { adapter.refresh() }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            viewModel.listData.collectLatest { data ->
                adapter.submitData(lifecycle, data)
            }
        }
    }

    private fun showErrorView(error: LoadState.Error) {
        // The same connection message is shown for any refresh error.
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noCommitments.showView()
        binding.llRetry.llRetry.showView()
        binding.llRetry.llRetry.setOnClickListener { adapter.refresh() }
    }

    private fun showEmptyView() {
        if (adapter.itemCount == 0) {
            binding.noCommitments.showView()
        }
    }

    private fun showRecyclerView() {
        lifecycleScope.launch {
            binding.noCommitments.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }
    }


    companion object {
        /**
         * By default the calling activity is finished before the new one launches. A null activity
         * does nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.apply {
                launchActivity<ObligationsActivity>()
            }
        }
    }

    // LIST ITEMS CLICK
    override fun onDetailsItemClicked(position: Int, item: ObligationItem) {
        // The item's url is appended as a relative path to the base address (the genome.baseUrl setting, or its given host).
        openUrl(baseUrlOr("https://api.obligations-portal.example/") + item.url, "")
    }

}
