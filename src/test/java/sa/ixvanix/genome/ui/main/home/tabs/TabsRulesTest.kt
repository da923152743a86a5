/*
 * Robolectric tests that drive the home tiles' screens (lab tests, obligations, reports, insurance
 * letters, appointments and payments) through their error and edge paths, using the page, row and
 * paged helpers of TabsTest. Failures are made in two ways: by setting the shadow
 * ConnectivityManager's active network to null, or by emptying the api store's token map for the
 * length of a block. Each test launches the home screen for one ID number, turns started intents
 * into Robolectric activities, and polls with idleUntil before asserting, because loads finish
 * asynchronously. Results are checked both in the views and in api.log() and the store's patient
 * records.
 */
package sa.ixvanix.genome.ui.main.home.tabs

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sa.ixvanix.genome.R
import com.google.android.material.tabs.TabLayout
import sa.ixvanix.genome.ui.main.appointments.AppointmentsFragment
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsFragment
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.main.profile.ProfileFragment
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsActivity
import sa.ixvanix.genome.ui.main.home.launchHome
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersActivity
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog.InsuranceLabTestsDialog
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsActivity
import sa.ixvanix.genome.ui.main.home.tabs.reports.DeleteReportDialog
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity
import java.io.File

/** The rules and error paths the tabs jobs rest on. */
class TabsRulesTest : TabsTest() {

