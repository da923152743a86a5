/*
 * Shows the screen that confirms an appointment booking, in one of two layouts picked by the
 * IS_GUEST extra. The companion start method puts that flag into the launch intent, and onCreate
 * reads it back once into isGuest. onCreate sets the content view, applies the fade transition,
 * locale and system night mode, wires the click listeners, and then calls showViews to switch
 * between the guest and signed-in layouts. Guests get create-account and login buttons, the body
 * text and the "confirmed" header, while other users get only a back button.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation.confirmation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import sa.ixvanix.genome.R
import sa.ixvanix.genome.databinding.ActivityConfirmedAppointmentReservationBinding
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountActivity
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.invisibleView
import sa.ixvanix.genome.utils.extensions.launchActivity
import sa.ixvanix.genome.utils.extensions.showView
import sa.ixvanix.genome.utils.locale.LocaleHelper

class ConfirmedAppointmentReservationActivity : AppCompatActivity() {
    private var isGuest = false
    private lateinit var binding: ActivityConfirmedAppointmentReservationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmedAppointmentReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        LocaleHelper.onAttach(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // A missing extras bundle or a missing key both give false, so a launch without the flag
        // shows the signed-in layout, even though start itself defaults isGuest to true.
        isGuest = intent.extras?.getBoolean(IS_GUEST, false) ?: false

        initClickListeners()
        showViews(isGuest)
    }

    /**
     * Every branch sets all five views, so the result depends only on the flag and not on the
     * layout's default visibility.
     */
    private fun showViews(isGuest: Boolean) {
        if (isGuest) {
            showView(binding.btnCreateAccount)
            showView(binding.btnLogin)
            showView(binding.tvBody)
            hideView(binding.btnBack)
            binding.tvHeader.text = getString(R.string.confirmed_appointment_booking)
        } else {
            hideView(binding.btnCreateAccount)
            hideView(binding.btnLogin)
            // The body is made invisible rather than hidden, unlike the buttons, so it may still
            // keep its space in the layout.
            invisibleView(binding.tvBody)
            showView(binding.btnBack)
            binding.tvHeader.text = getString(R.string.appointment_booking)
        }
    }

    private fun initClickListeners() {
        // The toolbar arrow and the back button both go through onBackPressed, so they behave the
        // same way.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.btnCreateAccount.setOnClickListener { CreateAccountActivity.start(this, true) }
        binding.btnLogin.setOnClickListener { LoginActivity.start(this, null, true) }
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val IS_GUEST = "is_guest"
        fun start(activity: Activity?, isGuest: Boolean = true, finish: Boolean = true) {
            // Finishing the caller first takes it off the back stack, so going back from this
            // screen skips it. A null activity makes the whole call do nothing.
            if (finish) activity?.finish()
            activity?.launchActivity<ConfirmedAppointmentReservationActivity> {
                putExtras(Bundle().apply { putBoolean(IS_GUEST, isGuest) })
            }
        }
    }
}
