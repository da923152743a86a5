/*
 * Shows five collapsible service sections. Each section is a header layout, a body text and an
 * arrow icon taken from the view binding. initView wires each header so that a tap toggles its
 * body and swaps the arrow icon. The sections keep no shared state, so each one opens and closes
 * on its own. The toolbar's navigation icon acts as the back button.
 */
package sa.ixvanix.genome.ui.guest.ourServices

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityOurServicesBinding
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.launchActivity
import sa.ixvanix.genome.utils.extensions.showView

class OurServicesActivity : BaseActivity() {

    private val ourServicesViewModel: OurServicesViewModel by viewModel()
    private lateinit var binding: ActivityOurServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOurServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return ourServicesViewModel
    }

    /**
     * Each call must get the header, body and arrow of the same numbered section. Mixing them
     * would make one header toggle another section's text.
     */
    override fun initView() {
        setButtons(binding.cl1, binding.body1, binding.arrow1)
        setButtons(binding.cl2, binding.body2, binding.arrow2)
        setButtons(binding.cl3, binding.body3, binding.arrow3)
        setButtons(binding.cl4, binding.body4, binding.arrow4)
        setButtons(binding.cl5, binding.body5, binding.arrow5)
    }

    override fun setObservers() {

    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setButtons(cl: ConstraintLayout, body: TextView, arrow: ImageView){
        cl.setOnClickListener {
            // Visibility is read again on every tap, so the layout's starting state decides the
            // first action. A body that starts visible is hidden first. One that starts gone or
            // invisible is shown first, with the up arrow.
            if (body.visibility == View.VISIBLE) {
                hideView(body)
                arrow.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.open_arrow)
                )
            } else {
                showView(body)
                arrow.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.up_arrow)
                )
            }
        }
    }

    companion object {
        /**
         * A null activity makes this do nothing. Otherwise the caller is finished before launching
         * when finish is true.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish && activity != null) activity.finish()
            if (activity != null) activity.launchActivity<OurServicesActivity>()
        }
    }
}
