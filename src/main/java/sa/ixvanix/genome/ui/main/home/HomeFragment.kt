/*
 * Shows the signed-in user's home screen: a welcome title and a card for their current request,
 * with one action button whose label and target depend on the request state the server reports.
 * When the view is ready it loads the user info, and a successful user load then starts the
 * request-status load. The status is also reloaded on every resume, on pull-to-refresh, and
 * whenever a broadcast with the notification action arrives. Both loads report Loading, Success
 * and Error through view-model streams observed in setObservers, and either error reveals the
 * retry row, whose click restarts from the user load. The Firebase messaging token is fetched when
 * the view is ready and handed to the view model for saving.
 */
package sa.ixvanix.genome.ui.main.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.RequestStatusResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.databinding.FragmentHomeBinding
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.dialog.RejectedRequestDialog
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersActivity
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsActivity
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class HomeFragment : BaseFragment() {

    /**
     * Obtained through Koin and also returned from getViewModel, so the base class and this
     * fragment work with the same instance.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Any intent matching the filter built in registerReceiver triggers a fresh request-status
     * load; the intent's content is not read.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            homeViewModel.getRequestStatus()
        }
    }
    /**
     * The launcher is created in a field initializer because activity-result registration must
     * happen before the fragment is started; it is handed to TestSamplingActivity.start from the
     * status branches that open sampling.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

            }
        }

    override fun getViewModel(): BaseViewModel = homeViewModel

    /**
     * Non-null accessor over _binding, so reading it before onCreateView or after onDestroyView
     * throws NullPointerException; it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment object
        // itself may live on.
        _binding = null
    }

    /**
     * The request-status load is not started here directly: it follows a successful user load in
     * the userStatus observer, and onResume also requests it.
     */
    override fun onViewReady() {
        doRequests()
        getFirebaseToken()
        registerReceiver()
    }

    private fun registerReceiver() {

        val filter = IntentFilter()

        // Only intents carrying exactly this action string reach the receiver, so the sender must
        // broadcast with the same action.
        filter.addAction("sa.ixvanix.genome.notifications.NotificationBroadcastReceiver")

        // The receiver is registered on the hosting activity rather than the fragment, so the
        // unregister call in onDestroy must target that same activity.
        requireActivity().registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        // Unregistering runs before super.onDestroy, while requireActivity still returns the host
        // the receiver was registered on.
        requireActivity().unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun doRequests() {
        // Only the user load is started; its success branch starts the status load, so a retry
        // restores both the title and the card.
        homeViewModel.getUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the card each time the fragment returns to the foreground, for example after
        // an activity opened by the action button closes. On the first display this can overlap
        // with the status load started by the user load.
        homeViewModel.getRequestStatus()
    }

    override fun initClickListeners() {
        // Hides the retry row and restarts the chain from the user load.
        binding.llRetry.llRetry.setOnClickListener {
            binding.llRetry.llRetry.hideView()
            doRequests()
        }
        binding.sr.setOnRefreshListener {
            // The refresh spinner is cleared at once; progress is then shown by the loading dialog
            // that the status observer opens on Loading.
            binding.sr.isRefreshing = false
            homeViewModel.getRequestStatus()
        }
        // Each card opens its list screen; ReportsActivity and TestLabsActivity take that second
        // argument as finish, as the named calls further down show.
        binding.cvReports.setOnClickListener {
            ReportsActivity.start(requireActivity(), false)
        }
        binding.cvMedicalCommitments.setOnClickListener {
            ObligationsActivity.start(requireActivity(), false)
        }
        binding.cvChecks.setOnClickListener {
            TestLabsActivity.start(requireActivity(), false)
        }
        binding.cvInsuranceLetter.setOnClickListener {
            InsuranceLettersActivity.start(requireActivity(), false)
        }
    }

    override fun setObservers() {
        // Renders the request card. Each Success emission rebuilds the button text, visibility and
        // click listener from scratch, so nothing from a previous state carries over.
        observe(homeViewModel.appointmentStatus) {
            when (it) {
                is Status.Loading -> {
                    binding.llRetry.llRetry.hideView()
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    val response = it.data as BaseResponse<RequestStatusResponse>
                    binding.clAppointment.showView()
                    when {
                        // A null data object means there is no current request, so the button
                        // offers booking a new appointment.
                        response.data == null -> {
                            binding.actionBtn.showView()
                            binding.actionBtn.text = getString(R.string.book_appointment)
                            binding.appointmentStatus.text =
                                getString(R.string.no_appointments_home)
                            binding.actionBtn.setOnClickListener {
                                AppointmentReservationActivity.start(
                                    requireActivity(),
                                    isGuest = false,
                                    finish = false
                                )
                            }
                        }
                        else -> {
                            // The server message fills the status text for every existing request,
                            // though states 7 and 8 overwrite it. The button is hidden first, so
                            // any branch that does not show it leaves it hidden, for example state
                            // 4 with an appointment_type other than 2, or state 15 with a reason
                            // other than 3.
                            binding.appointmentStatus.text = response.data!!.message
                            binding.actionBtn.hideView()
                            when (response.data!!.request_status) {
                                // The click casts the host to MainActivity, so this fragment must
                                // be hosted by MainActivity or the cast throws ClassCastException.
                                3 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text =
                                        getString(R.string.view_appointment)
                                    binding.actionBtn.setOnClickListener {
                                        (requireActivity() as MainActivity).moveToAppointments()
                                    }
                                }
                                4 -> {
                                    when (response.data!!.appointment_type) {
                                        2 -> {
                                            binding.actionBtn.showView()
                                            binding.actionBtn.text =
                                                getString(R.string.start_conversation)
                                            binding.actionBtn.setOnClickListener {
                                                // openUrl ignores a null or empty join_url, in which
                                                // case the visible button does nothing when tapped.
                                                openUrl(response.data!!.join_url)
                                            }
                                        }
                                    }
                                }
                                5 -> {
                                    // Only payment_status 1 shows the payment button; a missing
                                    // patient_lab_test yields null here and falls to the else
                                    // branch, which hides it.
                                    when (response.data!!.patient_lab_test?.payment_status) {
                                        1 -> {
                                            binding.actionBtn.showView()
                                            binding.actionBtn.text =
                                                getString(R.string.payment)
                                            binding.actionBtn.setOnClickListener {
                                                // The lab test is checked again at click time: with
                                                // an id the single-payment screen opens for that
                                                // test, and without one the list of payments opens
                                                // instead.
                                                if (response.data!!
                                                        .patient_lab_test?.id != null
                                                ) {
                                                    PaymentActivity.start(
                                                        requireActivity(),
                                                        response.data!!
                                                            .patient_lab_test?.id!!,
                                                        false
                                                    )
                                                } else {
                                                    PaymentsActivity.start(
                                                        requireActivity(),
                                                        false
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            binding.actionBtn.hideView()
                                        }
                                    }
                                }
                                6 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text =
                                        getString(R.string.book_appointment)
                                    // This runs during rendering, on every status-6 emission, not
                                    // when the button is tapped.
                                    homeViewModel.setPayment(true)
                                    binding.actionBtn.setOnClickListener {
                                        when {
                                            // States 6, 9 and 19 share this routing: a lab test
                                            // with an id opens sampling with that test's id, name
                                            // and status plus resultLauncher, and otherwise the
                                            // lab list opens.
                                            response.data!!.patient_lab_test?.id != null -> {
                                                val data = response.data!!
                                                TestSamplingActivity.start(
                                                    requireActivity(),
                                                    data.patient_lab_test?.id ?: "",
                                                    data.patient_lab_test?.name ?: "",
                                                    data.patient_lab_test?.status,
                                                    resultLauncher,
                                                    false
                                                )
                                            }
                                            else -> {
                                                TestLabsActivity.start(
                                                    requireActivity(),
                                                    finish = false
                                                )
                                            }
                                        }
                                    }
                                }
                                7, 8 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text = getString(R.string.book_appointment)
                                    // States 7 and 8 replace the server message with the
                                    // no-appointments text and offer booking a new appointment,
                                    // like the empty-data case.
                                    binding.appointmentStatus.text =
                                        getString(R.string.no_appointments_home)
                                    // The dialog appears on every render while isNotified is 0 and
                                    // none is showing yet, until the server reports a different
                                    // value.
                                    if (response.data!!.isNotified == 0)showRejectedDialog(response.data!!.id)
                                    binding.actionBtn.setOnClickListener {
                                        AppointmentReservationActivity.start(
                                            requireActivity(),
                                            isGuest = false,
                                            finish = false
                                        )
                                    }
                                }
                                9 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text =
                                        getString(R.string.the_details)
                                    binding.actionBtn.setOnClickListener {
                                        when {
                                            response.data!!.patient_lab_test?.id != null -> {
                                                val data = response.data!!
                                                TestSamplingActivity.start(
                                                    requireActivity(),
                                                    data.patient_lab_test?.id ?: "",
                                                    data.patient_lab_test?.name ?: "",
                                                    data.patient_lab_test?.status,
                                                    resultLauncher,
                                                    false
                                                )
                                            }
                                            else -> {
                                                TestLabsActivity.start(
                                                    requireActivity(),
                                                    finish = false
                                                )
                                            }
                                        }
                                    }
                                }
                                // States 13 and 16 share the same button, which opens the
                                // obligation screen without finishing the host.
                                13,16 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text =
                                        getString(R.string.accept_obligation)
                                    binding.actionBtn.setOnClickListener {
                                        RequestObligationsActivity.start(
                                            requireActivity(),
                                            finish = false
                                        )
                                    }
                                }

                                15 -> {
                                    // Within state 15 only appointment_reason_id 3 gets a button,
                                    // which opens reports; other reasons keep the button hidden.
                                    when (response.data!!.appointment_reason_id) {
                                        3 -> {
                                            binding.actionBtn.showView()
                                            binding.actionBtn.text =
                                                getString(R.string.send)
                                            binding.actionBtn.setOnClickListener {
                                                ReportsActivity.start(
                                                    requireActivity(),
                                                    finish = false
                                                )
                                            }
                                        }
                                    }
                                }
                                19 -> {
                                    binding.actionBtn.showView()
                                    binding.actionBtn.text =
                                        getString(R.string.book_appointment)
                                    binding.actionBtn.setOnClickListener {
                                        when {
                                            response.data!!.patient_lab_test?.id != null -> {
                                                val data = response.data!!
                                                TestSamplingActivity.start(
                                                    requireActivity(),
                                                    data.patient_lab_test?.id ?: "",
                                                    data.patient_lab_test?.name ?: "",
                                                    data.patient_lab_test?.status,
                                                    resultLauncher,
                                                    false
                                                )
                                            }
                                            else -> {
                                                TestLabsActivity.start(
                                                    requireActivity(),
                                                    finish = false
                                                )
                                            }
                                        }
                                    }
                                }

                                // States 20, 21 and any value not listed above keep the button
                                // hidden, matching the hideView call made before this when.
                                20 -> {
                                    binding.actionBtn.hideView()
                                }

                                21 -> {
                                    binding.actionBtn.hideView()
                                }
                                else -> {
                                    binding.actionBtn.hideView()
                                }
                            }
                        }
                    }
                }
                is Status.Error -> {
                    // Errors from both loads are handled alike, so the retry row always restarts
                    // from the user load, even when only the status call failed.
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                        binding.llRetry.llRetry.showView()
                    }
                }
            }
        }
        // The loading dialog opened here is not hidden on success; the status load started there
        // emits its own Loading and then hides the dialog on Success or Error.
        observe(homeViewModel.userStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    homeViewModel.getRequestStatus()
                    // The cast only smart-casts it.data so that the nested data can be read on the
                    // next line.
                    it.data as BaseResponse<UserResponse>
                    // A null user payload or welcome_message sets null text, which leaves the
                    // title empty.
                    binding.tvTitle.text = it.data.data?.welcome_message
                }
                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                        binding.llRetry.llRetry.showView()
                    }
                }
            }
        }
    }

    private fun openUrl(joinUrl: String?) {
        // Null and empty URLs both skip the launch, so no activity is started for them.
        if (joinUrl?.isNotEmpty() == true) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(joinUrl))
            // startActivity throws ActivityNotFoundException if no installed app handles the URI.
            startActivity(browserIntent)
        }
    }

    private fun showRejectedDialog(id: String) {
        val rejectedRequestDialog: RejectedRequestDialog =
            RejectedRequestDialog.newInstance(id)
        // Lookup and show use the same tag, so while one rejected dialog is attached no second one
        // is added; showNow commits at once, so the next render already finds it.
        if (childFragmentManager.findFragmentByTag(RejectedRequestDialog.toString()) == null)
            rejectedRequestDialog.showNow(childFragmentManager, RejectedRequestDialog.toString())
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("token", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // The token is passed as received; what the view model does with it is up to
            // saveFirebaseToken.
            homeViewModel.saveFirebaseToken(token)
        })
    }
}
