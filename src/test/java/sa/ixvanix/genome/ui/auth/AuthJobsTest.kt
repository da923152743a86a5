/*
 * Walks three whole account jobs through the real screens, starting from the guest hub and
 * following each started activity as Android would. The jobs are logging in with a password and
 * then a texted code, creating an account over three fragment steps and confirming it by code, and
 * resetting a forgotten password by code and then logging in. Codes are read from the server's
 * outbox. Each job ends by checking that the saved token is known to the server's store for the
 * expected patient. The private helpers type, click and read views, and idleUntil waits wherever a
 * server answer must arrive first.
 */
package sa.ixvanix.genome.ui.auth

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountActivity
import sa.ixvanix.genome.ui.auth.createAccount.contacts.CitiesDialog
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsFragment
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoFragment
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordFragment
import sa.ixvanix.genome.ui.auth.createAccount.password.PrivacyPolicyDialog
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyActivity
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordActivity
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordActivity
import sa.ixvanix.genome.ui.auth.resetPassword.confirmation.ConfirmedResetPasswordActivity
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.MainActivity

/** Log in, create an account and reset a forgotten password, from the launcher's guest hub. */
class AuthJobsTest : AppTest() {

    /**
     * Each job starts at the splash, which opens the guest hub while no one is logged in.
     */
    private fun hub() = follow(launch(), GuestScreenActivity::class.java)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Types a code digit by digit into the four boxes; the fourth sends it. */
    private fun OTPActivity.enter(code: String) =
        listOf(R.id.et_sms_one, R.id.et_sms_two, R.id.et_sms_three, R.id.et_sms_four)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }

    /**
     * Builds a four-digit code sure to differ from the real one by adding one modulo 10000 and
     * padding. For example, 0420 becomes 0421, and 9999 wraps to 0000.
     */
    private fun wrong(code: String) = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')

    @Test
    fun logInWithPasswordAndTheTextedCode() {
        val hub = hub()
        hub.click(R.id.cv_login)
        val login = follow(hub, LoginActivity::class.java)
        login.type(R.id.et_id, "1010101010")
        login.type(R.id.et_password, "Genome@2025")
        login.click(R.id.login_btn)
        // A wrong password only fills the error line; no code is texted.
        assertTrue(idleUntil { login.text(R.id.tv_login_error).isNotEmpty() })
        assertTrue(api.outbox().isEmpty())

        login.type(R.id.et_password, "Genome@2024")
        login.click(R.id.login_btn)
        // Waits for both the text and the next started activity, because follow throws when
        // nothing has been started yet.
        assertTrue(idleUntil { api.outbox().isNotEmpty() && shadowOf(login).peekNextStartedActivity() != null })
        val otp = follow(login, OTPActivity::class.java)
        val phone = api.patient("1010101010").phone_number
        val first = api.lastCode(phone)
        // The fourth digit submits, so the wrong code brings up the invalid-code message.
        otp.enter(wrong(first))
        assertTrue(idleUntil { otp.text(R.id.tv_error) == otp.getString(R.string.otp_inavlid) })

        val resend = otp.findViewById<View>(R.id.tv_resend_btn)
        // Resend stays disabled while the countdown runs; idling more than a minute of looper time
        // lets it end.
        assertFalse(resend.isEnabled)
        idleFor(61_000)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // A second text goes out and the counter restarts, which disables resend again.
        assertTrue(idleUntil { api.outbox().size == 2 && otp.text(R.id.tv_counter) != "00:00" })
        assertFalse(resend.isEnabled)
        val second = api.lastCode(phone)

        otp.enter(second)
        // A correct code finishes the code screen and starts the main one.
        assertTrue(idleUntil { otp.isFinishing })
        follow(otp, MainActivity::class.java)
        assertTrue(api.store().tokens.containsKey(prefs.getToken()))
    }

    /**
     * Fragment versions of the activity helpers, acting on the fragment's own view.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun Fragment.select(id: Int, position: Int) = requireView().findViewById<Spinner>(id).setSelection(position)
    /**
     * Waits until a resumed fragment of type T is in the activity's manager, then returns it.
     * Reified T makes the is-check work at run time, and single fails if there are two.
     */
    private inline fun <reified T : Fragment> CreateAccountActivity.step(): T {
        assertTrue(idleUntil { supportFragmentManager.fragments.any { it is T && it.isResumed } })
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun createAnAccountAndLogInWithTheTextedCode() {
        val hub = hub()
        hub.click(R.id.cv_login)
        val login = follow(hub, LoginActivity::class.java)
        login.click(R.id.create_account)
        val create = follow(login, CreateAccountActivity::class.java)

        val info = create.step<InfoFragment>()
        info.type(R.id.et_name, "خالد عمر الشهري")
        info.type(R.id.et_id, "5050505050")
        info.click(R.id.img_calender)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(1990, 4, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Positions 1 and 2 of the gender and status spinners come back as "1" and 2 on the stored
        // patient.
        info.select(R.id.sp_gender, 1)
        info.select(R.id.sp_status, 2)
        // Short idles let posted selection callbacks run before the next step reads them.
        idleFor(100)
        info.click(R.id.btn_next)

        val contacts = create.step<ContactsFragment>()
        contacts.type(R.id.et_phone, "0551234567")
        contacts.type(R.id.et_email, "khalid@example.com")
        // Tapping the area label loads the regions from the server, so the spinner has no adapter
        // until they arrive.
        contacts.click(R.id.tv_area)
        assertTrue(idleUntil { contacts.requireView().findViewById<Spinner>(R.id.sp_area).adapter != null })
        contacts.select(R.id.sp_area, 1)
        idleFor(100)
        contacts.click(R.id.t_city)
        // The city list is a dialog in the fragment's child manager. The row at position 1 has a
        // view holder only once the list is laid out, and choosing it gives city_id "5".
        assertTrue(idleUntil { contacts.childFragmentManager.fragments.any { it is CitiesDialog } })
        val cities = contacts.childFragmentManager.fragments.filterIsInstance<CitiesDialog>().single()
        val list = cities.dialog!!.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleFor(100)
        contacts.click(R.id.btn_next)

        val password = create.step<PasswordFragment>()
        password.click(R.id.privacy_policy)
        // The policy link starts its own activity; follow checks that, and the test carries on in
        // the same fragment.
        follow(create, PrivacyPolicyActivity::class.java)
        password.type(R.id.et_password, "Khalid@2024")
        password.type(R.id.et_repassword, "Khalid@2024")
        password.click(R.id.btn_create_account)
        // Creating without accepting the terms shows the policy dialog instead, and no patient
        // exists yet.
        assertTrue(idleUntil { create.supportFragmentManager.fragments.any { it is PrivacyPolicyDialog } })
        assertTrue(api.patient("5050505050") == null)
        create.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
            .dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        // After the dialog is confirmed, the terms box is ticked directly and create is pressed
        // again.
        password.requireView().findViewById<CheckBox>(R.id.tv_accept).isChecked = true
        password.click(R.id.btn_create_account)

        // On success the create screen finishes and starts the code screen.
        assertTrue(idleUntil { create.isFinishing })
        val otp = follow(create, OTPActivity::class.java)
        val made = api.patient("5050505050")
        // The phone typed with a leading 0 is stored in +966 form.
        assertEquals(listOf("خالد عمر الشهري", "1990-05-15", "1", 2, "+966551234567", "khalid@example.com", "5"),
            listOf(made.name.ar, made.birthday, made.gender_type, made.social_status, made.phone_number, made.email, made.city_id))
        otp.enter(api.lastCode(made.phone_number))
        assertTrue(idleUntil { otp.isFinishing })
        follow(otp, MainActivity::class.java)
        // The saved token maps to the new patient's id.
        assertEquals(made.id, api.store().tokens[prefs.getToken()])
    }

    @Test
    fun resetAForgottenPasswordThenLogInWithoutACode() {
        val hub = hub()
        hub.click(R.id.cv_login)
        val login = follow(hub, LoginActivity::class.java)
        login.click(R.id.tv_forget_password_label)
        val forgot = follow(login, ForgetPasswordActivity::class.java)
        idleFor(100)
        // The phone is typed in local form; the code is texted to its +966 form.
        forgot.type(R.id.et_phone, "0500000002")
        forgot.click(R.id.send_btn)
        assertTrue(idleUntil { forgot.isFinishing })
        val otp = follow(forgot, OTPActivity::class.java)
        val phone = "+966500000002"

        val resend = otp.findViewById<View>(R.id.tv_resend_btn)
        // On this path too, resend works only after the countdown, and it restarts the countdown.
        idleFor(61_000)
        resend.performClick()
        assertTrue(idleUntil { api.outbox().size == 2 && otp.text(R.id.tv_counter) != "00:00" })
        assertFalse(resend.isEnabled)

        otp.enter(api.lastCode(phone))
        assertTrue(idleUntil { otp.isFinishing })
        // On the reset path a correct code leads to the reset screen, not the main one.
        val reset = follow(otp, ResetPasswordActivity::class.java)
        reset.type(R.id.et_password, "Renewed@2025")
        reset.type(R.id.et_repassword, "Renewed@2025")
        reset.click(R.id.send_btn)
        assertTrue(idleUntil { reset.isFinishing })
        val done = follow(reset, ConfirmedResetPasswordActivity::class.java)
        // The new password is stored on the patient who owns that phone.
        assertEquals("Renewed@2025", api.patient("2020202020").password)

        done.click(R.id.btn_login)
        val again = follow(done, LoginActivity::class.java)
        again.type(R.id.et_id, "2020202020")
        again.type(R.id.et_password, "Renewed@2025")
        again.click(R.id.login_btn)
        // This login goes straight to the main screen with no code step.
        assertTrue(idleUntil { again.isFinishing })
        follow(again, MainActivity::class.java)
        assertEquals(api.patient("2020202020").id, api.store().tokens[prefs.getToken()])
        // Only the two reset texts were sent; the final login texted nothing.
        assertEquals(2, api.outbox().size)
    }
}
