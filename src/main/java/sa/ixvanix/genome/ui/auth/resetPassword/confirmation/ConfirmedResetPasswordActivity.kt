/*
 * Shows the screen after a password reset and sends the user back to login with the identification
 * number carried along. start puts the number into the Intent extras under IdentificationNumber,
 * and onCreate reads it back. The toolbar's back arrow and the login button both call goToLogin.
 * goToLogin passes the number on under LoginActivity's own key and closes this screen along with
 * the activities below it.
 */
package sa.ixvanix.genome.ui.auth.resetPassword.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import sa.ixvanix.genome.databinding.ActivityConfirmedResetPasswordBinding
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.utils.locale.LocaleHelper

class ConfirmedResetPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConfirmedResetPasswordBinding
    private var identificationNumber: String = ""

    companion object {

        const val IdentificationNumber: String = "identificationNumber"

        /**
         * A null activity makes the whole call do nothing. When finish is true, the caller is
         * finished before the new screen is started.
         */
        fun start(activity: Activity?, identificationNumber: String, finish: Boolean = true) {
            if (finish) {
                activity?.finish()
            }

            activity?.apply {
                Intent(this, ConfirmedResetPasswordActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString(
                        IdentificationNumber,
                        identificationNumber
                    )
                    this.putExtras(bundle)
                    startActivity(this)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmedResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Swaps the default window animation for a fade in and a fade out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        LocaleHelper.onAttach(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The "" default covers a missing key, and the elvis covers missing extras, so the field
        // is never null.
        identificationNumber = intent.extras?.getString(IdentificationNumber, "") ?: ""

        initClickListeners()
    }

    private fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { goToLogin() }
        binding.btnLogin.setOnClickListener { goToLogin() }
    }

    fun goToLogin() {
        Intent(this, LoginActivity::class.java).run {
            // Passed on under the key LoginActivity reads, not the IdentificationNumber constant.
            putExtra(LoginActivity.ID_NUMBER, identificationNumber)
            // NEW_TASK with CLEAR_TOP, followed by finishAffinity, removes this screen and the
            // activities below it, so Back cannot return to the reset flow.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
            finishAffinity()
        }
    }
}
