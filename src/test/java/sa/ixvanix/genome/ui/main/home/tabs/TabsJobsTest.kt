package sa.ixvanix.genome.ui.main.home.tabs

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsActivity

/** One run a job, from the launcher's home tiles through the screens, against the stand-in. */
class TabsJobsTest : TabsTest() {

    @Test
    fun labTestsTabsLeadEachRowToItsStep() {
        val id = "1010101010"
        val labs = openTile(id, R.id.cv_checks, TestLabsActivity::class.java)
        // Approved: nothing yet; not approved: 9001 and 9002, whose obligation must be signed first.
        assertTrue(idleUntil { page(labs, R.id.tl_tests, 0).findViewById<View>(R.id.no_medical_examinations).isShown })
        val notApproved = page(labs, R.id.tl_tests, 1).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { notApproved.adapter?.itemCount == 2 })
        row(notApproved, R.id.tv_name, testName(id, "9001")).performClick()
        val toSign = started(labs, ObligationActivity::class.java)
        assertEquals("9001", toSign.getStringExtra(ObligationActivity.OBLIGATION_ID))
        val sign = Robolectric.buildActivity(ObligationActivity::class.java, toSign).setup().get()
        assertTrue(idleUntil { sign.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
        sign.findViewById<CheckBox>(R.id.tv_accept).performClick()
        sign.findViewById<View>(R.id.accept_btn).performClick()
        shadowOf(labs).receiveResult(toSign, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        assertTrue(idleUntil { synchronized(api.store()) { api.store().labTest(api.patient(id), "9001").is_approved } })
        assertTrue(idleUntil { notApproved.adapter?.itemCount == 1 })
        // Approved now lists 9001, unpaid: its row leads to its payment.
        val approved = page(labs, R.id.tl_tests, 0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { approved.isShown && approved.adapter?.itemCount == 1 })
        row(approved, R.id.tv_name, testName(id, "9001")).performClick()
        assertEquals("9001", started(labs, PaymentActivity::class.java).getStringExtra(PaymentActivity.ID))
        // Previous: 12 tests over two pages of the stand-in (10 a page); a done test leads to its sampling step.
        val previous = page(labs, R.id.tl_tests, 2).findViewById<RecyclerView>(R.id.rv)
        val adapter = paged(previous)
        assertTrue(idleUntil { adapter.itemCount > 10 })
        row(previous, adapter.itemCount - 1).performClick()
        assertEquals(12, adapter.itemCount)
        assertEquals("9112", started(labs, TestSamplingActivity::class.java).getStringExtra(TestSamplingActivity.ID))
    }
}
