/*
 * Lets a user pick a country and enter a phone number, then asks the view model to validate it and
 * request a one-time code, opening the OTP screen on success. The spinner listener stores the
 * chosen country's code and dial code in two fields, and both the send click and the success
 * handler read them. Feedback comes back on two event streams. One carries only the inline phone
 * error, and the other carries the loading, success and server-error cycle of the request.
 */
package sa.ixvanix.genome.ui.auth.forgetPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityForgetPasswordBinding
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.CustomDropDownAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.getAllCountries
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class ForgetPasswordActivity : BaseActivity() {

    /**
     * Every setup method below dereferences this, so it must be assigned before any of them runs.
     */
    lateinit var binding: ActivityForgetPasswordBinding
    private val forgetPasswordViewModel: ForgetPasswordViewModel by viewModel()
    /**
     * Both stay null until the spinner reports a selection, and until then the send click passes
     * empty strings for them.
     */
    private var country_code_st: String? = null
    private var country_dial_code_st: String? = null

    companion object {
        /**
         * When finish is true the caller is closed before the new screen starts, so going back
         * does not return to it; a null activity makes this do nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish)
                activity?.finish()
            if (activity != null) {
                val intent = Intent(activity, ForgetPasswordActivity::class.java)
                activity.startActivity(intent, null)
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return forgetPasswordViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // when the setup methods that use it run.
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val customDropDownAdapter = CustomDropDownAdapter(getAllCountries(this))
        binding.spinnerFlag.adapter = customDropDownAdapter
        // Preselect the default country in the list
        binding.spinnerFlag.setSelection(192)
        // Changing country clears the typed number, which fires the text watcher below, so the
        // error line is cleared and the empty field is aligned to the end. The dial-code label
        // then shows the new country's prefix.
        binding.spinnerFlag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                country_code_st = customDropDownAdapter.getItem(p2).code
                country_dial_code_st = customDropDownAdapter.getItem(p2).dialCode
                binding.etPhone.text.clear()
                binding.tvCountryCode.text = country_dial_code_st

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

    }

    override fun initClickListeners() {

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.sendBtn.setOnClickListener { onSendClicked() }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit clears the previous inline error. An empty field is aligned to the end and
            // a non-empty one to the start, and non-empty edits also rewrite the dial-code label
            // from the stored value.
            override fun afterTextChanged(s: Editable?) {
                binding.tvPhoneError.text = ""
                if (s == null || s.isEmpty()) {
                    binding.etPhone.gravity = Gravity.END
                } else {
                    binding.etPhone.gravity = Gravity.START
                    binding.tvCountryCode.text = country_dial_code_st
                }
            }

        })
    }


    private fun onSendClicked() {
        forgetPasswordViewModel.validatePhone(
            this, binding.etPhone.text.toString(),
            country_code_st ?: "", country_dial_code_st ?: ""
        )
    }


    override fun setObservers() {

        // On success the inline error line is blanked. On error it shows the string resource the
        // error carries, or nothing when it carries none.
        observe(this, forgetPasswordViewModel.phoneErrorStatus) { status ->
            when (status) {
                is Status.Success -> {
                    binding.tvPhoneError.text = ""
                }
                is Status.Error -> {
                    onError(status) {
                        binding.tvPhoneError.text = status.messageResourceId?.let { getString(it) }

                    }
                }
            }
        }

        observe(this, forgetPasswordViewModel.validatePhoneStatus) { status ->
            when (status) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // The number is rebuilt from the field's current text with the same country
                    // code, so it has the same international form as the one the view model sent.
                    OTPActivity.start(
                        this,
                        null,
                        null,
                        binding.etPhone.text.toString().toInternationalPhone(this, country_code_st ?: ""),
                        null,
                        true
                    )
                }
                is Status.Error -> {
                    onError(status) {
                        hideDialogLoading()
                        when {
                            // A field error keyed "phone_number" takes priority: its first message
                            // is shown, and the labelled return skips the generic message. If
                            // there is no such key, or the map is null or empty, status.message is
                            // shown instead.
                            status.errors != null && status.errors.isNotEmpty() -> {
                                when {
                                    status.errors.containsKey("phone_number") -> {
                                        showErrorMsg(status.errors["phone_number"]?.get(0))
                                        return@onError
                                    }
                                }

                            }
                        }
                        showErrorMsg(status.message)
                    }
                }
            }
        }
    }
}
