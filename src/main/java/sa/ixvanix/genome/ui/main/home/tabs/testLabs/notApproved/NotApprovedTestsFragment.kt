/*
 * Shows a list of lab test items fetched through the view model and lets the user act on each one.
 * Loading starts in onViewReady, and two status streams drive the screen: listStatus for the list
 * itself and confirmStatus for confirming an obligation. Tapping an item opens one of three
 * activities. Their results come back through two launchers: one sends a confirmation, the other
 * reloads the list. The binding exists only between onCreateView and onDestroyView.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse
import sa.ixvanix.genome.databinding.FragmentNotApprovedTestsBinding
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class NotApprovedTestsFragment : BaseFragment(), TestLabsAdapter.Interaction {

    private val notApprovedViewModel: NotApprovedTestsViewModel by viewModel()

    private var _binding: FragmentNotApprovedTestsBinding ?= null
    /**
     * This getter throws if it is read before onCreateView or after onDestroyView has nulled the
     * backing field.
     */
    private val binding get() = _binding!!
    private var adapter: TestLabsAdapter ?= null
    override fun getViewModel(): BaseViewModel = notApprovedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNotApprovedTestsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so any later binding access fails
        // fast.
        _binding = null
    }

    override fun onViewReady() {
        notApprovedViewModel.getNotApprovedTests()
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once because the loading dialog shown on
            // Status.Loading covers the refresh.
            binding.swipeToRefresh.isRefreshing = false
            notApprovedViewModel.getNotApprovedTests()
            setObservers()
        }

        binding.llRetry.llRetry.setOnClickListener {
            notApprovedViewModel.getNotApprovedTests()
        }
    }

    override fun setObservers() {
        observe(notApprovedViewModel.listStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                    // While loading, the list, title, empty message and retry row are all hidden,
                    // so only the dialog is visible.
                    binding.noMedicalExaminations.hideView()
                    binding.rv.hideView()
                    binding.tvTitle.hideView()
                    binding.llRetry.llRetry.hideView()
                }

                is Status.Success -> {
                    // If the response carries no data, setData is skipped and the views hidden
                    // during Loading stay hidden.
                    hideDialogLoading()
                    (it.data as BaseResponse<TestLabsResponse>).data?.let { it1 -> setData(it1) }
                }

                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        // On failure the whole data container is hidden and the retry row is
                        // shown. Its click listener reloads the list.
                        binding.clData.hideView()
                        binding.llRetry.llRetry.showView()
                        showErrorMsg(it.message)
                    }
                }
            }
        }
        observe(notApprovedViewModel.confirmStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }

                is Status.Success -> {
                    hideDialogLoading()
                    (it.data as BaseResponse<Any>).message?.let { it1 ->
                        Toast.makeText(
                            requireContext(),
                            it1,
                            Toast.LENGTH_LONG)
                            .show()
                    }
                    // After a successful confirmation the list is fetched again. When the host is
                    // TestLabsActivity, it is also told to refresh its approved list.
                    notApprovedViewModel.getNotApprovedTests()
                    if (requireActivity() is TestLabsActivity)
                        (requireActivity() as TestLabsActivity).refreshApproved()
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

    private fun setData(data: TestLabsResponse) {
        binding.llRetry.llRetry.hideView()
        binding.clData.showView()
        // A null list and an empty list both lead to the empty-state message.
        if (data.list.isNullOrEmpty()) {
            binding.rv.hideView()
            binding.tvTitle.hideView()
            binding.noMedicalExaminations.showView()
        }
        else {
            binding.rv.showView()
            binding.tvTitle.showView()
            binding.noMedicalExaminations.hideView()
            // A new adapter is built on every non-empty load and replaces the previous one on the
            // RecyclerView.
            adapter = TestLabsAdapter(this)
            binding.rv.adapter = adapter
            adapter?.submitList(data.list)
        }

    }

    override fun onDetailsItemClicked(position: Int, item: TestItem) {
        // Only an explicit false opens ObligationActivity. A null is_approved falls to the else
        // branch, so with payment_status 5 it opens PaymentActivity.
        if (item.is_approved == false) {
            ObligationActivity.start(
                requireActivity(),
                item.id,
                item.is_approved ?: false,
                item.lab_test_name ?: "",
                resultLauncher, false
            )
        }
        else {
            // Payment status is checked before test status. For example, payment_status 1 with
            // status 4 opens payment, not sampling. Any combination not listed here does nothing
            // on tap.
            if (item.payment_status == 1 || item.payment_status == 5) {
                PaymentActivity.start(
                    requireActivity(), item.id, item, paymentOrSamplingResultLauncher, false
                )
            }
            else if (item.status == 4 || item.status == 6 || item.status == 7
                || item.status == 8 || item.status == 9 || item.status == 10) {
                TestSamplingActivity.start(
                    requireActivity(),
                    item.id,
                    item.lab_test_name ?: "",
                    item.status,
                    paymentOrSamplingResultLauncher,
                    false
                )
            }
        }
    }

    /**
     * Launchers are registered as property initializers, because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val actionTaken = result.data?.getBooleanExtra(ObligationActivity.ACTION_TAKEN, false)
                val action = result.data?.getStringExtra(ObligationActivity.ACTION)
                // Confirmation is sent only when the activity reports that an action was taken.
                // The returned action string goes to confirmObligation as a one-element list, and
                // the outcome arrives through confirmStatus.
                if (actionTaken == true) {
                    val idList = arrayListOf<String>()
                    idList.add(action ?: "")
                    notApprovedViewModel.confirmObligation(idList)
                }
            }
        }

    private val paymentOrSamplingResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any OK result from payment or sampling reloads the list. A cancelled result
                // leaves the screen unchanged.
                notApprovedViewModel.getNotApprovedTests()
            }
        }
}
