/*
 * Runs a four-box one-time-code screen that serves three flows: confirming a login by id number
 * and password, confirming a password reset by phone, and confirming account deletion when the
 * save_data extra is present. initView reads the intent extras and picks the flow, and confirmOTP
 * sends the entered code to the matching view model call. Observers on the view model's status
 * streams show or hide the loading dialog and move to the next screen on Success. The SMS
 * Retriever is started in initView, and a receiver registered in onStart and unregistered in
 * onStop fills the boxes from an incoming message, which submits the code through the fourth box's
 * watcher.
 */
package sa.ixvanix.genome.ui.auth.otp

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.ActiveRequestsResponse
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordResponse
import sa.ixvanix.genome.data.remote.entities.OTPResponse
import sa.ixvanix.genome.data.remote.entities.ResendCodeState
import sa.ixvanix.genome.databinding.ActivityOtpBinding
import sa.ixvanix.genome.ui.auth.otp.otp.MySMSBroadcastReceiver
import sa.ixvanix.genome.ui.auth.otp.otp.SmsBroadcastReceiverListener
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.getStringOnTextChanged
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.setEditTextBackground
import sa.ixvanix.genome.utils.extensions.setEditTextErrorBackground
import sa.ixvanix.genome.utils.extensions.showView
import sa.ixvanix.genome.utils.extensions.toEditable
import java.util.regex.Pattern

