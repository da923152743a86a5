/*
 * Shows the splash layout for two seconds, then opens the main screen for a logged-in user or the
 * guest screen otherwise, finishing itself. The login status is read once in initView, before the
 * countdown starts. Pausing cancels the countdown, and resuming starts a new full two-second one.
 */
package sa.ixvanix.genome.ui.splash

import android.os.Bundle
import android.os.CountDownTimer

import org.koin.android.viewmodel.ext.android.viewModel

import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.databinding.ActivitySplashBinding
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.utils.locale.LocaleLanguage

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val splashViewModel: SplashViewModel by viewModel()
    private var isUserLoggedIn: Boolean = false

    private var timer: CountDownTimer? = null
    /**
     * Starts true so onResume starts no second timer unless onPause has cancelled one first.
     */
    private var isCounterStarted = true

    override fun getViewModel(): BaseViewModel = splashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        isUserLoggedIn = splashViewModel.checkUserStatus()
        startCounter()
        // The current language is always set to Arabic here, whatever was stored before.
        splashViewModel.setCurrentLanguage(Language(LocaleLanguage.Arabic.id))
    }

    override fun setObservers() {

    }

    override fun initClickListeners() {

    }


    private fun startCounter() {
        isCounterStarted = true
        // Only onFinish matters, so the one-second tick interval has no effect.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                endSplash()
            }
        }.start()
    }


    private fun endSplash() {
        if (isUserLoggedIn) {
            MainActivity.start(this, true)
        } else {
            GuestScreenActivity.start(this, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The countdown restarts from 2000 ms, so pausing at 1500 ms and resuming still waits a
        // full two seconds.
        if (!isCounterStarted) {
            startCounter()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCounterStarted) {
            timer?.let {
                isCounterStarted = false
                it.cancel()
            }
        }
    }
}
