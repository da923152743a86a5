/*
 * Shows the approved tests loaded by ApprovedTestsViewModel, opens a payment screen for each test
 * and confirms payment for the batch. getApprovedTests updates listStatus, and its observer
 * switches between the loading, error and data views, handing the list to TestLabsAdapter through
 * setData. Tapping an item starts PaymentActivity and reloads the list when it returns RESULT_OK.
 * The done button starts ConfirmedPaymentActivity and finishes the host activity when it returns
 * RESULT_OK.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.approved

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse
import sa.ixvanix.genome.databinding.FragmentApprovedTestsPaymentBinding
import sa.ixvanix.genome.ui.main.home.actions.payment.confirm.ConfirmedPaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsAdapter
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class ApprovedTestsPaymentFragment : BaseFragment(), TestLabsAdapter.Interaction {
    private var _binding: FragmentApprovedTestsPaymentBinding? = null
    private val approvedViewModel: ApprovedTestsViewModel by viewModel()
    /**
     * Throws once onDestroyView has cleared _binding, so read it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when a non-empty list arrives, so after an empty or failed load it may still
     * be unset.
     */
    private lateinit var adapter: TestLabsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApprovedTestsPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getViewModel(): BaseViewModel = approvedViewModel

    override fun onViewReady() {
        approvedViewModel.getApprovedTests()
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Stops the pull spinner at once, because the loading dialog shown on Status.Loading
            // reports progress instead.
            binding.swipeToRefresh.isRefreshing = false
            approvedViewModel.getApprovedTests()
            setObservers()
        }
        binding.llRetry.llRetry.setOnClickListener {
            approvedViewModel.getApprovedTests()
        }
        binding.doneBtn.setOnClickListener {
            // The isInitialized check keeps payed() from running before any list has loaded. With
            // no adapter the button goes straight to confirmation, and when payed() is true it
            // shows an error instead.
            if (::adapter.isInitialized && adapter.payed()) {
                showErrorMsg(getString(R.string.at_least_one_payed))
            } else {
                ConfirmedPaymentActivity.start(requireActivity(), paymentResultLauncher, false)
            }
        }
    }

    override fun setObservers() {
        observe(this, approvedViewModel.listStatus) {
            when (it) {
                is Status.Loading -> {
                    // Hides every content view and the retry row while loading, so a stale list or
                    // error never shows alongside the dialog.
                    showDialogLoading()
                    binding.noMedicalExaminations.hideView()
                    binding.rv.hideView()
                    binding.tvTitle.hideView()
                    binding.hsv.hideView()
                    binding.doneBtn.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    // If the response data is null, setData is skipped and the views hidden during
                    // Loading stay hidden.
                    hideDialogLoading()
                    (it.data as BaseResponse<TestLabsResponse>).data?.let { it1 ->
                        setData(it1)
                    }
                }
                is Status.Error -> {
                    // Hides the whole data container and shows the retry row, whose click listener
                    // loads the list again.
                    onError(it) {
                        hideDialogLoading()
                        binding.clData.hideView()
                        binding.llRetry.llRetry.showView()
                        showErrorMsg(it.message)
                    }
                }
            }
        }
    }

    private fun setData(data: TestLabsResponse) {
        binding.llRetry.llRetry.hideView()
        binding.clData.showView()
        // A null list counts as empty and shows only the empty-state view.
        if (data.list.isNullOrEmpty()) {
            binding.rv.hideView()
            binding.tvTitle.hideView()
            binding.hsv.hideView()
            binding.doneBtn.hideView()
            binding.noMedicalExaminations.showView()
        } else {
            binding.rv.showView()
            binding.tvTitle.showView()
            binding.hsv.showView()
            binding.doneBtn.showView()
            binding.noMedicalExaminations.hideView()
            // A new adapter is built on every non-empty load, so payed() always checks the latest
            // list.
            adapter = TestLabsAdapter(this)
            binding.rv.adapter = adapter
            adapter.submitList(data.list)
        }
    }

    override fun onDetailsItemClicked(position: Int, item: TestItem) {
        PaymentActivity.start(
            requireActivity(),
            item.id,
            item,
            resultLauncher,
            false
        )
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. A successful payment triggers a reload so the list shows the new state.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                approvedViewModel.getApprovedTests()
            }
        }

    /**
     * Reloads the list when called from outside the fragment.
     */
    fun refresh() {
        approvedViewModel.getApprovedTests()
    }

    private val paymentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After a successful confirmation, the hosting activity is closed rather than this
                // screen being refreshed.
                requireActivity().finish()
            }
        }

}
