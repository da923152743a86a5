/*
 * Shows a contact screen whose icons open fixed external links for Instagram, Twitter, WhatsApp
 * and a map location. All the work happens in the click listeners, and initView and setObservers
 * are left empty. Each social or map tap passes a web URL together with the matching app's package
 * name to openUrl. The WhatsApp tap instead hands openWhatsApp a lambda that shows a short toast
 * with the no_whatsapp string.
 */
package sa.ixvanix.genome.ui.guest.contactUs

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityContactUsBinding
import sa.ixvanix.genome.utils.extensions.launchActivity
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.openWhatsApp

class ContactUsActivity : BaseActivity() {

    private val viewModel by viewModel<ContactUsViewModel>()
    private lateinit var binding: ActivityContactUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because reading a lateinit property before
        // it is set throws. This way it is ready for any overridden hook the base class may run
        // during its own onCreate.
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }


    /**
     * The Koin viewModel delegate resolves ContactUsViewModel lazily, so this override hands the
     * base class the same instance on every call.
     */
    override fun getViewModel(): BaseViewModel = viewModel
    override fun initView() {

    }

    override fun initClickListeners() {
        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            imgInstagram.setOnClickListener {
                openUrl(
                    this@ContactUsActivity,
                    "https://www.instagram.com/ExampleLab/?hl=en",
                    "com.instagram.android"
                )
            }
            imgTwitter.setOnClickListener {
                openUrl(
                    this@ContactUsActivity,
                    "https://twitter.com/ExampleLab?ref_src=twsrc%5Etfw",
                    "com.twitter.android"
                )
            }
            imgWhatsapp.setOnClickListener {
                // Whether and when the toast lambda runs is decided inside openWhatsApp.
                openWhatsApp(this@ContactUsActivity) {
                    Toast.makeText(
                        this@ContactUsActivity,
                        getString(R.string.no_whatsapp),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            tvMaps.setOnClickListener {
                openUrl(
                    this@ContactUsActivity,
                    "https://www.google.com/maps/place/100+Example+Street,+Example+City/@0.0,0.0,17z",
                    "com.google.android.apps.maps"
                )
            }
        }
    }

    override fun setObservers() {

    }

    companion object {
        /**
         * With finish true, the calling activity is closed before this screen opens. A null
         * activity makes the call do nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.launchActivity<ContactUsActivity>()
        }
    }
}
