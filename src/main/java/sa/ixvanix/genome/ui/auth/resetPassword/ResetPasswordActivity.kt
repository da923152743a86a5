/*
 * Shows a password-reset form for a token passed in through the launching intent and sends the
 * token with both typed passwords to ResetPasswordViewModel. Results come back through three
 * observed status streams. Two of them fill or clear the inline error labels under each field. The
 * third drives a loading dialog and, on success, opens the confirmation screen. Each inline label
 * is also cleared as soon as the user edits its field.
 */
package sa.ixvanix.genome.ui.auth.resetPassword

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
import sa.ixvanix.genome.data.remote.entities.ResetPasswordResponse
import sa.ixvanix.genome.databinding.ActivityResetPasswordBinding
import sa.ixvanix.genome.ui.auth.resetPassword.confirmation.ConfirmedResetPasswordActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class ResetPasswordActivity : BaseActivity() {
  companion object {
    const val TOKEN = "token"

    /**
     * With finish true, the calling activity is finished before the new one is started from it; a
     * null activity makes the whole call do nothing.
     */
    fun start(activity: Activity?, token: String, finish: Boolean = true) {
      if (finish) activity?.finish()
      activity?.apply {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        val bundle = Bundle().apply {
          putString(TOKEN, token)
        }

        intent.putExtras(bundle)
        startActivity(intent, null)
      }
    }
  }

  lateinit var binding: ActivityResetPasswordBinding
  private var token = ""
  /**
   * Toggle flags for the two eye icons, flipped on each tap, so taps alternate between plain text
   * and masked text.
   */
  private var isShowingPassword = true
  private var isShowingConfirmPassword = true


  override fun onCreate(savedInstanceState: Bundle?) {
    // The binding is assigned before super.onCreate, so anything the base class runs during its
    // onCreate that touches binding finds it already set.
    binding = ActivityResetPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)
    super.onCreate(savedInstanceState)
  }

  private val resetPasswordViewModel: ResetPasswordViewModel by viewModel()

  override fun getViewModel(): BaseViewModel {
    return resetPasswordViewModel
  }

  override fun initView() {
    // A missing extra or null bundle leaves the token as an empty string, which is still sent with
    // the request.
    token = intent.extras?.getString(TOKEN, "") ?: ""

    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
    binding.etRepassword.transformationMethod = PasswordTransformationMethod.getInstance()

  }

  override fun initClickListeners() {
    binding.toolbar.setNavigationOnClickListener { onBackPressed() }

    binding.imgPassword.setOnClickListener {
      // While the flag is true, a tap switches to plain text and the show icon; otherwise it masks
      // the field again.
      if (isShowingPassword) {
        binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.imgPassword.setImageResource(R.drawable.ic_show_password)
      } else {
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgPassword.setImageResource(R.drawable.ic_hide_password)
      }
      isShowingPassword = !isShowingPassword
    }


    binding.imgRepassword.setOnClickListener {
      if (isShowingConfirmPassword) {
        binding.etRepassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.imgRepassword.setImageResource(R.drawable.ic_show_password)
      } else {
        binding.etRepassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgRepassword.setImageResource(R.drawable.ic_hide_password)
      }
      isShowingConfirmPassword = !isShowingConfirmPassword
    }

    binding.sendBtn.setOnClickListener {
      // No local check happens here; matching and validity are reported back through the error
      // status streams.
      resetPasswordViewModel.resetPassword(
        token,
        binding.etPassword.text.toString(),
        binding.etRepassword.text.toString()
      )
    }


    binding.etPassword.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Any edit clears the stale password error, before the next submit re-validates.
        binding.tvPasswordError.text = ""
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })

    binding.etRepassword.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Same clearing for the confirmation field's error label.
        binding.tvRepasswordError.text = ""
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })

  }

  override fun setObservers() {
    observe(this, resetPasswordViewModel.passwordErrorStatus) { status ->
      when (status) {
        is Status.Success -> {
          binding.tvPasswordError.text = ""
        }
        is Status.Error -> {
          // A null messageResourceId leaves the label empty.
          onError(status) { binding.tvPasswordError.text = status.messageResourceId?.let { getString(it) } }
        }
      }
    }

    observe(this, resetPasswordViewModel.confirmPasswordErrorStatus) { status ->
      when (status) {
        is Status.Success -> {
          binding.tvRepasswordError.text = ""
        }
        is Status.Error -> {
          onError(status) { binding.tvRepasswordError.text = status.messageResourceId?.let { getString(it) } }
        }
      }
    }

    observe(this, resetPasswordViewModel.resetPasswordStatus) { status ->
      when (status) {
        is Status.Loading -> {
          showDialogLoading()
        }
        is Status.Success -> {
          hideDialogLoading()
          // resetPasswordLogout runs before the confirmation screen opens; the third argument true
          // finishes this screen so Back does not return to the form.
          resetPasswordLogout()
          ConfirmedResetPasswordActivity.start(
            this,
            (status.data as ResetPasswordResponse).identificationNumber ?: "",
            true
          )
        }
        is Status.Error -> {
          onError(status) {
            hideDialogLoading()
            // The loading dialog is hidden here too, so a failed request does not leave it on
            // screen.
            showErrorMsg(status.message)
          }
        }
      }
    }
  }
}
