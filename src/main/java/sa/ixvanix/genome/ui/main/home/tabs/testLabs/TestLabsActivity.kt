/*
 * Hosts three test-list tabs in a ViewPager2 paired with a TabLayout: approved, not approved and
 * previous tests. initView builds the pager adapter around an approved-tests fragment and lets
 * TabLayoutMediator title each tab from a string array, while the toolbar's navigation button goes
 * back. refreshApproved reloads the approved list by finding that fragment in the fragment
 * manager. start opens the screen and, by default, closes the calling activity.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs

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
import sa.ixvanix.genome.databinding.ActivityTestLabsBinding
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsFragment
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsFragment
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous.PreviousTestsFragment

class TestLabsActivity : BaseActivity() {
    private val testLabsViewModel: TestLabsViewModel by viewModel()
    private lateinit var binding: ActivityTestLabsBinding
    private var approvedTestsFragment: ApprovedTestsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView and initClickListeners read binding, so it is inflated and set as content
        // before super.onCreate runs.
        binding = ActivityTestLabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return testLabsViewModel
    }

    override fun initView() {
        // The pager shows this instance on the first tab; after a rotation it restores its own,
        // which refreshApproved finds in the fragment manager.
        approvedTestsFragment = ApprovedTestsFragment()
        binding.vpTest.adapter = ViewPagerAdapter(approvedTestsFragment ?: ApprovedTestsFragment(), supportFragmentManager, this.lifecycle)
        TabLayoutMediator(binding.tlTests, binding.vpTest) { tab, position ->
            tab.view.isEnabled = true
            // The array is indexed by pager position, so it needs at least as many entries as
            // getItemCount returns, which is three, or building a tab throws.
            tab.text = resources.getStringArray(R.array.test_labs)[position]
        }.attach()
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setObservers() {}

    class ViewPagerAdapter(
        private val approvedTestsFragment: ApprovedTestsFragment,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Position 0 returns the instance passed to the constructor rather than a new one, and
         * positions 1 and 2 get fresh fragments; the else branch is not reached while the count
         * stays at three.
         */
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> approvedTestsFragment
                1 -> NotApprovedTestsFragment()
                2 -> PreviousTestsFragment()
                else -> PreviousTestsFragment()
            }
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    /**
     * Does nothing if the pager has not yet added the approved fragment.
     */
    fun refreshApproved() {
        supportFragmentManager.fragments.filterIsInstance<ApprovedTestsFragment>().firstOrNull()?.refresh()
    }

    companion object {

        fun start(activity: Activity?, finish: Boolean = true) {
            // With the default finish = true, the caller is closed before the new screen is
            // launched; a null activity makes the whole call do nothing.
            if(finish) activity?.finish()
            activity?.apply {
                val i = Intent(this, TestLabsActivity::class.java)
                startActivity(i, null)
            }
        }
    }
}
