/*
 * Runs sign-up as a three-page flow in one activity. initView creates the pager adapter and the
 * activity-scoped shared view model; setObservers then follows that model's swipe value to change
 * pages. Each page is a separate fragment created on demand by the adapter, and the toolbar's
 * navigation button behaves like the back key.
 */
package sa.ixvanix.genome.ui.auth.createAccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityCreateAccountBinding
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsFragment
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoFragment
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordFragment
import sa.ixvanix.genome.utils.extensions.observe

/**
 * Hosts the three sign-up steps (info, contacts, password). The pager moves only when a step posts
 * its index to CreateAccountSharedViewModel.swipe; swiping by hand is off.
 */
class CreateAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateAccountBinding
    private val createAccountViewModel: CreateAccountViewModel by viewModel()
    /**
     * lateinit and assigned in initView; reading it earlier, for example in setObservers before
     * initView, throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: CreateAccountSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so it is already set for anything the base
        // class runs during onCreate.
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = createAccountViewModel

    override fun initView() {
        // Scoped to this activity's ViewModelStore, so the same instance survives configuration
        // changes while the activity lives.
        sharedViewModel = ViewModelProvider(this)[CreateAccountSharedViewModel::class.java]
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Three pages, so positions run from 0 to 2.
            override fun getItemCount() = 3

            // else covers position 2; e.g. the adapter asking for page 1 gets a new
            // ContactsFragment.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> InfoFragment()
                1 -> ContactsFragment()
                else -> PasswordFragment()
            }
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setObservers() {
        // Each value from swipe becomes the current page; for example, posting 2 shows the
        // PasswordFragment.
        observe(sharedViewModel.swipe) { binding.viewPager.currentItem = it }
    }

    companion object {
        /**
         * A null activity does nothing; otherwise the caller is finished only when finish is true.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            // The caller is finished before the new screen starts; with finish false it stays on
            // the back stack.
            if (finish) activity?.finish()
            activity?.startActivity(Intent(activity, CreateAccountActivity::class.java))
        }
    }
}
