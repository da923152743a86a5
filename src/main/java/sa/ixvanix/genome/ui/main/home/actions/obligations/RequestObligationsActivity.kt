/*
 * Loads a list of tests through the view model and lets the user open each one in
 * ObligationActivity to mark it taken or not. Each result from that screen updates the shared list
 * and the matching adapter row. The done button sends the list to confirmObligation. On success,
 * the user goes to PaymentActivity when exactly one entry was kept, and to PaymentsActivity
 * otherwise. The listStatus and confirmStatus observers switch between the loading dialog, the
 * data view and the retry view.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestsResponse
import sa.ixvanix.genome.databinding.ActivityRequestObligationsBinding
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class RequestObligationsActivity : BaseActivity(), RequestObligationsAdapter.Interaction {
    lateinit var binding: ActivityRequestObligationsBinding

    private val requestViewModel: RequestObligationsViewModel by viewModel()
    private var adapterRequest: RequestObligationsAdapter? = null
    /**
     * Holds the ACTION strings returned with ACTION_TAKEN true, with no duplicates. It is the only
     * payload sent to confirmObligation, and its size decides which payment screen follows.
     */
    private val list = arrayListOf<String>()

    companion object {
        // With the default finish of true, the calling activity is finished before this one is
        // started; pass false to keep it on the back stack.
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish)
                activity?.finish()
            activity?.let {
                val intent = Intent(it, RequestObligationsActivity::class.java)
                it.startActivity(intent, null)
            }
        }
    }

    /**
     * Created as a property initializer so the launcher is registered while the activity is being
     * constructed, which registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val action = result.data?.getStringExtra(ObligationActivity.ACTION)
                val actionTaken = result.data?.getBooleanExtra(ObligationActivity.ACTION_TAKEN,false)
                // actionTaken is null when the result has no data; comparing with true treats that
                // like false, so the action is removed rather than added.
                if (actionTaken==true){
                    if (!list.contains(action) && action != null){
                        list.add(action)
                    }
                } else {
                    if (list.contains(action) && action != null){
                        list.remove(action)
                    }
                }
                // The adapter is told about the change even when action is null. adapterRequest is
                // still null until the first successful load, so the call is skipped before then.
                adapterRequest?.changeItemData(action,actionTaken)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRequestObligationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return requestViewModel
    }

    override fun initView() {
        requestViewModel.getTestsList()

    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is turned off at once because the Loading state shows the loading
            // dialog instead.
            binding.swipeToRefresh.isRefreshing = false
            requestViewModel.getTestsList()
        }

        binding.llRetry.llRetry.setOnClickListener {
            requestViewModel.getTestsList()
        }

        binding.doneBtn.setOnClickListener {
            // Confirming with nothing selected only shows an error; no request is sent.
            if (list.isEmpty())
                showErrorMsg(getString(R.string.approve_at_least_obligations))
            else
                requestViewModel.confirmObligation(list)
        }
    }

    override fun setObservers() {
        observe(this, requestViewModel.listStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                    binding.clData.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // If the response's data is null, the lambda returns early, so clData stays
                    // hidden as set in the Loading branch.
                    setData((it.data as BaseResponse<TestsResponse>).data ?: return@observe)

                }
                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        binding.clData.hideView()
                        binding.llRetry.llRetry.showView()
                        showErrorMsg(it.message)
                    }
                }
            }
        }

        observe(this, requestViewModel.confirmStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    if ((it.data as BaseResponse<Any>).message!=null)
                        Toast.makeText(this@RequestObligationsActivity,it.data.message,Toast.LENGTH_LONG).show()

                    // For example, a list of one entry goes to PaymentActivity with that entry,
                    // while two or more entries go to PaymentsActivity without any entry passed.
                    if (list.size==1)
                        PaymentActivity.start(this@RequestObligationsActivity,list[0],true)
                    else
                        PaymentsActivity.start(this@RequestObligationsActivity,true)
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

    override fun onItemSelected(position: Int, item: TestItem) {
        // A missing checked flag becomes false and a missing name becomes an empty string.
        // Launching through resultLauncher sends the outcome back to the callback above.
        ObligationActivity.start(this,item.id,item.checked?:false,item.lab_test_name?:"",resultLauncher,false)
    }

    private fun setData(data: TestsResponse) {
        binding.clData.showView()

        binding.tvTitle.text = data.message

        // A new adapter is built on every successful load, so a refresh replaces all rows. The
        // list is not cleared, so earlier selections still count toward confirmation.
        adapterRequest = RequestObligationsAdapter(this)
        binding.rv.adapter = adapterRequest
        adapterRequest?.submitList(data.list)

    }
}
