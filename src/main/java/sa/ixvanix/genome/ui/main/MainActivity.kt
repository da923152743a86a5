package sa.ixvanix.genome.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityMainBinding
import sa.ixvanix.genome.ui.main.appointments.AppointmentsFragment
import sa.ixvanix.genome.ui.main.home.HomeFragment
import sa.ixvanix.genome.ui.main.home.HomeViewModel
import sa.ixvanix.genome.ui.main.profile.ProfileFragment

/**
 * The logged-in screen: home, appointments and profile, switched by the bottom navigation. It is
 * also the owner of the activity-scoped AppointmentsShareViewModel the appointment pages share.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * The screen has no view model of its own; the home one serves the base class.
     */
    private val homeViewModel: HomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = homeViewModel

    override fun initView() {
        // After a recreation the fragment manager has already restored the shown section.
        if (supportFragmentManager.findFragmentById(R.id.fl_main) == null)
            showFragment(HomeFragment())
    }

    override fun initClickListeners() {
        binding.bnvMain.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_appointments -> showFragment(AppointmentsFragment())
                R.id.nav_profile -> showFragment(ProfileFragment())
                else -> showFragment(HomeFragment())
            }
            true
        }
    }

    override fun setObservers() {
    }

    /**
     * Selects the appointments section, as if its navigation item was tapped.
     */
    fun moveToAppointments() {
        binding.bnvMain.selectedItemId = R.id.nav_appointments
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, fragment).commit()
    }

    companion object {
        /**
         * By default the calling activity is finished first. A null activity does nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