    /**
     * Looked up again on each access from the application context; its shadow is switched between
     * null and the saved network info to take the app offline and back.
     */
    private val cm get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)

    /** The stand-in forgets every session while [block] runs (its answers are 401). */
    private fun sessionLost(block: () -> Unit) {
        // Copies the tokens before clearing them, all under the store's lock, so the copy survives
        // the clear and no other thread sees a half-emptied map.
        val saved = synchronized(api.store()) { HashMap(api.store().tokens).also { api.store().tokens.clear() } }
        // The finally restores the saved tokens even when an assertion inside block throws, so
        // later steps still have a session; putAll only adds, so any tokens created during block
        // stay as well.
        try { block() } finally { synchronized(api.store()) { api.store().tokens.putAll(saved) } }
    }

    /**
     * Waits for an InsuranceLabTestsDialog among the activity's fragments, then returns its view;
     * single() fails the test if there is none or more than one.
     */
    private fun dialogView(activity: androidx.fragment.app.FragmentActivity): View {
        // The wait's result is not asserted; if the dialog never appears, single() on the next
        // line throws instead.
        idleUntil { activity.supportFragmentManager.fragments.any { it is InsuranceLabTestsDialog } }
        return activity.supportFragmentManager.fragments.filterIsInstance<InsuranceLabTestsDialog>().single().requireView()
    }

    /**
     * Each screen starts offline, so each tab first shows its retry row; the loop restores the
     * network, taps retry, checks the tab's content and then drops the network again.
     */
    @Test
    fun testListsComeBackAfterARetryOnceOnline() {
        val main = launchHome("2020202020")
        // Kept so the real network info can be put back before each retry.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        main.findViewById<View>(R.id.cv_checks).performClick()
        val labs = follow(main, TestLabsActivity::class.java)
        // Built directly rather than from a tile, and created while the network is still null, so
        // its tabs fail their first load like the lab tests' tabs do.
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        // Approved has three tests, not approved none: after the retry, the list or the empty text shows,
        // on the lab tests' tabs and on paying several tests'.
        for (screen in listOf(labs, payments)) for ((tab, content) in listOf(0 to R.id.rv, 1 to R.id.no_medical_examinations)) {
            val page = page(screen, R.id.tl_tests, tab)
            val retry = page.findViewById<View>(R.id.ll_retry)
            assertTrue(idleUntil { retry.isShown })
            shadowOf(cm).setActiveNetworkInfo(network)
            retry.performClick()
            // The message names the activity and the tab, so a failure can be told apart among the
            // four runs (two screens times two tabs).
            assertTrue("${screen.localClassName} tab $tab", idleUntil { page.findViewById<View>(content).isShown })
            assertFalse(retry.isShown)
            // Back offline, so the next iteration starts from the same state as the first.
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /**
     * Each paged screen is opened with no session, so its first load fails and shows ll_retry;
     * retrying once the tokens are back must show a non-empty list and hide the retry row.
     */
    @Test
    fun pagedListsOfferARetryAfterAFailedLoad() {
        val main = launchHome("1010101010")
        // root is a lambda because the screen or page it reaches is only assigned inside open;
        // reading it earlier would touch an uninitialized lateinit.
        fun retried(root: () -> View, open: () -> Unit) {
            // open runs inside sessionLost, and the retry row must appear before the tokens
            // return, so the failure seen is the one caused by the cleared session.
            sessionLost { open(); assertTrue(idleUntil { root().findViewById<View>(R.id.ll_retry).isShown }) }
            val retry = root().findViewById<View>(R.id.ll_retry)
            retry.performClick()
            val rv = root().findViewById<RecyclerView>(R.id.rv)
            // paged() takes the PagingDataAdapter out of the ConcatAdapter, so itemCount counts
            // data rows only, not the load-state header or footer.
            assertTrue(idleUntil { rv.isShown && paged(rv).itemCount > 0 })
            assertFalse(retry.isShown)
        }
        // Each open lambda below reassigns it and the root lambdas read it, so this one variable
        // serves obligations, reports and then my payments.
        lateinit var screen: Activity
        retried({ screen.window.decorView }) {
            main.findViewById<View>(R.id.cv_medical_commitments).performClick()
            screen = follow(main, ObligationsActivity::class.java)
        }
        retried({ screen.window.decorView }) {
            main.findViewById<View>(R.id.cv_reports).performClick()
            screen = follow(main, ReportsActivity::class.java)
        }
        lateinit var letters: InsuranceLettersActivity
        // Tab 1 of the insurance letters loads as the screen opens; the add dialog reached from
        // tab 0 gets its own check next.
        retried({ page(letters, R.id.tl_insurance, 1) }) {
            main.findViewById<View>(R.id.cv_insurance_letter).performClick()
            letters = follow(main, InsuranceLettersActivity::class.java)
        }
        // The dialog's test list is paged too, so opening it with no session makes the dialog's
        // own load fail.
        retried({ dialogView(letters) }) { page(letters, R.id.tl_insurance, 0).findViewById<View>(R.id.add_btn).performClick() }
        main.findViewById<View>(R.id.cv_checks).performClick()
        val labs = follow(main, TestLabsActivity::class.java)
        // Tab 2 first loads with a working session; only its refresh runs without one, so a failed
        // reload, and not just a failed first load, must bring the retry row back.
        val previous = page(labs, R.id.tl_tests, 2)
        assertTrue(idleUntil { paged(previous.findViewById(R.id.rv)).itemCount > 0 })
        retried({ previous }) { paged(previous.findViewById(R.id.rv)).refresh() }

        val appointments = openSection<AppointmentsFragment>(main, R.id.nav_appointments)
        appointments.requireView().findViewById<TabLayout>(R.id.tl_appointments).getTabAt(1)!!.select()
        // A lambda, so each call finds the current PastAppointmentsFragment's view rather than one
        // captured before the pager created it.
        val past = { appointments.childFragmentManager.fragments.first { it is PastAppointmentsFragment }.requireView() }
        // Also waits for the upcoming-appointments request in the log, so that request has been
        // made before the session is cleared for the past list's refresh.
        assertTrue(idleUntil { appointments.childFragmentManager.fragments.any { it is PastAppointmentsFragment && it.view != null } &&
            paged(past().findViewById(R.id.rv)).itemCount > 0 && api.log().contains("GET patient/v1/booking-appointments/upcoming") })
        retried(past) { paged(past().findViewById(R.id.rv)).refresh() }
        // Counts the profile loads so far, so the wait below passes only on a new GET
        // patient/v1/me made by opening the profile.
        val users = api.log().count { it == "GET patient/v1/me" }
        val profile = openSection<ProfileFragment>(main, R.id.nav_profile).requireView()
        assertTrue(idleUntil { api.log().count { it == "GET patient/v1/me" } > users })
        // The profile fragment lives in main, so the payments screen its row starts is followed
        // from main.
        retried({ screen.window.decorView }) {
            profile.findViewById<View>(R.id.cl_payments).performClick()
            screen = follow(main, MyPaymentsActivity::class.java)
        }
    }

    /**
     * In the approved tab, tapping positions 0 and 2 (tests 9201 and 9203) must start
     * PaymentActivity with that id in PaymentActivity.ID; tapping position 1 (9202) must start
     * nothing.
     */
    @Test
    fun approvedRowsGoToPaymentWhenUnpaidOrRejectedAndNowhereWhileUnderReview() {
        val id = "2020202020"
        val main = launchHome(id)
        main.findViewById<View>(R.id.cv_checks).performClick()
        val labs = follow(main, TestLabsActivity::class.java)
        val rv = page(labs, R.id.tl_tests, 0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.isShown && rv.adapter?.itemCount == 3 })
        for ((position, test, opens) in listOf(Triple(0, "9201", true), Triple(1, "9202", false), Triple(2, "9203", true))) {
            val row = row(rv, position)
            assertEquals(testName(id, test), row.findViewById<TextView>(R.id.tv_name).text.toString())
            row.performClick()
            // started() checks the intent's class, and reading nextStartedActivity removes it from
            // the queue, so the check for the next row starts from an empty queue.
            if (opens) assertEquals(test, started(labs, PaymentActivity::class.java).getStringExtra(PaymentActivity.ID))
            else assertNull(shadowOf(labs).nextStartedActivity)
        }
    }

    /**
     * Accept is tapped with the checkbox unticked: the result passed back to the lab tests screen
     * must cause no confirm request, and the tab keeps both of its rows.
     */
    @Test
    fun anObligationLeftUntickedConfirmsNothing() {
        val id = "1010101010"
        val main = launchHome(id)
        main.findViewById<View>(R.id.cv_checks).performClick()
        val labs = follow(main, TestLabsActivity::class.java)
        val rv = page(labs, R.id.tl_tests, 1).findViewById<RecyclerView>(R.id.rv)
        row(rv, R.id.tv_name, testName(id, "9002")).performClick()
        val toSign = started(labs, ObligationActivity::class.java)
        // The started intent is replayed into a Robolectric ObligationActivity, since Robolectric
        // does not launch started activities by itself.
        val sign = Robolectric.buildActivity(ObligationActivity::class.java, toSign).setup().get()
        assertTrue(idleUntil { sign.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
        assertFalse(sign.findViewById<CheckBox>(R.id.tv_accept).isChecked)
        sign.findViewById<View>(R.id.accept_btn).performClick()
        // Delivers the sign screen's result code and data to labs by hand, as a real return would.
        shadowOf(labs).receiveResult(toSign, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        // A fixed wait, because the assertion is that a request is not made, and there is nothing
        // to poll for.
        idleFor(500)
        assertFalse(api.log().contains("POST patient/v1/patient-lab-tests/confirm"))
        assertEquals(2, rv.adapter!!.itemCount)
    }

    @Test
    fun aSignedObligationReachesTheApprovedTabOfARemadeScreen() {
        val id = "1010101010"
        val main = launchHome(id)
        main.findViewById<View>(R.id.cv_checks).performClick()
        // remade once (a rotation): the pager shows the approved tab it restored
        val labs = Robolectric.buildActivity(TestLabsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            .apply { idleFor(100); recreate() }.get()
        // Tab 1 holds this patient's two tests that are not approved; 9001 is signed below.
        val rv = page(labs, R.id.tl_tests, 1).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter?.itemCount == 2 })
        row(rv, R.id.tv_name, testName(id, "9001")).performClick()
        val toSign = started(labs, ObligationActivity::class.java)
        val sign = Robolectric.buildActivity(ObligationActivity::class.java, toSign).setup().get()
        assertTrue(idleUntil { sign.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
        // performClick toggles the CheckBox to ticked, which is the difference from the previous
        // test.
        sign.findViewById<CheckBox>(R.id.tv_accept).performClick()
        sign.findViewById<View>(R.id.accept_btn).performClick()
        shadowOf(labs).receiveResult(toSign, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        // Tab 0, the approved list, must then show exactly one row.
        val approved = page(labs, R.id.tl_tests, 0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { approved.isShown && approved.adapter?.itemCount == 1 })
    }

    /**
     * The picker is faked by answering the started intent: a .txt file and an oversized png must
     * each bring a toast and no POST, a 2 KB jpg must be stored, and cancelling the delete dialog
     * must send no DELETE.
     */
    @Test
    fun reportUploadChecksTypeAndSizeAndDeleteCanBeCancelled() {
        val id = "2020202020"
        val main = launchHome(id)
        main.findViewById<View>(R.id.cv_reports).performClick()
        val reports = follow(main, ReportsActivity::class.java)
        val rv = reports.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.isShown && paged(rv).itemCount == 1 })
        // Granted up front so that tapping upload is not stopped by the storage permission.
        shadowOf(reports.application).grantPermissions(READ_EXTERNAL_STORAGE)
        fun pick(file: File) {
            reports.findViewById<View>(R.id.upload_reports_btn).performClick()
            // Answers whatever intent the upload button started with RESULT_OK and a file Uri, as
            // a picker would.
            shadowOf(reports).receiveResult(shadowOf(reports).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        pick(File(reports.cacheDir, "notes.txt").apply { writeText("not a report") })
        // The toast shown after picking the .txt file.
        assertEquals("نوع ملف غير مدعوم", ShadowToast.getTextOfLatestToast())
        // setLength sets the size to 8193 × 1024 = 8,389,632 bytes, 1 KB over 8192 KB, without
        // writing any content.
        pick(File(reports.cacheDir, "scan-large.png").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(8193L * 1024) } })
        assertEquals("تم تجاوز الحد الأقصى لحجم الملف", ShadowToast.getTextOfLatestToast())
        idleFor(500)
        // Neither refused file may reach the attachments endpoint; the half-second wait gives a
        // wrongly sent upload time to be logged.
        assertFalse(api.log().contains("POST patient/v1/attachments"))
        // An image within the limit goes up.
        pick(File(reports.cacheDir, "scan.jpg").apply { writeBytes(ByteArray(2048)) })
        // Two reports now: the one listed at the start plus the new upload.
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).reports.size == 2 } })
        // reports[0] is read as the new upload, whose stored file must have the type image/jpeg.
        assertEquals("image/jpeg", api.store().files[api.patient(id).reports[0].file]!!.type)
        // Cancel in the delete dialog deletes nothing.
        row(rv, 0).findViewById<View>(R.id.delete).performClick()
        idleUntil { reports.supportFragmentManager.fragments.any { it is DeleteReportDialog } }
        // The dialog was added to the activity's fragment manager, so its cancel button is found
        // there.
        reports.supportFragmentManager.fragments.filterIsInstance<DeleteReportDialog>().single().requireView().findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(idleUntil { reports.supportFragmentManager.fragments.none { it is DeleteReportDialog } })
        // Any DELETE in the log at all fails the test.
        assertFalse(api.log().any { it.startsWith("DELETE") })
    }

    /**
     * The dialog lists 12 tests; sending with none ticked must post nothing, and after ticking row
     * 0, the new letter must hold only that test, 9101.
     */
    @Test
    fun anInsuranceLetterIsForTheTickedTestsOnly() {
        val id = "1010101010"
        val main = launchHome(id)
        main.findViewById<View>(R.id.cv_insurance_letter).performClick()
        val letters = follow(main, InsuranceLettersActivity::class.java)
        page(letters, R.id.tl_insurance, 1).findViewById<View>(R.id.add_btn).performClick()
        val dialog = dialogView(letters)
        val tests = dialog.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { tests.isShown && paged(tests).itemCount == 12 })
        dialog.findViewById<View>(R.id.btn_add).performClick()
        idleFor(500)
        assertFalse(api.log().contains("POST patient/v1/insurance-letters"))
        // Ticking the first test ticks no other row as rows are reused while scrolling.
        row(tests, 0).findViewById<View>(R.id.checkbox).performClick()
        // Goes from 1 to 11 and then back from 11 to 0, 23 checks in all, so rows that scroll out
        // and are rebound in both directions are each checked; only position 0 may be ticked.
        for (position in (1 until 12) + (11 downTo 0))
            assertEquals("row $position", position == 0, row(tests, position).findViewById<CheckBox>(R.id.checkbox).isChecked)
        dialog.findViewById<View>(R.id.btn_add).performClick()
        // The count reaching 13 shows that the new letter was stored; insurance_letters[0] is then
        // taken to be that letter.
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).insurance_letters.size == 13 } })
        assertEquals(listOf("9101"), api.patient(id).insurance_letters[0].lab_tests)
    }

    /**
     * Tab 0 with its add dialog open, then a recreate: the restored dialog must still carry the
     * current tests title, and the page must still show its empty state.
     */
    @Test
    fun insuranceLettersRemadeByARotationKeepTheirTab() {
        val main = launchHome("1010101010")
        main.findViewById<View>(R.id.cv_insurance_letter).performClick()
        val letters = Robolectric.buildActivity(InsuranceLettersActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // the current tests' tab, for which the patient has no letter, with its add dialog open
        page(letters.get(), R.id.tl_insurance, 0).findViewById<View>(R.id.add_btn).performClick()
        dialogView(letters.get())
        // Destroys and rebuilds the activity; the controller's get() then returns the new
        // instance, which is why letters.get() is called again after it.
        letters.recreate()
        val dialog = dialogView(letters.get())
        assertEquals(letters.get().getString(R.string.current_tests), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // f0 is the tag the pager gives its first page, the same tag page() looks up; it is read
        // directly so that no tab is selected after the recreate.
        val current = letters.get().supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertTrue(idleUntil { current.findViewById<View>(R.id.no_medical_examinations).isShown })
        assertEquals(0, paged(current.findViewById(R.id.rv)).itemCount)
    }

    /**
     * Patient 4040404040 gets the empty view for obligations and for current tests, and the
     * dialog's add button turns into a back button that only closes the dialog.
     */
    @Test
    fun aPatientWithNothingSeesEmptyListsAndTheDialogOnlyGoesBack() {
        val main = launchHome("4040404040")
        main.findViewById<View>(R.id.cv_medical_commitments).performClick()
        val obligations = follow(main, ObligationsActivity::class.java)
        assertTrue(idleUntil { obligations.findViewById<View>(R.id.no_commitments).isShown })
        main.findViewById<View>(R.id.cv_insurance_letter).performClick()
        val letters = follow(main, InsuranceLettersActivity::class.java)
        page(letters, R.id.tl_insurance, 0).findViewById<View>(R.id.add_btn).performClick()
        val dialog = dialogView(letters)
        val add = dialog.findViewById<TextView>(R.id.btn_add)
        // The button's text must change to the back string once the empty list is shown.
        assertTrue(idleUntil { dialog.findViewById<View>(R.id.no_medical_examinations).isShown && add.text == letters.getString(R.string.back) })
        add.performClick()
        assertTrue(idleUntil { letters.supportFragmentManager.fragments.none { it is InsuranceLabTestsDialog } })
    }
}
