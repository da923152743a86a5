/*
 * Drives the main activity's home section through Robolectric against the `api` backend and checks
 * what home shows and starts. The first test walks home through a table of request states, pulling
 * to refresh after each change, and checks the status text, the action button's label and the
 * screen or link it opens. The second counts rejected-request dialogs over several status answers,
 * and the third checks push-token saving through the view model. Backend state is changed inside
 * `synchronized(api.store())` blocks, and status waits count logged `/request-status` calls so
 * that an older answer cannot pass for a new one.
 */
package sa.ixvanix.genome.ui.main.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.dialog.RejectedRequestDialog
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersActivity
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsActivity
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.pull

/** Home: status and next step, the rejected-request dialog, the push token. */
class HomeTest : AppTest() {

    /**
     * Looks up the fragment in the main container; the cast fails if that container holds anything
     * other than a HomeFragment, or nothing.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fl_main) as HomeFragment

    /**
     * Every status in the table is set on the same launched activity, so each step starts from
     * whatever the previous one left on screen.
     */
    @Test
    fun homeShowsNameAndStatusAndEachNextStepOpensItsScreen() {
        // launchHome returns only after two request-status calls have been answered and the
        // loading dialog is shut, so the reads below see the first display.
        val main = launchHome("2020202020")
        assertTrue(main.findViewById<TextView>(R.id.tv_title).text.contains("محمد"))
        val status = main.findViewById<TextView>(R.id.appointment_status)
        val button = main.findViewById<Button>(R.id.action_btn)
        // The status line must match the message the backend store derives for this patient's
        // current request.
        assertEquals(api.store().requestStatus(api.patient("2020202020"))["message"], status.text.toString())
        // Each tile must start its own activity; started() drops any other intents queued before
        // it.
        for ((tile, screen) in listOf(R.id.cv_reports to ReportsActivity::class, R.id.cv_medical_commitments to ObligationsActivity::class,
                R.id.cv_checks to TestLabsActivity::class, R.id.cv_insurance_letter to InsuranceLettersActivity::class)) {
            main.findViewById<View>(tile).performClick()
            started(main, screen.java.name)
        }
        // status, appointment type, reason -> label (null: no button), screen
        val steps = listOf(
            Triple(listOf(5, null, null), R.string.payment, PaymentActivity::class.java.name),
            Triple(listOf(13, null, null), R.string.accept_obligation, RequestObligationsActivity::class.java.name),
            Triple(listOf(7, null, null), R.string.book_appointment, AppointmentReservationActivity::class.java.name),
            Triple(listOf(16, null, null), R.string.accept_obligation, RequestObligationsActivity::class.java.name),
            Triple(listOf(8, null, null), R.string.book_appointment, AppointmentReservationActivity::class.java.name),
            Triple(listOf(6, null, null), R.string.book_appointment, TestSamplingActivity::class.java.name),
            Triple(listOf(9, null, null), R.string.the_details, TestSamplingActivity::class.java.name),
            Triple(listOf(19, null, null), R.string.book_appointment, TestSamplingActivity::class.java.name),
            Triple(listOf(15, null, 3), R.string.send, ReportsActivity::class.java.name),
            Triple(listOf(4, 2, null), R.string.start_conversation, Intent.ACTION_VIEW),
            Triple(listOf(20, null, null), null, null),
            Triple(listOf(3, null, null), R.string.view_appointment, null))
        // In each row, s[0] is the request status, s[1] the appointment type and s[2] the reason,
        // all handed to setRequestStatus.
        for ((s, label, screen) in steps) {
            api.setRequestStatus("2020202020", s[0]!!, s[1], s[2], "https://meet.example/room/1")
            // A value of 1 is what the rejected dialog's finish button stores (see the next test),
            // and no dialog comes back after it.
            synchronized(api.store()) { api.patient("2020202020").request.is_notified = 1 }
            // Statuses 7 and 8 show the no-appointments text instead of the backend's message. For
            // example, status 7 expects no_appointments_home and the book_appointment label.
            val expected = if (s[0] == 7 || s[0] == 8) main.getString(R.string.no_appointments_home)
                else api.store().requestStatus(api.patient("2020202020"))["message"]
            // The count is taken before the pull, so the wait below needs a newer answer than this
            // one.
            val asked = api.log().count { it.endsWith("/request-status") }
            main.findViewById<SwipeRefreshLayout>(R.id.sr).pull()
            // this pull's own answer, not an earlier one that showed the same text
            assertTrue("status ${s[0]}", idleUntil { status.text.toString() == expected && api.log().count { it.endsWith("/request-status") } > asked && !homeLoading(main) })
            // A null label means home must hide the button, as for status 20; nothing is clicked.
            if (label == null) { assertEquals(View.GONE, button.visibility); continue }
            // The status number is the assertion message, so a failure names its row.
            assertEquals("status ${s[0]}", main.getString(label), button.text.toString())
            button.performClick()
            // Status 4 with appointment type 2 opens the meeting link given to setRequestStatus as
            // the ACTION_VIEW intent's data.
            if (screen == Intent.ACTION_VIEW) assertEquals("https://meet.example/room/1", started(main, screen).dataString)
            else if (screen != null) started(main, screen)
        }
        // The last row (status 3, view_appointment) starts no screen; its click moves the bottom
        // navigation to the appointments tab.
        assertTrue(idleUntil { main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId == R.id.nav_appointments })
        // no request at all
        synchronized(api.store()) { api.patient("2020202020").request = null }
        // Selecting home again rebuilds its view, so the waits below look views up afresh, with ?.
        // until the view exists.
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.nav_home
        assertTrue(idleUntil { main.findViewById<TextView>(R.id.appointment_status)?.text?.toString() == main.getString(R.string.no_appointments_home) })
        // With no request at all, the action button opens appointment reservation.
        main.findViewById<Button>(R.id.action_btn).performClick()
        started(main, AppointmentReservationActivity::class.java.name)
    }

