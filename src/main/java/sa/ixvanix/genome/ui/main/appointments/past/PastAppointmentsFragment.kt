/*
 * Shows past appointments in a paged list and switches between a loading dialog, an empty message,
 * a retry row and the list itself. Paging data comes from the view model's listData flow and is
 * submitted to the paged adapter, while the adapter's loadStateFlow drives what is visible. Both
 * onResume and pull-to-refresh ask the view model to reload and then restart the listData
 * collector, cancelling the previous one. Row taps arrive through Interaction and open either a
 * details screen or a test sampling screen, depending on the item's type.
 */
package sa.ixvanix.genome.ui.main.appointments.past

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
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.databinding.FragmentPastAppointmentsBinding
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class PastAppointmentsFragment : BaseFragment() , Interaction {
    /**
     * Holds the collector started by setObservers, so the next call can cancel it.
     */
    private var listJob: Job? = null
    private var _binding: FragmentPastAppointmentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val pastAppointmentsViewModel by viewModel<PastAppointmentsViewModel>()
    /**
     * Created once per fragment instance, so it outlives view recreation; it receives this
     * fragment as its Interaction.
     */
    private val adapter by lazy { PastAppointmentsPagedListAdapter(this@PastAppointmentsFragment) }

    override fun getViewModel(): BaseViewModel = pastAppointmentsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPastAppointmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The reload is requested before setObservers, so the fresh collector starts after the
        // request.
        pastAppointmentsViewModel.getPastAppointments()
        setObservers()
    }

    override fun onViewReady() {
        setListAdapter()
    }

    private fun setListAdapter() {
        // The header and footer show prepend and append load states, and their retry action
        // re-runs failed page loads.
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadingStateAdapter { adapter.retry() },
            footer = PagingLoadingStateAdapter { adapter.retry() }
        )
        // Scoped to the view lifecycle because the collector touches binding, which is gone after
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    showDialogLoading()
                    binding.noAppointments.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()
                } else {
                    hideDialogLoading()
                }
                if (loadStates.refresh is LoadState.Error) {
                    showErrorView(loadStates.refresh as LoadState.Error)
                } else {
                    // For example, an empty first page with no further pages gives a finished
                    // refresh, endOfPaginationReached true and itemCount 0, so the empty message
                    // shows.
                    if (loadStates.source.refresh is LoadState.NotLoading &&
                        loadStates.append.endOfPaginationReached && adapter.itemCount < 1
                    ) {
                        showEmptyView()
                    } else if (loadStates.source.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
                        showRecyclerView()
                    }
                }
            }
        }
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // The spinner stops at once; the loading dialog driven by the load states shows
            // progress instead.
            binding.swipeToRefresh.setRefreshing(false)
            pastAppointmentsViewModel.getPastAppointments()
            setObservers()
        }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            pastAppointmentsViewModel.listData.collectLatest {
                // collectLatest drops submission of an older PagingData as soon as a newer one
                // arrives.
                adapter.submitData(lifecycle, it)
            }
        }
    }

    private fun showErrorView(error: LoadState.Error) {
        // Tapping the retry row calls refresh, whose new load states flow back through the
        // collector in setListAdapter.
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noAppointments.showView()
        binding.llRetry.llRetry.showView()
        binding.llRetry.llRetry.setOnClickListener {
            adapter.refresh()
        }
    }

    private fun showEmptyView() {
        // The item count is checked again before the empty message is shown.
        if (adapter.itemCount == 0)
            binding.noAppointments.showView()
    }


    private fun showRecyclerView() {
        lifecycleScope.launch {
            binding.noAppointments.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }
    }

    override fun onDetailsItemClicked(position: Int, item: AppointmentItem) {
        // Type 1 opens the details screen in past mode; every other type opens the sampling
        // screen.
        if (item.type == 1) {
            AppointmentDetailsActivity.start(
                activity = requireActivity(),
                item = item,
                isPast = true,
                finish = false
            )
        }else {
            // bookable status 2 maps to sampling status 7 (deposited), anything else to 88
            TestSamplingActivity.start(
                activity = requireActivity(),
                id = item.bookable?.labTestId ?: "",
                title = item.bookable?.agency_name ?: "",
                status = if(item.bookable?.status == 2) 7 else 88,
                resultLauncher = resultLauncher,
                finish = false
            )
        }
    }

    /**
     * Registered as a field, so registration happens while the fragment is constructed; the
     * launcher is handed to TestSamplingActivity.start.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

            }
        }
}
