/*
 * Shows the user's approved lab tests as a list, with loading, empty, error and retry states. The
 * view model request starts when the view is ready, and again on swipe, retry and refresh. The
 * fragment renders whatever Status arrives on listStatus. Tapping an item opens either the payment
 * screen or the sampling screen through one shared launcher, and an OK result from either screen
 * reloads the list.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse
import sa.ixvanix.genome.databinding.FragmentApprovedTestsBinding
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class ApprovedTestsFragment : BaseFragment(), TestLabsAdapter.Interaction {

    private var _binding: FragmentApprovedTestsBinding? = null
    private var adapter: TestLabsAdapter? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ApprovedTestsViewModel by viewModel()

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; any RESULT_OK from the payment or sampling screen refetches
     * the list, and other results are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.getApprovedTests()
            }
        }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApprovedTestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding is not kept after the view is gone.
        _binding = null
    }

    override fun onViewReady() {
        viewModel.getApprovedTests()
    }

    fun refresh() {
        viewModel.getApprovedTests()
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Stops the swipe spinner at once; progress is then shown by the loading dialog in the
            // Loading branch.
            binding.swipeToRefresh.isRefreshing = false
            viewModel.getApprovedTests()
            setObservers()
        }

        binding.llRetry.llRetry.setOnClickListener {
            viewModel.getApprovedTests()
        }
    }

    override fun setObservers() {
        observe(this, viewModel.listStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                    hideView(binding.noMedicalExaminations)
                    hideView(binding.rv)
                    hideView(binding.tvTitle)
                    hideView(binding.llRetry.llRetry)
                }
                is Status.Success -> {
                    hideDialogLoading()
                    val data = status.data as BaseResponse<TestLabsResponse>
                    // If the response carries no data, nothing is rendered, and the views hidden
                    // by the Loading branch stay hidden.
                    data.data?.let {
                        setData(it)
                    }
                }
                is Status.Error -> {
                    onError(status) {
                        hideDialogLoading()
                        hideView(binding.clData)
                        showView(binding.llRetry.llRetry)
                        showErrorMsg(status.message)
                    }
                }
            }
        }
    }

    private fun setData(data: TestLabsResponse) {
        hideView(binding.llRetry.llRetry)
        showView(binding.clData)
        if (data.list.isNullOrEmpty()) {
            hideView(binding.rv)
            hideView(binding.tvTitle)
            showView(binding.noMedicalExaminations)
        } else {
            showView(binding.rv)
            showView(binding.tvTitle)
            hideView(binding.noMedicalExaminations)
            // A new adapter is built on each success, with this fragment as its Interaction, so
            // taps reach onDetailsItemClicked.
            adapter = TestLabsAdapter(this)
            binding.rv.adapter = adapter
            adapter?.submitList(data.list)
        }
    }

    override fun onDetailsItemClicked(position: Int, item: TestItem) {
        // Payment status 1 or 5 takes precedence over status, so an item with payment_status 5 and
        // status 4 opens payment, not sampling; items that match neither check do nothing.
        if(item.payment_status == 1 || item.payment_status == 5) {
            PaymentActivity.start(requireActivity(),item.id,item,resultLauncher,false)
        }
        else {
            // Statuses for which the sampling screen is opened
            if (item.status in listOf(4, 6, 7, 8, 9, 10)) {
                // A missing lab test name is passed as an empty string.
                TestSamplingActivity.start(
                    requireActivity(),
                    item.id,
                    item.lab_test_name ?: "",
                    item.status,
                    resultLauncher,
                    false
                )
            }
        }
    }
}