    /**
     * Uses launchMain rather than launchHome, because the dialog must be counted while the main
     * looper runs freely.
     */
    @Test
    fun rejectedRequestDialogShowsOnceAndFinishMarksItRead() {
        val main = launchMain("4040404040")
        val dialogs = { home(main).childFragmentManager.fragments.filterIsInstance<RejectedRequestDialog>() }
        // The main looper runs as on a device (not in 20 ms steps), until both status answers are in.
        val end = System.currentTimeMillis() + 3000
        // The loop idles the main looper with 1 ms sleeps for 3 seconds. A dialog added once per
        // status answer would show up here as a size of 2.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(1) }
        assertEquals(1, dialogs().size)
        // The dialog's title carries the patient's name as sent by the backend.
        assertTrue(dialogs()[0].dialog!!.findViewById<TextView>(R.id.tv_title).text.contains("فهد"))
        dialogs()[0].dialog!!.findViewById<View>(R.id.btn_finish).performClick()
        assertTrue(idleUntil { dialogs().isEmpty() })
        // Finishing writes is_notified = 1 to the backend, the value that keeps the dialog from
        // returning.
        assertEquals(1, api.patient("4040404040").request.is_notified)
        main.findViewById<SwipeRefreshLayout>(R.id.sr).pull()
        // A pull after the two launch calls makes the third request-status call.
        assertTrue(idleUntil { api.log().count { it.endsWith("request-status") } >= 3 })
        // The dialog gets 500 ms to appear after the third answer; none must.
        idleFor(500)
        assertTrue(dialogs().isEmpty())
    }

    /**
     * No token is available when home launches, so the test feeds one through the view model.
     */
    @Test
    fun pushTokenFailureSavesNothingAndATokenReachesTheStandIn() {
        launchHome("3030303030")
        idleFor(500)
        // In the first 500 ms, no fcm-tokens request was logged.
        assertFalse(api.log().any { it.endsWith("fcm-tokens") })
        // takeIf treats an empty stored token the same as none.
        assertNull(prefs.getFCMToken()?.takeIf { it.isNotEmpty() })
        // The view model is taken from Koin's global context, so this call goes through its real
        // save path.
        GlobalContext.get().koin.get<HomeViewModel>().saveFirebaseToken("token-made-in-test")
        assertTrue(idleUntil { prefs.getFCMToken() == "token-made-in-test" })
        // The backend patient must hold the token as well as the preferences.
        assertTrue(api.patient("3030303030").fcm_tokens.contains("token-made-in-test"))
    }
}
