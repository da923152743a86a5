/*
 * Shows the guest menu. It inflates its view binding, hands its injected view model to the base
 * activity, and wires four cards to the services, contact, appointment and login screens. Each
 * card opens its screen with finish set to false, so this screen stays behind in the back stack.
 * Other screens open this one through the static start helper, which closes the caller by default.
 */
package sa.ixvanix.genome.ui.guest.guestScreen

import android.app.Activity
import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityGuestScreenBinding
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsActivity
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesActivity
import sa.ixvanix.genome.utils.extensions.launchActivity

class GuestScreenActivity : BaseActivity() {

    private val guestViewModel: GuestScreenViewModel by viewModel()
    private lateinit var binding: ActivityGuestScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGuestScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is inflated and set as content before super.onCreate, so it is already set
        // if any override that reads it runs from there.
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return guestViewModel
    }

    override fun initView() {

    }

    override fun setObservers() {

    }

    override fun initClickListeners() {
        binding.cvServices.setOnClickListener { OurServicesActivity.start(this, false) }
        binding.cvContactUs.setOnClickListener { ContactUsActivity.start(this, false) }
        binding.cvAppointment.setOnClickListener { AppointmentReservationActivity.start(this, true, false) }
        binding.cvLogin.setOnClickListener { LoginActivity.start(this, null, false) }
    }

    companion object {
        /**
         * A null activity makes this do nothing. Otherwise the caller is finished first when
         * asked, and then this screen is launched.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish && activity != null) activity.finish()
            if (activity != null) activity.launchActivity<GuestScreenActivity>()
        }
    }

}
