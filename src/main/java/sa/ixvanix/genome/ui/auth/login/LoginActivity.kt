/*
 * The login screen collects an ID and password, passes them to LoginViewModel and shows the
 * results through observers. Field errors from idNumberErrorStatus and passwordErrorStatus fill
 * the labels under each field, and editing either field clears them again. When loginStatus
 * succeeds, OTPActivity opens with the same credentials. When tokenStatus succeeds, the returned
 * user token is saved and MainActivity replaces the whole task.
 */
package sa.ixvanix.genome.ui.auth.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.OTPResponse
import sa.ixvanix.genome.databinding.ActivityLoginBinding
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountActivity
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordActivity
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class LoginActivity : BaseActivity() {

    /**
     * Inflated in onCreate and used for every view access, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding

    private val loginViewModel: LoginViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return loginViewModel
    }

    /**
     * Eye-icon toggle state: true means the next tap reveals the password; it starts true because
     * initView masks the field.
     */
    private var isShowingPassword = true

    /**
     * ID handed in through start, compared with the typed ID at login; empty when none was passed.
     */
    private var idNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it is already set
        // if the base class runs the view setup overrides from there.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Bundle.getString returns the "" default both when the key is absent and when start
        // stored a null ID, so the elvis only covers missing extras.
        idNumber = intent.extras?.getString(ID_NUMBER, "") ?: ""
        binding.tvForgetPasswordLabel.paintFlags =
            binding.tvForgetPasswordLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.createAccount.paintFlags =
            binding.createAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun initClickListeners() {
        binding.createAccount.setOnClickListener {
            CreateAccountActivity.start(this, true)
        }
        binding.tvForgetPasswordLabel.setOnClickListener {
            ForgetPasswordActivity.start(this, false)
        }
        binding.loginBtn.setOnClickListener {
            Log.i("data", "${binding.etId.text} $idNumber")
            val userName = binding.etId.text.toString()
            val password = binding.etPassword.text.toString()
            // The third argument is true only when the typed ID equals idNumber exactly: with no
            // ID passed, only an empty field matches, and with "123" passed, typing "123 " gives
            // false.
            loginViewModel.login(
                userName,
                password,
                binding.etId.text.toString() == idNumber
            )
        }
        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Any edit clears both the general login error and the ID error, so old messages
            // disappear while the user corrects the input.
            override fun afterTextChanged(p0: Editable?) {
                binding.tvLoginError.text = ""
                binding.tvIdError.text = ""
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.tvLoginError.text = ""
                binding.tvPasswordError.text = ""
            }
        })

        binding.imgPassword.setOnClickListener {
            // Starting from true, the first tap shows plain text with the show icon and sets the
            // flag to false; the second tap masks the field again with the hide icon.
            if (isShowingPassword) {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgPassword.setImageResource(R.drawable.ic_show_password)
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imgPassword.setImageResource(R.drawable.ic_hide_password)
            }
            isShowingPassword = !isShowingPassword
        }
    }

    override fun setObservers() {
        observe(this, loginViewModel.idNumberErrorStatus) {
            when (it) {
                is Status.Success -> {
                    binding.tvIdError.text = ""
                }
                is Status.Error -> onError(it) {
                    binding.tvIdError.text = it.messageResourceId?.let { it1 -> getString(it1) }
                }
            }
        }
        observe(this, loginViewModel.passwordErrorStatus) {
            when (it) {
                is Status.Success -> {
                    binding.tvPasswordError.text = ""
                }
                is Status.Error -> onError(it) {
                    binding.tvPasswordError.text = it.messageResourceId?.let { it1 -> getString(it1) }
                }
            }
        }
        observe(this, loginViewModel.loginStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    // Reads the ID and password from the fields at this moment, not the values
                    // captured when the button was clicked.
                    OTPActivity.start(
                        this,
                        binding.etId.text.toString(),
                        binding.etPassword.text.toString(),
                        null,
                        null,
                        false
                    )
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    handleError(it)
                }
            }
        }
        observe(this, loginViewModel.tokenStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    // The cast assumes the token result data is an OTPResponse; any other type
                    // throws ClassCastException here.
                    loginViewModel.saveToken((it.data as OTPResponse).userToken)
                    val intent = Intent(this, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TOP, plus finishAffinity, removes this screen and the
                    // activities beneath it, so Back does not return to login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finishAffinity()
                }
                is Status.Error -> {
                    hideDialogLoading()
                    handleError(it)
                }
            }
        }
    }

    /**
     * Shows the server message in the shared login error label, which either field watcher clears
     * on the next edit.
     */
    private fun handleError(error: Status.Error) {
        binding.tvLoginError.text = error.message
    }

    companion object {
        const val ID_NUMBER = "id_number"
        /**
         * Unless finish is false, the calling activity is finished first; a null activity starts
         * nothing, and the ID key is always written, even when null.
         */
        fun start(activity: Activity?, idNumber: String? = null, finish: Boolean = true) {
            if (finish && activity != null) activity.finish()
            activity?.startActivity(Intent(activity, LoginActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString(ID_NUMBER, idNumber)
                })
            })
        }
    }
}
