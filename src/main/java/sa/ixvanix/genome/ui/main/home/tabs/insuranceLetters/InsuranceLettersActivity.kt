/*
 * Hosts two pages of InsuranceLettersFragment in a ViewPager2 tied to a TabLayout, with each tab
 * title taken from a string array by page position. Swiping is off, so the user changes pages
 * through the tabs. The page at position 0 gets -1 and the other page gets -2 as its newInstance
 * argument. start opens this screen from another activity and, by default, finishes that activity
 * first.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters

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
import sa.ixvanix.genome.databinding.ActivityInsuranceLettersBinding
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersFragment

class InsuranceLettersActivity: BaseActivity() {
    private lateinit var binding: ActivityInsuranceLettersBinding
    private val insuranceViewModel : InsuranceLettersViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = insuranceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityInsuranceLettersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding and content view are set before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.vp.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = false
        TabLayoutMediator(binding.tlInsurance, binding.vp) { tab, position ->
            tab.view.isEnabled = true
            // The array needs at least as many entries as getItemCount, or this index throws.
            tab.text = resources.getStringArray(R.array.insurance_labs)[position]
        }.attach()
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setObservers() { }

    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) InsuranceLettersFragment.newInstance(-1)
            else InsuranceLettersFragment.newInstance(-2)
        }

        override fun getItemCount(): Int = 2
    }

    companion object {
        fun start(activity: Activity?, finish: Boolean = true) {
            // A null activity makes the whole call do nothing; pass finish = false to keep the
            // calling activity in the back stack.
            if (finish) activity?.finish()
            activity?.run {
                val intent = Intent(this, InsuranceLettersActivity::class.java)
                startActivity(intent, null)
            }
        }
    }
}
