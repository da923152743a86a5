/*
 * Shows the details of one obligation, fetched by id, and lets the user accept it, returning that
 * choice to the caller. Callers launch it through start, which passes an id, a title and an
 * initial checked state as extras. initView reads these extras and asks the view model for the
 * details. The observer then switches between loading, content and retry views as obligationStatus
 * emits. setData fills the screen and wires the accept checkbox and button; the button finishes
 * with RESULT_OK.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations.obligation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.ObligationResponse
import sa.ixvanix.genome.databinding.ActivityObligationBinding
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView
import sa.ixvanix.genome.utils.extensions.toDateAsString
import java.util.Date

class ObligationActivity : BaseActivity() {
    private val obligationViewModel: ObligationViewModel by viewModel()
    lateinit var binding: ActivityObligationBinding
    private var checked: Boolean? = false
    private var obligationId: String = ""


    companion object {
        const val ACTION = "ACTION"
        const val CHECKED = "CHECKED"
        const val TITLE = "TITLE"
        const val OBLIGATION_ID = "OBLIGATION_ID"
        const val ACTION_TAKEN = "ACTION_TAKEN"

        fun start(
            activity: Activity?,
            id: String,
            checked: Boolean,
            title: String,
            resultLauncher: ActivityResultLauncher<Intent>,
            finish: Boolean = true
        ) {
            // With finish true (the default), the calling activity is finished before the launch.
            // A null activity skips both the finish and the launch.
            if (finish) activity?.finish()
            if (activity != null) {
                val intent = Intent(activity, ObligationActivity::class.java)
                val bundle = Bundle()
                bundle.putString(OBLIGATION_ID, id)
                bundle.putString(TITLE, title)
                bundle.putBoolean(CHECKED, checked)
                intent.putExtras(bundle)
                resultLauncher.launch(intent)
            }
        }
    }


    /**
     * The binding is assigned before super.onCreate, so the lateinit property already holds a
     * value for anything the base class runs during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityObligationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = obligationViewModel
    override fun initView() {
        // Missing extras fall back to an empty id and title and to unchecked, and the details
        // request is still sent with that id.
        obligationId = intent.extras?.getString(OBLIGATION_ID) ?: ""
        title = intent.extras?.getString(TITLE) ?: ""
        checked = intent.extras?.getBoolean(CHECKED, false) ?: false
        binding.title.text = title
        obligationViewModel.getObligationDetails(obligationId)
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, because progress is shown by the loading
            // dialog that the Loading status opens.
            binding.swipeToRefresh.isRefreshing = false
            obligationViewModel.getObligationDetails(obligationId)
        }
        binding.llRetry.llRetry.setOnClickListener {
            obligationViewModel.getObligationDetails(obligationId)

        }
    }

    override fun setObservers() {
        observe(this, obligationViewModel.obligationStatus) {
            when (it) {
                is Status.Loading -> {
                    // Both the content and the retry views are hidden while a request is in
                    // flight.
                    showDialogLoading()
                    binding.sv.hideView()
                    binding.llRetry.llRetry.hideView()
                }
                is Status.Success -> {
                    // If the response body has null data, setData is skipped, so the content view
                    // stays hidden from the Loading state.
                    hideDialogLoading()
                    (it.data as BaseResponse<ObligationResponse>).data?.let { data ->
                        setData(data)
                    }
                }
                is Status.Error -> onError(it) {
                    // On error only the retry view stays visible, and tapping it repeats the same
                    // request.
                    hideDialogLoading()
                    binding.sv.hideView()
                    binding.llRetry.llRetry.showView()
                    showErrorMsg(it.message)
                }
            }
        }
    }

    private fun setData(data: ObligationResponse) {
        binding.sv.showView()
        // Missing patient fields are shown as empty text.
        binding.tvName.text = data.patient.name?.ar ?: ""
        binding.tvPhone.text = data.patient.phone_number ?: ""
        binding.tvId.text = data.patient.identification_number ?: ""
        binding.tvBirthday.text = data.patient.birthday ?: ""
        binding.tvObligationName.text = data.lab_test.name
        binding.tvPrice.text =
            "${binding.tvPrice.context.getString(R.string.price)} ${data.lab_test.price}${
                binding.tvPrice.context.getString(
                    R.string.sar
                )
            }"
        // Each successful load, such as after a refresh, creates and attaches a new adapter.
        val adapter = ObligationAdapter()
        binding.rv.adapter = adapter
        adapter.submitList(data.obligation)
        // Accepting fills in the signer's name and today's date
        binding.tvAccept.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.tvNameSign.text = data.patient.name?.ar ?: ""
                binding.tvDate.text = Date().time.toDateAsString()
            } else {
                binding.tvNameSign.text = ""
                binding.tvDate.text = ""
            }
        }
        // The change listener is registered before the initial state is applied, so a checked
        // start immediately fills in the signer's name and the date.
        binding.tvAccept.isChecked = (checked ?: false)
        binding.acceptBtn.setOnClickListener {
            val intent = Intent()
            // ACTION carries the obligation id and ACTION_TAKEN carries the checkbox state at the
            // moment of the press.
            intent.putExtra(ACTION, obligationId)
            intent.putExtra(ACTION_TAKEN, binding.tvAccept.isChecked)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }


    }

}
