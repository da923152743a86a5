/*
 * Robolectric tests for the profile's account jobs: deleting the account with ID, password and a
 * texted code, and logging out from a dialog or after the session is closed on the server side.
 * deleteScreen and confirmDelete walk the screens in a fixed order (profile, edit profile, delete
 * dialog, DeleteAccountActivity, OTPActivity, DeleteConfirmationActivity), and each screen is
 * reached by following the intent the one before it started. assertLoggedOut checks the shared
 * ending: the splash screen started again, the guest screen after it, and an empty saved token.
 * Effects on the server side are read from the api's outbox, sent codes, patients, tokens and
 * logouts.
 */
package sa.ixvanix.genome.ui.main.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationActivity
import sa.ixvanix.genome.ui.main.profile.tabs.logout.LogoutDialog
import sa.ixvanix.genome.ui.splash.SplashActivity

/** Delete the account and log out, from the profile section of the main screen. */
class AccountJobsTest : AppTest() {

    /**
     * Small extensions that set, read or click a view by id on the activity they are called on, so
     * each step below takes one call.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /** Whether a TextView in the window (a snackbar's too) shows [text]. */
    private fun Activity.shows(text: String): Boolean {
        // Searches the view tree depth-first from the decor view; unlike TabsTest.shows, it does
        // not require the view to be shown.
        fun View.has(): Boolean = (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).has() })
        return window.decorView.has()
    }
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** Profile -> edit profile -> delete -> yes: the screen that asks for ID and password. */
    private fun deleteScreen(idNumber: String): DeleteAccountActivity {
        val main = launchMain(idNumber)
        openSection<ProfileFragment>(main, R.id.nav_profile).requireView().findViewById<View>(R.id.img_edit).performClick()
        val edit = follow(main, EditProfileActivity::class.java)
        edit.click(R.id.btn_delete)
        // Found by its tag, the dialog must have a view before its yes button can be clicked.
        assertTrue(idleUntil { edit.supportFragmentManager.findFragmentByTag("DeleteAccountDialog")?.view != null })
        (edit.supportFragmentManager.findFragmentByTag("DeleteAccountDialog") as DialogFragment).click(R.id.btn_yes)
        return follow(edit, DeleteAccountActivity::class.java)
    }

    /** ID and password, then the texted code: the confirmation screen that follows. */
    private fun confirmDelete(delete: DeleteAccountActivity, idNumber: String): DeleteConfirmationActivity {
        // The outbox size before sending, so the wait passes only on exactly one new message.
        val sent = api.outbox().size
        delete.type(R.id.et_id, idNumber)
        delete.type(R.id.et_password, "Genome@2024")
        delete.click(R.id.btn_send)
        // Waits for both the message and the started OTP screen, so that follow below has an
        // intent to take.
        assertTrue(idleUntil { api.outbox().size == sent + 1 && shadowOf(delete).peekNextStartedActivity() != null })
        val otp = follow(delete, OTPActivity::class.java)
        // The last code sent to the patient's phone; each character goes into one box in order,
        // code[0] into et_sms_one and so on, so a code shorter than four characters throws here.
        val code = api.lastCode(api.patient(idNumber).phone_number)
        listOf(R.id.et_sms_one, R.id.et_sms_two, R.id.et_sms_three, R.id.et_sms_four)
            .forEachIndexed { i, id -> otp.type(id, code[i].toString()) }
        // No button is clicked, so the OTP screen must move on from the typed digits alone.
        assertTrue(idleUntil { shadowOf(otp).peekNextStartedActivity() != null })
        return follow(otp, DeleteConfirmationActivity::class.java)
    }

    /** Splash, as the logout restarts it, then the guest hub; the saved token is gone. */
    private fun assertLoggedOut(from: Activity) {
        val splash = follow(from, SplashActivity::class.java)
        // Idles for 2500 ms so the splash screen has time to start the guest screen before it is
        // followed.
        idleFor(2500)
        follow(splash, GuestScreenActivity::class.java)
        // Being logged out means the saved token is the empty string, not null.
        assertEquals("", prefs.getToken())
    }

    @Test
    fun deleteTheAccountWithTheTextedCodeThenLogOut() {
        // The deletion goes through here: the patient disappears from the api and the screen shows
        // the success title.
        val done = confirmDelete(deleteScreen("4040404040"), "4040404040")
        assertTrue(idleUntil { api.patient("4040404040") == null })
        assertEquals(done.getString(R.string.account_deleted_successfully), done.text(R.id.tv_title))
        done.click(R.id.done_btn)
        assertLoggedOut(done)
    }

    @Test
    fun deleteChecksTheFieldsThePasswordAndAnOpenRequest() {
        // Three tries on one screen: an empty ID, then a wrong password, then the right pair.
        val delete = deleteScreen("2020202020")
        delete.type(R.id.et_password, "Genome@2024")
        delete.click(R.id.btn_send)
        idleFor(100)
        assertEquals(delete.getString(R.string.enter_id), delete.text(R.id.tv_id_error))
        // The outbox still holds one message, so the empty ID sent no code.
        assertTrue(api.outbox().size == 1)

        delete.type(R.id.et_id, "2020202020")
        delete.type(R.id.et_password, "Genome@2025")
        delete.click(R.id.btn_send)
        // The wrong password shows this text somewhere in the window, a snackbar included, and
        // starts no screen.
        assertTrue(idleUntil { delete.shows("رقم الهوية أو كلمة المرور غير صحيحة") })
        assertNull(shadowOf(delete).nextStartedActivity)

        val done = confirmDelete(delete, "2020202020")
        // For this patient the code is accepted, but the record stays and the title reports the
        // open requests.
        assertEquals(done.getString(R.string.account_has_requests), done.text(R.id.tv_title))
        assertNotNull(api.patient("2020202020"))
        done.click(R.id.done_btn)
        // done only finishes this screen; the saved token stays, so the user remains logged in.
        assertTrue(done.isFinishing)
        assertTrue(prefs.getToken()!!.isNotEmpty())
    }

    /**
     * The LogoutDialog is a child of the profile fragment and is found by its type; this returns
     * null once the dialog is dismissed.
     */
    private fun dialog(profile: ProfileFragment) = profile.childFragmentManager.fragments.filterIsInstance<LogoutDialog>().firstOrNull()

    @Test
    fun logOutFromTheProfile() {
        val main = launchMain("1010101010")
        val token = prefs.getToken()
        val profile = openSection<ProfileFragment>(main, R.id.nav_profile)
        profile.requireView().findViewById<View>(R.id.cl_logout).performClick()
        assertTrue(idleUntil { dialog(profile)?.view != null })
        dialog(profile)!!.click(R.id.btn_back)
        assertTrue(idleUntil { dialog(profile) == null })
        // Back leaves the session untouched.
        assertEquals(token, prefs.getToken())

        profile.requireView().findViewById<View>(R.id.cl_logout).performClick()
        assertTrue(idleUntil { dialog(profile)?.view != null })
        dialog(profile)!!.click(R.id.btn_yes)
        assertTrue(idleUntil { main.isFinishing })
        // Yes records a logout for this patient and drops the old token from the store.
        assertTrue(api.store().logouts.contains(api.patient("1010101010").id))
        assertFalse(api.store().tokens.containsKey(token))
        assertLoggedOut(main)
    }

    @Test
    fun a401FromTheStandInLogsOut() {
        val main = launchMain("1010101010")
        // Closed under the store's lock; the profile load that follows, made with the old token,
        // must end in a logout.
        synchronized(api.store()) { api.store().closeSessions(api.patient("1010101010")) }
        openSection<ProfileFragment>(main, R.id.nav_profile)
        assertTrue(idleUntil { main.isFinishing })
        assertLoggedOut(main)

        // A screen of its own (BaseActivity): saving the profile after the session was closed.
        val again = launchMain("1010101010")
        // The second half runs on EditProfileActivity: the session is closed only after the city
        // spinner has loaded, so the refused request is the save.
        openSection<ProfileFragment>(again, R.id.nav_profile).requireView().findViewById<View>(R.id.img_edit).performClick()
        val edit = follow(again, EditProfileActivity::class.java)
        assertTrue(idleUntil { edit.findViewById<Spinner>(R.id.sp_city).selectedItem != null })
        synchronized(api.store()) { api.store().closeSessions(api.patient("1010101010")) }
        edit.click(R.id.done_btn)
        assertTrue(idleUntil { edit.isFinishing })
        assertLoggedOut(edit)
    }
}
