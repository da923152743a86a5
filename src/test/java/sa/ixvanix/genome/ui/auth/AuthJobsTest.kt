package sa.ixvanix.genome.ui.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.splash.SplashActivity

/** Log in, create an account and reset a forgotten password, from the launcher's guest hub. */
class AuthJobsTest : AppTest() {

    private fun hub(): GuestScreenActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(2500)
        return follow(splash, GuestScreenActivity::class.java)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Types a code digit by digit into the four boxes; the fourth sends it. */
    private fun OTPActivity.enter(code: String) =
        listOf(R.id.et_sms_one, R.id.et_sms_two, R.id.et_sms_three, R.id.et_sms_four)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }

    private fun wrong(code: String) = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

    @Test
    fun logInWithPasswordAndTheTextedCode() {
        val hub = hub()
        hub.click(R.id.cv_login)
        val login = follow(hub, LoginActivity::class.java)
        login.type(R.id.et_id, "1010101010")
        login.type(R.id.et_password, "Genome@2025")
        login.click(R.id.login_btn)
        assertTrue(idleUntil { login.text(R.id.tv_login_error).isNotEmpty() })
        assertTrue(api.outbox().isEmpty())

        login.type(R.id.et_password, "Genome@2024")
        login.click(R.id.login_btn)
        assertTrue(idleUntil { api.outbox().isNotEmpty() })
        val otp = follow(login, OTPActivity::class.java)
        val phone = api.patient("1010101010").phone_number
        val first = api.lastCode(phone)
        otp.enter(wrong(first))
        assertTrue(idleUntil { otp.text(R.id.tv_error) == otp.getString(R.string.otp_inavlid) })

        val resend = otp.findViewById<View>(R.id.tv_resend_btn)
        assertFalse(resend.isEnabled)
        idleFor(61_000)
        assertTrue(resend.isEnabled)
        resend.performClick()
        assertTrue(idleUntil { api.outbox().size == 2 })
        idleFor(1_500)
        assertFalse(resend.isEnabled)
        val second = api.lastCode(phone)

        otp.enter(second)
        assertTrue(idleUntil { otp.isFinishing })
        follow(otp, MainActivity::class.java)
        assertTrue(api.store().tokens.containsKey(prefs.getToken()))
    }
}