class OTPActivity : BaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate, so anything the base class runs during its
     * onCreate can already use the views.
     */
    private lateinit var binding: ActivityOtpBinding

    private val otpViewModel: OTPViewModel by viewModel()

    private var idNumber: String = ""
    private var password: String = ""
    private var phone: String = ""
    /**
     * Null means the login or reset flow. Any non-null value, true or false, switches the screen
     * to account deletion, and that value is later passed to deleteAccount.
     */
    private var saveData: Boolean? = null

    private lateinit var smsBroadcastReceiver: MySMSBroadcastReceiver

    companion object {

        const val ID_NUMBER = "id_number"
        const val PHONE = "phone"

        const val PASSWORD = "password"
        const val SAVE_DATA = "save_data"

        /**
         * By default the calling activity is finished before the OTP screen opens. SAVE_DATA is
         * written only when isSaveData is non-null, so whether the extra exists is what marks the
         * deletion flow.
         */
        fun start(
            activity: Activity?,
            idNumber: String?, password: String?, phone: String?,
            isSaveData: Boolean? = null,
            finish: Boolean = true
        ) {
            if (finish)
                activity?.finish()

            activity?.run {
                val intent = Intent(this, OTPActivity::class.java)
                val bundle = Bundle()
                bundle.putString(ID_NUMBER, idNumber)
                bundle.putString(PASSWORD, password)
                bundle.putString(PHONE, phone)
                isSaveData?.let { bundle.putBoolean(SAVE_DATA, it) }
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return otpViewModel
    }

    override fun initView() {
        // A missing extra becomes an empty string. An empty phone is what later selects the
        // id-number-and-password calls.
        idNumber = intent.extras?.getString(ID_NUMBER, "") ?: ""
        password = intent.extras?.getString(PASSWORD, "") ?: ""
        phone = intent.extras?.getString(PHONE, "") ?: ""

        // hasExtra is checked first because getBoolean on a missing key yields false, which would
        // turn null into false and force every caller into the deletion flow.
        if (intent.hasExtra(SAVE_DATA))
            saveData = intent.extras?.getBoolean(SAVE_DATA)

        if (saveData != null) {
            binding.run {
                title.text = getString(R.string.delete_account)
                img.setImageResource(R.drawable.delete_account_otp)
                tvTitle.text = getString(R.string.plz_add_otp)
                tvBody.text = ""
                btnSend.text = getString(R.string.delete_account_permentatly)
            }
        }

        startSMSRetriever()
        setEditTextWatchers()

        // Starts the resend countdown with 60, the same value used again after a successful
        // resend.
        otpViewModel.startWithData(60)
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnSend.setOnClickListener {
            // Submits only when all four boxes hold text. Otherwise only the error text is shown,
            // and the boxes keep their normal background.
            if (binding.etSmsOne.text.toString().isNotEmpty() &&
                binding.etSmsTwo.text.toString().isNotEmpty() &&
                binding.etSmsThree.text.toString().isNotEmpty() &&
                binding.etSmsFour.text.toString().isNotEmpty()
            )
                confirmOTP()
            else
                binding.tvError.text = getString(R.string.otp_inavlid)
        }
        binding.tvResendBtn.setOnClickListener {
            // Resend picks its overload by whether phone is empty, in the same way as confirmOTP.
            if (phone.isEmpty())
                otpViewModel.sendOTP(idNumber, password)
            else
                otpViewModel.sendOTP(phone)
        }
    }

    /**
     * Each box's background is set from its own text together with the box after it; the fourth
     * box has no next box. When box two, three or four changes from non-empty to empty, as on a
     * backspace, focus returns to the previous box with the cursor at its end.
     */
    private fun setEditTextWatchers() {
        binding.etSmsOne.getStringOnTextChanged {
            setEditTextBackground(binding.etSmsOne, binding.etSmsTwo, it)
            resetETErrors()
        }
        binding.etSmsTwo.getStringOnTextChanged {
            setEditTextBackground(binding.etSmsTwo, binding.etSmsThree, it)
            resetETErrors()
            if (sms2.isNotEmpty() && it.isEmpty()) {
                binding.etSmsOne.requestFocus()
                binding.etSmsOne.setSelection(binding.etSmsOne.length())
            }
            // The last seen value is kept so the next change can tell whether the box has just
            // been emptied.
            sms2 = it
        }

        binding.etSmsThree.getStringOnTextChanged {
            setEditTextBackground(binding.etSmsThree, binding.etSmsFour, it)
            resetETErrors()
            if (sms3.isNotEmpty() && it.isEmpty()) {
                binding.etSmsTwo.requestFocus()
                binding.etSmsTwo.setSelection(binding.etSmsTwo.length())
            }
            sms3 = it
        }
        binding.etSmsFour.getStringOnTextChanged {
            setEditTextBackground(binding.etSmsFour, null, it)
            resetETErrors()
            if (sms4.isNotEmpty() && it.isEmpty()) {
                binding.etSmsThree.requestFocus()
                binding.etSmsThree.setSelection(binding.etSmsThree.length())
            }
            sms4 = it
            // The code is submitted as soon as the joined boxes reach four characters, for example
            // "1", "2", "3", "4" gives "1234". A message read from an SMS fills box four last, so
            // it reaches this check as well.
            if (getOtpCode().length == 4)
                confirmOTP()
        }
    }

    /**
     * Start empty, so the first keystroke in a box never sends focus backwards.
     */
    private var sms2 = ""
    private var sms3 = ""
    private var sms4 = ""

    /**
     * The deletion check comes first, even when a phone number is also present.
     * checkActiveRequests takes no code; the code is read from the boxes once its result arrives.
     */
    private fun confirmOTP() {
        when {
            saveData != null ->  otpViewModel.checkActiveRequests()
            phone.isEmpty() ->  otpViewModel.confirmOtp(idNumber, password, getOtpCode())
            else -> otpViewModel.confirmOtp(phone, getOtpCode())
        }
    }

    /**
     * Used when the code is rejected. All four boxes get the error background and the error text
     * is set.
     */
    private fun setETErrors() {
        binding.tvError.text = getString(R.string.otp_inavlid)
        setEditTextErrorBackground(binding.etSmsOne)
        setEditTextErrorBackground(binding.etSmsTwo)
        setEditTextErrorBackground(binding.etSmsThree)
        setEditTextErrorBackground(binding.etSmsFour)
    }

    /**
     * Called on every text change, so a shown error is cleared as soon as the user edits any box,
     * and each box gets back the background matching its current content.
     */
    private fun resetETErrors() {
        binding.tvError.text = ""
        setEditTextBackground(
            binding.etSmsOne,
            binding.etSmsTwo,
            binding.etSmsOne.text.toString()
        )
        setEditTextBackground(
            binding.etSmsTwo,
            binding.etSmsThree,
            binding.etSmsTwo.text.toString()
        )
        setEditTextBackground(
            binding.etSmsThree,
            binding.etSmsFour,
            binding.etSmsThree.text.toString()
        )
        setEditTextBackground(binding.etSmsFour, null, binding.etSmsFour.text.toString())
    }

    override fun setObservers() {
        // When resend is active, the counter is first set to "00:00" and then overwritten by
        // remainingTime below. While inactive, the resend button is disabled and dimmed to 0.25
        // alpha.
        observe(otpViewModel.counterStatus) { status ->
            if (status is Status.Success) {
                val response = status.data as ResendCodeState
                if (response.isResendButtonActive) {
                    binding.tvCounter.text = "00:00"
                    binding.tvResendBtn.isEnabled = true
                    binding.tvResendBtn.alpha = 1f
                } else {
                    binding.tvCounter.showView()
                    binding.tvResendBtn.isEnabled = false
                    binding.tvResendBtn.alpha = 0.25f
                }
                binding.tvCounter.text = response.remainingTime
            }
        }

        // Carries the result of a resend request. On Success a confirmation message is shown and
        // the countdown starts again.
        observe(otpViewModel.loginStatus) { loginStatus ->
            when (loginStatus) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    showMsg(getString(R.string.code_sent))
                    otpViewModel.startWithData(60)
                }
                is Status.Error -> {
                    hideDialogLoading()
                    handleError(loginStatus)
                }
            }
        }

        // The success payload depends on the flow. With an empty phone it is an OTPResponse whose
        // token is saved before MainActivity opens and finishAffinity clears the existing task;
        // otherwise it is a ForgetPasswordResponse whose token is passed to the reset screen.
        observe(otpViewModel.tokenStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    if (phone.isEmpty()) {
                        val response = status.data as OTPResponse
                        otpViewModel.saveToken(response.userToken)
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finishAffinity()
                    } else {
                        val response = status.data as ForgetPasswordResponse
                        ResetPasswordActivity.start(
                            this,
                            response.token,
                            finish = true
                        )
                    }
                }
                is Status.Error -> {
                    hideDialogLoading()
                    // A rejected code marks the boxes in red instead of showing a message.
                    setETErrors()
                }
            }
        }

        observe(otpViewModel.activeRequestsStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // When response.data is null, hasActiveReq is false, so the deletion goes
                    // ahead.
                    val response = status.data as BaseResponse<ActiveRequestsResponse>
                    val hasActiveReq =
                        if (response.data != null) response.data.has_active_request else false
                    if (hasActiveReq) {
                        // With an active request the account is not deleted, and the confirmation
                        // screen is told so with is_account_deleted set to false.
                        DeleteConfirmationActivity.start(
                            this,
                            is_account_deleted = false,
                            finish = true
                        )
                    } else {
                        // The code is read from the boxes at this point. saveData is non-null in
                        // this flow, so the false fallback is only a guard.
                        otpViewModel.deleteAccount(getOtpCode(), saveData ?: false)
                    }
                }
                is Status.Error -> {
                    hideDialogLoading()
                    handleError(status)
                }
            }
        }

        observe(otpViewModel.deleteAccountStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    DeleteConfirmationActivity.start(
                        this,
                        is_account_deleted = true,
                        finish = true
                    )
                }
                is Status.Error -> {
                    hideDialogLoading()
                    handleError(status)
                }
            }
        }
    }

    /**
     * Asks Play services to start listening for a matching SMS. The returned task is not observed,
     * so the screen does not react to whether the request succeeded.
     */
    private fun startSMSRetriever() {
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * A new receiver is created each time this runs, and onStop unregisters it. A failure from the
     * receiver is ignored, and the user can still type the code.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = MySMSBroadcastReceiver()

        smsBroadcastReceiver.setListener(
            object : SmsBroadcastReceiverListener {
                override fun onSuccess(message: String) {
                    getOtpFromMessage(message)
                }

                override fun onFailure() {
                }
            }
        )

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(smsBroadcastReceiver, intentFilter)
    }

    /**
     * find takes the first run of four digits, so "code 4821" fills the boxes with 4, 8, 2 and 1,
     * and in "123456" only "1234" is used. Each of the four indexes exists because the match is
     * always four characters long.
     */
    private fun getOtpFromMessage(message: String) {
        // This will match any 4 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{4}")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            binding.etSmsOne.setText(matcher.group(0).getOrNull(0).toString().toEditable())
            binding.etSmsTwo.setText(matcher.group(0).getOrNull(1).toString().toEditable())
            binding.etSmsThree.setText(matcher.group(0).getOrNull(2).toString().toEditable())
            binding.etSmsFour.setText(matcher.group(0).getOrNull(3).toString().toEditable())
            // Places the cursor at the end of box four, the last box filled.
            binding.etSmsFour.setSelection(binding.etSmsFour.length())
        }
    }

    /**
     * Returns fewer than four characters when any box is empty, and that is what the auto-submit
     * length check relies on.
     */
    private fun getOtpCode(): String {
        return binding.etSmsOne.text.toString() + binding.etSmsTwo.text.toString() +
                binding.etSmsThree.text.toString() + binding.etSmsFour.text.toString()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the receiver is active only while the
        // screen is started.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    private fun handleError(error: Status.Error) {
        showErrorMsg(error.message)
    }
}
