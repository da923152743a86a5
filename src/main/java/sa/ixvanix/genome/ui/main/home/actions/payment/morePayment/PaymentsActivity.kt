/*
 * Hosts two payment-list tabs in a ViewPager2: page 0 holds ApprovedTestsPaymentFragment and page
 * 1 NotApprovedTestsPaymentFragment, with tab titles taken from the test_labs string array.
 * initView builds both fragments and hands them to ViewPagerAdapter, and TabLayoutMediator links
 * the pager to the tab layout. refreshApproved lets other code ask the approved tab to reload by
 * finding it in the fragment manager. The view model is injected by Koin and given to BaseActivity
 * through getViewModel.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.morePayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityPaymentsBinding
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.approved.ApprovedTestsPaymentFragment
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.notApproved.NotApprovedTestsPaymentFragment

class PaymentsActivity : BaseActivity() {
    private val viewModel: PaymentsViewModel by viewModel()
    private lateinit var binding: ActivityPaymentsBinding
    private var approvedFragment: ApprovedTestsPaymentFragment? = null
    private var notApprovedFragment: NotApprovedTestsPaymentFragment? = null
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The binding is assigned before super.onCreate; moving it after that call would leave it
     * uninitialized for any override that BaseActivity's onCreate invokes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Finishes the caller by default before starting this screen; a null activity starts
         * nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.let {
                val intent = Intent(it, PaymentsActivity::class.java)
                it.startActivity(intent, null)
            }
        }
    }

    override fun initView() {
        // The pager shows these instances; after a rotation it restores its own, which
        // refreshApproved finds in the fragment manager.
        approvedFragment = ApprovedTestsPaymentFragment()
        notApprovedFragment = NotApprovedTestsPaymentFragment()
        binding.vpTest.adapter = ViewPagerAdapter(
            supportFragmentManager, lifecycle,
            approvedFragment!!, notApprovedFragment!!
        )
        TabLayoutMediator(binding.tlTests, binding.vpTest) { tab, position ->
            tab.view.isEnabled = true
            // The array is indexed by position 0 or 1, so it needs at least two entries, in the
            // same order as the pages.
            tab.text = resources.getStringArray(R.array.test_labs)[position]
        }.attach()
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setObservers() {

    }

    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val approvedFragment: ApprovedTestsPaymentFragment,
        val notApprovedFragment: NotApprovedTestsPaymentFragment
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 maps to the not-approved page; with getItemCount at 2,
            // that is only position 1.
            return when (position) {
                0 -> approvedFragment
                else -> notApprovedFragment
            }
        }
    }

    /**
     * This does nothing until the pager has added the approved fragment.
     */
    fun refreshApproved() {
        supportFragmentManager.fragments.filterIsInstance<ApprovedTestsPaymentFragment>().firstOrNull()?.refresh()
    }
}
