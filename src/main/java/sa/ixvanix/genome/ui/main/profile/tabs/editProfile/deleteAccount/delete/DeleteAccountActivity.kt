/*
 * Collects an ID number and password for deleting the account, asks the view model to send an OTP,
 * and opens OTPActivity once that request succeeds. Editing either field clears its error label.
 * Three status streams from the view model drive the ID error label, the password error label, and
 * the request itself: a loading dialog while it runs, navigation on success, and an error message
 * on failure. The save-data flag from the launching intent is passed on to OTPActivity, with false
 * used when it is null.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityDeleteAccountBinding
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class DeleteAccountActivity : BaseActivity() {
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModel()
    /**
     * Means "the next tap reveals the password". It starts true while the field is masked, so the
     * first tap on imgPassword shows the text.
     */
    private var isShowingPassword = true
    lateinit var binding: ActivityDeleteAccountBinding
    /**
     * Null when the intent carries no extras. It is replaced by false when passed to OTPActivity.
     */
    private var saveData: Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDeleteAccountBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return deleteAccountViewModel
    }

    override fun initView() {
        // getBoolean falls back to false when the key is missing. The safe calls give null only
        // when there are no extras at all.
        saveData = intent?.extras?.getBoolean(SAVE_DATA, false)
        binding.etPassword.transformationMethod =
            PasswordTransformationMethod.getInstance()
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        binding.btnSend.setOnClickListener {
            val idNumber = binding.etId.text.toString()
            // Both values are sent as typed. Field errors come back through idNumberErrorStatus
            // and passwordErrorStatus, not from this call.
            deleteAccountViewModel.sendOTP(idNumber, binding.etPassword.text.toString())
        }
        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit wipes the ID error left by the last send, even if the new text is still
                // invalid.
                binding.tvIdError.text = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvPasswordError.text = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.imgPassword.setOnClickListener {
            if (isShowingPassword)
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            else
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            // The icon is picked from the flag before it is flipped: when revealing it shows
            // ic_show_password, and when masking again it shows ic_hide_password.
            when (isShowingPassword) {
                true -> binding.imgPassword.setImageResource(R.drawable.ic_show_password)
                false -> binding.imgPassword.setImageResource(R.drawable.ic_hide_password)
            }
            isShowingPassword = !isShowingPassword
        }
    }

    override fun setObservers() {
        observe(this, deleteAccountViewModel.idNumberErrorStatus) {
            if (it is Status.Success) {
                binding.tvIdError.text = ""
            } else if (it is Status.Error) {
                onError(it) {
                    // If the error has no resource id, the label text becomes null, which clears
                    // it.
                    binding.tvIdError.text = it.messageResourceId?.let { getString(it) }

                }
            }
        }
        observe(this, deleteAccountViewModel.passwordErrorStatus) {
            if (it is Status.Success) {
                binding.tvPasswordError.text = ""
            } else if (it is Status.Error) {
                onError(it) {
                    // If the error has no resource id, the label text becomes null, which clears
                    // it.
                    binding.tvPasswordError.text = it.messageResourceId?.let { getString(it) }
                }
            }
        }
        observe(this, deleteAccountViewModel.deleteAccountStatus) {
            if (it is Status.Loading) {
                showDialogLoading()
            } else if (it is Status.Success) {
                hideDialogLoading()
                // The fields are read again when success arrives, so OTPActivity gets their
                // current contents, not a copy kept from the send.
                val idNumber = binding.etId.text.toString()
                val password = binding.etPassword.text.toString()
                OTPActivity.start(
                    this@DeleteAccountActivity, idNumber, password, null, saveData ?: false, true
                )
            } else if (it is Status.Error) {
                onError(it) {
                    // The loading dialog is hidden only inside onError's callback, which ends the
                    // Loading state shown above.
                    hideDialogLoading()
                    this.showErrorMsg(it.message)
                }
            }
        }

    }

    companion object {
        const val SAVE_DATA = "save_data"

        /**
         * A null activity does nothing except skip the finish. With finish true the caller is
         * finished before the new screen starts, so back does not return to it. A null saveData is
         * stored as false.
         */
        fun start(
            activity: Activity?,
            saveData: Boolean? = false,
            finish: Boolean = true
        ) {
            if (finish) {
                activity?.finish()
            }
            activity?.let {
                val intent = Intent(it, DeleteAccountActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean(SAVE_DATA, saveData ?: false)
                intent.putExtras(bundle)
                it.startActivity(intent, null)
            }
        }
    }


}
