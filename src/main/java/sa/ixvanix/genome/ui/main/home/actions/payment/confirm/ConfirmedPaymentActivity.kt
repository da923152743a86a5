/*
 * Shows a payment-confirmed screen that a caller opens through its own ActivityResultLauncher. The
 * toolbar's navigation button and the back button both close it with RESULT_OK and an empty
 * Intent, so the caller's result callback sees the same success result whichever one is pressed.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.confirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import sa.ixvanix.genome.databinding.ActivityConfirmedPaymentBinding
import sa.ixvanix.genome.utils.locale.LocaleHelper

class ConfirmedPaymentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConfirmedPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmedPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        LocaleHelper.onAttach(this)
        // setDefaultNightMode applies across the whole app through AppCompatDelegate, not only to
        // this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        initClickListeners()
    }

    companion object {
        fun start(
            activity: Activity?,
            resultLauncher: ActivityResultLauncher<Intent>,
            finish: Boolean = true
        ) {
            // With finish true, which is the default, the caller is finished before the launch; a
            // null activity skips both steps and launches nothing.
            if (finish) activity?.finish()
            activity?.let {
                val intent = Intent(it, ConfirmedPaymentActivity::class.java)
                resultLauncher.launch(intent)
            }
        }

    }

    private fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            // The empty Intent carries no extras, so the caller only gets the result code.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        binding.btnBack.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
