package sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityPrivacyPolicyBinding

/**
 * Shows the privacy policy text (set in the layout); the toolbar goes back.
 */
class PrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding
    private val privacyPolicyViewModel: PrivacyPolicyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = privacyPolicyViewModel

    override fun initView() {

    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setObservers() {

    }

    companion object {
        /**
         * A null activity does nothing; otherwise the caller is finished only when finish is true.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }
    }
}
