/*
 * Drives each home tile's screen (lab tests, signed obligations, reports and insurance letters)
 * through a full job against the `api` backend, using helpers inherited from TabsTest. Each test
 * opens a tile, waits for paged lists whose second backend page must also load (12 items at 10 a
 * page), acts on rows, and then checks both the backend store and the refreshed list. Where a
 * screen starts a child activity for a result, the test builds the child itself and returns its
 * result to the parent by hand. Insurance letters are deleted by a synthetic swipe gesture
 * followed by a tap.
 */
package sa.ixvanix.genome.ui.main.home.tabs

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersActivity
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog.InsuranceLabTestsDialog
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsActivity
import sa.ixvanix.genome.ui.main.home.tabs.reports.DeleteReportDialog
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsPagedListAdapter
import java.io.File

/** One run a job, from the launcher's home tiles through the screens, against the stand-in. */
class TabsJobsTest : TabsTest() {

    @Test
    fun labTestsTabsLeadEachRowToItsStep() {
        val id = "1010101010"
        // Status 8 on 9101 is what the red sampling-text check below relies on.
        synchronized(api.store()) { api.store().labTest(api.patient(id), "9101").status = 8 }
        val labs = openTile(id, R.id.cv_checks, TestLabsActivity::class.java)
        // Approved: nothing yet; not approved: 9001 and 9002, whose obligation must be signed first.
        assertTrue(idleUntil { page(labs, R.id.tl_tests, 0).findViewById<View>(R.id.no_medical_examinations).isShown })
        // The tabs are approved (0), not approved (1) and previous (2).
        val notApproved = page(labs, R.id.tl_tests, 1).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { notApproved.adapter?.itemCount == 2 })
        // The row is picked by its displayed test name, not by position, so list order does not
        // matter.
        row(notApproved, R.id.tv_name, testName(id, "9001")).performClick()
        val toSign = started(labs, ObligationActivity::class.java)
        assertEquals("9001", toSign.getStringExtra(ObligationActivity.OBLIGATION_ID))
        // The obligation screen is built from the intent the lab list sent, and its result is
        // returned by hand below.
        val sign = Robolectric.buildActivity(ObligationActivity::class.java, toSign).setup().get()
        assertTrue(idleUntil { sign.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
        sign.findViewById<CheckBox>(R.id.tv_accept).performClick()
        sign.findViewById<View>(R.id.accept_btn).performClick()
        shadowOf(labs).receiveResult(toSign, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        // Signing approves 9001 on the backend, after which the lab list must reload both tabs.
        assertTrue(idleUntil { synchronized(api.store()) { api.store().labTest(api.patient(id), "9001").is_approved } })
        // The success toast confirms that the approval reached the screen's result handling.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "تمت الموافقة على الإقرارات بنجاح" })
        assertTrue(idleUntil { notApproved.adapter?.itemCount == 1 })
        // Approved now lists 9001, unpaid: its row leads to its payment.
        val approved = page(labs, R.id.tl_tests, 0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { approved.isShown && approved.adapter?.itemCount == 1 })
        row(approved, R.id.tv_name, testName(id, "9001")).performClick()
        assertEquals("9001", started(labs, PaymentActivity::class.java).getStringExtra(PaymentActivity.ID))
        // Previous: 12 tests over two pages of the stand-in (10 a page); a done test leads to its sampling step.
        val previous = page(labs, R.id.tl_tests, 2).findViewById<RecyclerView>(R.id.rv)
        val adapter = paged(previous)
        // More than 10 items means the second backend page has started arriving.
        assertTrue(idleUntil { adapter.itemCount > 10 })
        // One row reused for 9101, not sampled (status 8), then 9102, results ready: red for the first only.
        val rows = adapter as TestLabsPagedListAdapter
        // One holder, created outside the list, is bound to position 0 and then to position 1. The
        // colour set for row 0 must therefore be replaced when row 1 is bound, not merely left
        // behind.
        val reused = rows.createViewHolder(previous, rows.getItemViewType(0))
        for ((i, red) in listOf(0 to true, 1 to false)) {
            rows.bindViewHolder(reused, i)
            assertEquals(red, reused.itemView.findViewById<TextView>(R.id.tv_sampling).currentTextColor == labs.getColor(R.color.color_ed5e5e))
        }
        // Laying out and tapping the last row also brings the list to its full count before the
        // count is checked.
        row(previous, adapter.itemCount - 1).performClick()
        assertEquals(12, adapter.itemCount)
        // The last previous test, 9112, opens sampling with its id.
        assertEquals("9112", started(labs, TestSamplingActivity::class.java).getStringExtra(TestSamplingActivity.ID))
    }

    @Test
    fun signedObligationsListIsPagedAndOpensTheSignedFile() {
        val id = "1010101010"
        val screen = openTile(id, R.id.cv_medical_commitments, ObligationsActivity::class.java)
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        val adapter = paged(rv)
        assertTrue(idleUntil { adapter.itemCount > 10 })
        val last = row(rv, adapter.itemCount - 1)
        assertEquals(12, adapter.itemCount)
        // The expected item is built by the store from the 12th signed obligation, the last row in
        // the list.
        val signed = synchronized(api.store()) { api.patient(id).let { api.store().obligationItem(it, it.obligations[11]) } }
        assertEquals(signed["lab_test_name"], last.findViewById<TextView>(R.id.tv_name).text.toString())
        last.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The row opens the signed file at the backend's base URL plus the item's relative url.
        assertEquals(api.url() + signed["url"], open.dataString)
    }

    @Test
    fun reportsUploadOpenAndDeleteShowOnTheStandIn() {
        val id = "1010101010"
        val reports = openTile(id, R.id.cv_reports, ReportsActivity::class.java)
        val rv = reports.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { paged(rv).itemCount > 10 })
        // Upload: the storage permission is asked and granted, the picker answers with a PDF made here.
        val pdf = File(reports.cacheDir, "blood-count-2024.pdf").apply { writeText("%PDF-1.4\n% blood count\n%%EOF\n") }
        reports.findViewById<View>(R.id.upload_reports_btn).performClick()
        // Upload first asks for READ_EXTERNAL_STORAGE and starts nothing else until the result
        // arrives.
        assertEquals(READ_EXTERNAL_STORAGE, shadowOf(reports).lastRequestedPermission.requestedPermissions[0])
        shadowOf(reports.application).grantPermissions(READ_EXTERNAL_STORAGE)
        // The permission result is delivered by calling the handler directly, after the shadow
        // grant, so any permission check the screen makes also passes.
        reports.onRequestPermissionsResult(123, arrayOf(READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(reports).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(reports).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // The upload adds a 13th report on the backend, placed first.
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).reports.size == 13 } })
        assertEquals(pdf.name, api.patient(id).reports[0].name)
        assertTrue(idleUntil { rv.isShown && paged(rv).itemCount == 13 })
        assertEquals(pdf.name, row(rv, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        // Open: the row asks the stand-in for the report and opens its file.
        shadowOf(reports).clearNextStartedActivities()
        row(rv, 0).performClick()
        assertTrue(idleUntil { shadowOf(reports).peekNextStartedActivity() != null })
        // The expected URL comes from the store's view of the newest report.
        val url = synchronized(api.store()) { api.store().report(api.patient(id).reports[0])["url"] }
        assertEquals(api.url() + url, shadowOf(reports).nextStartedActivity.dataString)
        // Delete: the row's bin asks first; confirming deletes it on the stand-in and reloads the list.
        row(rv, 0).findViewById<View>(R.id.delete).performClick()
        // Only the wait is done here; single() below fails unless exactly one delete dialog
        // exists.
        idleUntil { reports.supportFragmentManager.fragments.any { it is DeleteReportDialog } }
        val dialog = reports.supportFragmentManager.fragments.filterIsInstance<DeleteReportDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).reports.none { it.name == pdf.name } } })
        assertTrue(idleUntil { rv.isShown && paged(rv).itemCount == 12 })
        // After the delete, the first row shows whatever report the backend now lists first.
        assertEquals(api.patient(id).reports[0].name, row(rv, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun insuranceLettersRequestDownloadAndSwipeToDelete() {
        val id = "1010101010"
        val letters = openTile(id, R.id.cv_insurance_letter, InsuranceLettersActivity::class.java)
        // Previous request: 12 letters over two pages.
        val previous = page(letters, R.id.tl_insurance, 1).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { paged(previous).itemCount > 10 })
        // Laying out the last row pulls in the rest of the paged list before the count of 12 is
        // checked.
        row(previous, paged(previous).itemCount - 1)
        assertEquals(12, paged(previous).itemCount)
        // Current request: none yet; the add button lists its tests, one is ticked and requested.
        val current = page(letters, R.id.tl_insurance, 0)
        assertTrue(idleUntil { current.findViewById<View>(R.id.no_medical_examinations).isShown })
        current.findViewById<View>(R.id.add_btn).performClick()
        // The add button opens a dialog listing the current request's tests.
        idleUntil { letters.supportFragmentManager.fragments.any { it is InsuranceLabTestsDialog } }
        val dialog = letters.supportFragmentManager.fragments.filterIsInstance<InsuranceLabTestsDialog>().single().requireView()
        val tests = dialog.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { tests.isShown && paged(tests).itemCount == 2 })
        // Only 9001's checkbox is ticked, so the new letter must cover only that test.
        row(tests, R.id.tv_name, testName(id, "9001")).findViewById<View>(R.id.checkbox).performClick()
        dialog.findViewById<View>(R.id.btn_add).performClick()
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).insurance_letters.size == 13 } })
        // The new letter is stored first, with the one ticked test id.
        assertEquals(listOf("9001"), api.patient(id).insurance_letters[0].lab_tests)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "تم طلب خطاب التأمين بنجاح" })
        val rv = current.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.isShown && paged(rv).itemCount == 1 })
        // Download opens the letter's file.
        shadowOf(letters).clearNextStartedActivities()
        // The row's download button opens the letter's file URL, checked against the store.
        row(rv, 0).findViewById<View>(R.id.download).performClick()
        val url = synchronized(api.store()) { api.store().letter(api.patient(id).insurance_letters[0])["url"] }
        assertEquals(api.url() + url, shadowOf(letters).nextStartedActivity.dataString)
        // Swiping the row open and tapping its delete button deletes it on the stand-in.
        swipeOpenAndTapButton(rv, 0)
        assertTrue(idleUntil { synchronized(api.store()) { api.patient(id).insurance_letters.size == 12 } })
        // The delete confirmation is found as text anywhere in the window, not through a toast.
        assertTrue(idleUntil { shows(letters.window.decorView, "تم حذف خطاب التأمين") })
        assertTrue(idleUntil { current.findViewById<View>(R.id.no_medical_examinations).isShown })
    }

    /** A finger drags the row leftwards past its button, lifts, then taps the button left in view. */
    private fun swipeOpenAndTapButton(rv: RecyclerView, position: Int) {
        val item = row(rv, position)
        // All touches share the row's vertical middle, so they stay on that one row.
        val y = item.top + item.height / 2f
        // The drag starts 10 px inside the list's right edge; with a width of 1080 that is x =
        // 1070, ending at 1070 - 648 = 422.
        val start = rv.width - 10f
        // Every event in the gesture shares this down time, as one continuous touch sequence
        // needs.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        // Drawing the list into an off-screen bitmap runs its draw-time steps, as a frame on
        // screen would.
        fun frame() { rv.draw(Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888))) }
        touch(MotionEvent.ACTION_DOWN, start)
        // A short first move of 40 px precedes the long one, so the list first sees a small drag
        // and then the full 60 % of its width.
        touch(MotionEvent.ACTION_MOVE, start - 40)
        touch(MotionEvent.ACTION_MOVE, start - rv.width * 0.6f)
        frame()
        // Lifting at the dragged-to point, followed by a 500 ms settle, leaves the row swiped
        // open.
        touch(MotionEvent.ACTION_UP, start - rv.width * 0.6f)
        idleFor(500)
        frame()
        // The tap lands 10 px inside the row's right edge, where the swipe leaves the delete
        // button showing.
        touch(MotionEvent.ACTION_DOWN, item.right - 10f)
        touch(MotionEvent.ACTION_UP, item.right - 10f)
    }
}
