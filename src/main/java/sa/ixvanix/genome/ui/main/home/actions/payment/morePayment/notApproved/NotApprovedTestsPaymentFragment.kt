/*
 * Shows the tests that are not yet approved and lets the user confirm obligations for them in a
 * batch. The view model loads the list and the adapter renders it, and tapping an item opens
 * ObligationActivity. Its result adds or removes the item's action string in the local selection.
 * The done button sends that selection to confirmObligation. A successful confirm clears the
 * selection, reloads the list and, inside PaymentsActivity, refreshes the approved list as well.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.notApproved

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse
import sa.ixvanix.genome.databinding.FragmentNotApprovedTestsPaymentBinding
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsAdapter
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class NotApprovedTestsPaymentFragment : BaseFragment(), TestLabsAdapter.Interaction {

    /**
     * Injected through Koin and handed to BaseFragment by getViewModel, so the base class works
     * with this same instance.
     */
    private val notApprovedViewModel: NotApprovedTestsViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return notApprovedViewModel
    }

    private var _binding: FragmentNotApprovedTestsPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var adapter: TestLabsAdapter? = null
    /**
     * Action strings the user has marked as taken, kept without duplicates; this is exactly what
     * the done button sends for confirmation.
     */
    private val list = ArrayList<String>()
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent leaves both values null; a null actionTaken then goes to
                // the removal branch, and a null action changes nothing in the list.
                val action = result.data?.getStringExtra(ObligationActivity.ACTION)
                val actionTaken = result.data?.getBooleanExtra(ObligationActivity.ACTION_TAKEN, false)

                // Example: a result with action "a" and taken true adds "a" once, even if it comes
                // back twice; a later result with "a" and taken false removes it.
                if (actionTaken == true) {
                    if (action != null && !list.contains(action)) {
                        list.add(action)
                    }
                } else {
                    if (action != null && list.contains(action)) {
                        list.remove(action)
                    }
                }
                // The adapter gets the same pair so the row can show the new state, even when the
                // selection list did not change.
                adapter?.changeItemData(action, actionTaken)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNotApprovedTestsPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        _binding = null
    }

    override fun onViewReady() {
        // First load; the results arrive through the listStatus observer.
        notApprovedViewModel.getNotApprovedTests()
    }

    override fun initClickListeners() {
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once because the loading dialog shown on
            // Status.Loading already shows progress.
            binding.swipeToRefresh.isRefreshing = false
            notApprovedViewModel.getNotApprovedTests()
            setObservers()
        }

        binding.llRetry.llRetry.setOnClickListener {
            notApprovedViewModel.getNotApprovedTests()
        }

        binding.doneBtn.setOnClickListener {
            // With nothing selected, an error message is shown and no confirm request is made.
            if (list.isEmpty()) {
                showErrorMsg(getString(R.string.approve_at_least_obligations))
            } else {
                notApprovedViewModel.confirmObligation(list)
            }
        }
    }

    override fun setObservers() {
        observe(notApprovedViewModel.listStatus) {
            when (it) {
                is Status.Loading -> {
                    // Every content view and the retry row stay hidden until a Success or Error
                    // arrives.
                    showDialogLoading()
                    binding.noMedicalExaminations.hideView()
                    binding.rv.hideView()
                    binding.tvTitle.hideView()
                    binding.hsv.hideView()
                    binding.doneBtn.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    val response = (it.data as BaseResponse<TestLabsResponse>)
                    // When the response has no data, setData is skipped and the views stay hidden
                    // as Loading left them.
                    if (response.data != null) setData(response.data!!)
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    // An error hides the whole data block and shows only the retry row, which
                    // triggers a reload.
                    binding.clData.hideView()
                    binding.llRetry.llRetry.showView()
                    showErrorMsg(it.message)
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
                    // A toast is shown only when the server returned a message.
                    if ((it.data as BaseResponse<*>).message != null) Toast.makeText(
                        requireContext(),
                        it.data.message,
                        Toast.LENGTH_LONG
                    ).show()
                    // After a confirm, the confirmed actions are dropped and this list is reloaded,
                    // and the approved list is refreshed too when the host is PaymentsActivity.
                    list.clear()
                    notApprovedViewModel.getNotApprovedTests()
                    if (requireActivity() is PaymentsActivity)
                        (requireActivity() as PaymentsActivity).refreshApproved()
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
    }

    private fun setData(data: TestLabsResponse) {
        binding.llRetry.llRetry.hideView()
        binding.clData.showView()
        // A null or empty list shows the empty-state view and hides the done button, so nothing
        // can be confirmed.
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

            // A fresh adapter is built on every load, so row states come only from the new data.
            adapter = TestLabsAdapter(this)
            binding.rv.adapter = adapter
            adapter?.submitList(data.list)
        }
    }

    override fun onDetailsItemClicked(position: Int, item: TestItem) {
        // The approval flag falls back to false and the name to an empty string, and the result
        // comes back through resultLauncher.
        ObligationActivity.start(
            requireActivity(),
            item.id,
            item.is_approved ?: false,
            item.lab_test_name ?: "", resultLauncher, false
        )
    }

}
