/*
 * Runs the password step of account creation. It collects a password and its confirmation, lets
 * each field be shown or masked on its own, and passes them to PasswordViewModel.createAccount
 * together with the accountInfo held by the activity-scoped CreateAccountSharedViewModel. It shows
 * the results by observing four status LiveData from the view model: error statuses show inline
 * messages or the privacy policy dialog, and a successful creation opens OTPActivity with the
 * shared id number and password. Every binding access needs a live view, between onCreateView and
 * onDestroyView.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.FragmentPasswordBinding
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountSharedViewModel
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyActivity
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class PasswordFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentPasswordBinding? = null
    private val passwordViewModel: PasswordViewModel by viewModel()
    /**
     * Stays null until onViewReady. Until then the create and previous buttons do nothing, because
     * both reach the model through a safe call.
     */
    private var sharedViewModel: CreateAccountSharedViewModel? = null

    /**
     * True while the field is masked, since onViewReady starts both fields masked. Each tap on the
     * matching eye icon flips it.
     */
    private var isShowingPassword = true
    private var isShowingConfirmPassword = true

    override fun getViewModel(): BaseViewModel = passwordViewModel

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here rather than kept
        // pointing at destroyed views.
        _binding = null
    }

    override fun onViewReady() {
        sharedViewModel =
            ViewModelProvider(requireActivity())[CreateAccountSharedViewModel::class.java]
        // Both fields start masked, which matches the two visibility flags starting as true.
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etRepassword.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun initClickListeners() {

        // Tapping while masked switches to HideReturnsTransformationMethod, which shows plain
        // text, and sets the show icon. The next tap masks the field again and restores the hide
        // icon.
        binding.imgPassword.setOnClickListener {
            if (isShowingPassword) {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgPassword.setImageResource(R.drawable.ic_show_password)
            } else {
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgPassword.setImageResource(R.drawable.ic_hide_password)
            }
            isShowingPassword = !isShowingPassword
        }

        // Same toggle for the confirmation field, tracked by its own flag, so the two fields can
        // differ.
        binding.imgRepassword.setOnClickListener {
            if (isShowingConfirmPassword) {
                binding.etRepassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgRepassword.setImageResource(R.drawable.ic_show_password)
            } else {
                binding.etRepassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgRepassword.setImageResource(R.drawable.ic_hide_password)
            }
            isShowingConfirmPassword = !isShowingConfirmPassword
        }

        binding.privacyPolicy.setOnClickListener {
            PrivacyPolicyActivity.start(requireActivity(), false)
        }

        binding.btnCreateAccount.setOnClickListener {

            // All validation is left to the view model. It gets the terms checkbox state, both raw
            // field texts and the accountInfo gathered by earlier steps, and replies through the
            // observed statuses.
            sharedViewModel?.let {
                passwordViewModel.createAccount(
                    binding.tvAccept.isChecked,
                    binding.etPassword.text.toString(),
                    binding.etRepassword.text.toString(),
                    it.accountInfo
                )
            }
        }

        // Navigation back goes through the shared swipe LiveData. postValue delivers the value on
        // the main thread to whatever observes it.
        binding.btnPrev.setOnClickListener { sharedViewModel?.swipe?.postValue(1) }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the old error text at once. The input is only checked again on
                // the next create attempt.
                binding.tvPasswordError.text = ""
            }
        })

        binding.etRepassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvRepasswordError.text = ""
            }
        })
    }

    override fun setObservers() {

        // Only Error statuses do something here. The block passed to onError shows
        // PrivacyPolicyDialog.
        observe(this, passwordViewModel.isAcceptedErrorStatus, {
            if (it is Status.Error) {
                onError(it) {
                    PrivacyPolicyDialog.newInstance()
                        .show(parentFragmentManager, PrivacyPolicyDialog.toString())
                }
            }
        })

        observe(this, passwordViewModel.passwordErrorStatus, { status: Status? ->
            if (status is Status.Success) {
                binding.tvPasswordError.text = ""
            } else if (status is Status.Error) {
                onError(status) {
                    // A null messageResourceId sets the text to null, which leaves the TextView
                    // empty.
                    binding.tvPasswordError.text = status.messageResourceId?.let { getString(it) }
                }
            }
        })

        observe(this, passwordViewModel.confirmPasswordErrorStatus, { status: Status? ->
            if (status is Status.Success) {
                binding.tvRepasswordError.text = ""
            } else if (status is Status.Error) {
                onError(status) {
                    binding.tvRepasswordError.text =
                        status.messageResourceId?.let { getString(it) }
                }
            }
        })

        // Loading shows the loading dialog. Success and Error both hide it again, so each request
        // should end in one of the two.
        observe(this, passwordViewModel.createAccountStatus, { status: Status? ->
            if (status is Status.Loading) {
                showDialogLoading()
            } else if (status is Status.Success) {
                hideDialogLoading()
                // The credentials come from the shared accountInfo rather than the fields. Each
                // one falls back to an empty string if the shared model or the field is null.
                val idNumber: String = sharedViewModel?.accountInfo?.idNumber ?: ""
                val password: String = sharedViewModel?.accountInfo?.password ?: ""
                OTPActivity.start(
                    requireActivity(),
                    idNumber,
                    password,
                    null,
                    null,
                    true
                )
            } else if (status is Status.Error) {
                onError(status) {
                    // The loading dialog is hidden inside the onError block, together with the
                    // server message.
                    hideDialogLoading()
                    showErrorMsg(status.message)
                }
            }
        })
    }
}
