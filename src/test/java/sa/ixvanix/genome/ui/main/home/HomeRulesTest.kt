/*
 * Drives the home actions' screens, mostly built directly with Robolectric, through their refusals
 * and error paths. loading reads BaseActivity's private pd dialog by reflection, so tests can show
 * that each failure hides the progress dialog. payScreen opens PaymentActivity for a lab test id.
 * checkout runs the online payment round trip and answers it with either the checkout screen's own
 * result or a paid result built in the test. The other tests cover the obligations choices,
 * dialogs on recreated screens, checks on a gallery receipt, and a visit refused outside lab
 * hours.
 */
package sa.ixvanix.genome.ui.main.home

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.oppwa.mobile.connect.provider.Transaction
import com.oppwa.mobile.connect.provider.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsActivity
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.confirm.ConfirmedPaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.CameraGalleryDialog
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions.RegionsDialog
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Rules and error paths of the home jobs: checkout outcomes, receipt checks, obligation choices, visit refusals. */
class HomeRulesTest : AppTest() {

    /**
     * The field is looked up by the name "pd" on BaseActivity, so renaming it there breaks every
     * check that uses this helper.
     */
    private fun loading(screen: BaseActivity) =
        (BaseActivity::class.java.getDeclaredField("pd").apply { isAccessible = true }.get(screen) as Dialog).isShowing

    private fun payScreen(labId: String): PaymentActivity {
        // The lab test id goes in as the plain "labId" extra; the screen counts as loaded once the
        // account number text is filled.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, Intent().putExtra("labId", labId)).setup().get()
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_account_number).text.isNotEmpty() })
        return pay
    }

    /** Pays online and hands back the checkout's answer: the stand-in's (cancelled), or, when [paid], a paid one made here. */
    private fun checkout(pay: PaymentActivity, paid: Boolean = false, beforeAnswer: () -> Unit = {}) {
        pay.findViewById<View>(R.id.done_btn).performClick()
        // followForResult returns the started checkout screen and the request intent, which are
        // needed to send the answer back.
        val (sheet, request) = followForResult(pay, CheckoutActivity::class.java)
        // beforeAnswer runs between the checkout's start and its answer, so a test can change the
        // store while the payment is in flight.
        beforeAnswer()
        if (!paid) returnResult(pay, request, sheet)
        else shadowOf(pay).receiveResult(request, CheckoutActivity.RESULT_OK, Intent()
            .putExtra(CheckoutActivity.CHECKOUT_RESULT_TRANSACTION, Transaction(TransactionType.SYNC))
            .putExtra(CheckoutActivity.CHECKOUT_RESULT_RESOURCE_PATH, "/v1/checkouts/payment"))
    }

    @Test
    fun onlineCheckoutOutcomesAndRefusedPayments() {
        loginAs("2020202020")
        val pay = payScreen("9201")
        pay.findViewById<View>(R.id.rb_mada).performClick()
        checkout(pay)
        assertTrue(idleUntil { pay.getString(R.string.process_canceled) in messages(pay) })
        // After choosing mada, every checkout the store created names lab test 9201 with online
        // value 3.
        assertTrue(api.store().checkouts.values.all { it.lab_test == "9201" && it.online == 3 })
        assertFalse(loading(pay))

        checkout(pay, paid = true)
        // A RESULT_OK answer alone still ends in paid_failed while the store shows the test
        // unpaid, so the outcome follows the store.
        assertTrue(idleUntil { pay.getString(R.string.paid_failed) in messages(pay) })
        // This time the checkouts are marked paid and the lab test's payment_status set to 3
        // before answering, which leads to the confirmation screen and sets the payment flag in
        // prefs.
        checkout(pay, paid = true) {
            synchronized(api.store()) {
                api.store().checkouts.values.forEach { it.paid = true }
                api.store().labTest(api.patient("2020202020"), "9201").payment_status = 3
            }
        }
        followForResult(pay, ConfirmedPaymentActivity::class.java)
        assertTrue(prefs.getPayment())

        val under = payScreen("9202")
        under.findViewById<View>(R.id.rb_stc).performClick()
        under.findViewById<View>(R.id.done_btn).performClick()
        // For lab test 9202 the stc payment is refused at once with the text the API returns, and
        // the loading dialog is closed.
        assertTrue(idleUntil { "تم سداد قيمة هذا الفحص أو أنها قيد المراجعة" in messages(under) })
        assertFalse(loading(under))
    }

    @Test
    fun payingSeveralSendsOnlyTheObligationsSignedSinceTheLastConfirm() {
        loginAs("1010101010")
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        // Page 1 of the pager is shown; page() then takes the last fragment, which holds that page
        // once both pages exist.
        payments.findViewById<ViewPager2>(R.id.vp_test).setCurrentItem(1, false)
        val page = { payments.supportFragmentManager.fragments.last().requireView() }
        // Waits until both pages exist and the shown page lists two tests.
        assertTrue(idleUntil { payments.supportFragmentManager.fragments.size == 2 && page().findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 2 })
        row(page().findViewById(R.id.rv), 0).performClick()
        val (obligation, request) = followForResult(payments, ObligationActivity::class.java)
        assertTrue(idleUntil { obligation.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
        obligation.findViewById<View>(R.id.tv_accept).performClick()
        obligation.findViewById<View>(R.id.accept_btn).performClick()
        returnResult(payments, request, obligation)
        page().findViewById<View>(R.id.done_btn).performClick()
        // Confirming the one signed obligation removes it from the list, leaving one row.
        assertTrue(idleUntil { page().findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 1 })
        // the other test is still to sign: done with nothing new signed sends nothing
        page().findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { payments.getString(R.string.approve_at_least_obligations) in messages(payments) })
        // Exactly one confirm POST was sent, so the second done sent nothing.
        assertEquals(1, api.log().count { it.startsWith("POST") && it.endsWith("confirm") })
    }

    @Test
    fun aDialogOpenWhenItsScreenIsRemadeCloses() {
        // a rotation remakes the screen and its open dialog, which has lost its caller
        loginAs("2020202020")
        // The controller is kept so that recreate() can be called; after that, get() returns the
        // new instance, so pay.get() is called again each time.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, Intent().putExtra("labId", "9201")).setup()
        assertTrue(idleUntil { pay.get().findViewById<TextView>(R.id.tv_account_number).text.isNotEmpty() })
        pay.get().findViewById<View>(R.id.transaction_attachment).performClick()
        assertTrue(idleUntil { pay.get().supportFragmentManager.fragments.any { it is CameraGalleryDialog } })
        pay.recreate()
        assertTrue(idleUntil { pay.get().supportFragmentManager.fragments.none { it is CameraGalleryDialog } })

        val main = launchHome("3030303030")
        main.findViewById<View>(R.id.action_btn).performClick()
        // The intent the action button started is used to build the screen through a controller so
        // it can be recreated.
        val visit = Robolectric.buildActivity(TestSamplingActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        visit.get().findViewById<View>(R.id.tv_area).performClick()
        assertTrue(idleUntil { visit.get().supportFragmentManager.fragments.any { it is RegionsDialog } })
        visit.recreate()
        assertTrue(idleUntil { visit.get().supportFragmentManager.fragments.none { it is RegionsDialog } })
    }

    @Test
    fun receiptFromTheGalleryIsCheckedForTypeAndSize() {
        loginAs("2020202020")
        val pay = payScreen("9201")
        // Granting the storage permission lets the gallery path go on without a permission
        // request.
        shadowOf(pay.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        pay.findViewById<View>(R.id.rb_bank).performClick()
        // choose writes a file of the given size to the cache dir, opens the attachment dialog,
        // taps gallery and answers the GET_CONTENT request with that file's URI.
        fun choose(name: String, bytes: Int) {
            val file = File(pay.cacheDir, name).apply { writeBytes(ByteArray(bytes)) }
            pay.findViewById<View>(R.id.transaction_attachment).performClick()
            idleFor(10)
            // last() takes the newest dialog fragment opened by this tap.
            val dialog = pay.supportFragmentManager.fragments.filterIsInstance<CameraGalleryDialog>().last()
            dialog.dialog!!.findViewById<View>(R.id.btn_gallery).performClick()
            val gallery = shadowOf(pay).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
            shadowOf(pay).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idleFor(10)
        }
        // Worked cases: a 1000-byte pdf is refused for its type, a 9,000,000-byte png for its
        // size, and a 2000-byte png is accepted and shown by name.
        choose("report.pdf", 1000)
        assertEquals("نوع ملف غير مدعوم", ShadowToast.getTextOfLatestToast())
        choose("huge.png", 9_000_000)
        assertEquals("تم تجاوز الحد الأقصى لحجم الملف", ShadowToast.getTextOfLatestToast())
        // After the two refused files the attachment card is still hidden.
        assertEquals(View.GONE, pay.findViewById<View>(R.id.cv_attachment).visibility)
        choose("receipt.png", 2000)
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.cv_attachment).visibility)
        assertEquals("receipt.png", pay.findViewById<TextView>(R.id.tv_attachment_name).text.toString())
    }

    @Test
    fun anUntickedObligationDoesNotCountAndSeveralAcceptedOpenThePaymentsList() {
        loginAs("1010101010")
        val list = Robolectric.buildActivity(RequestObligationsActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // open taps a row, ticks the acceptance only when asked, presses accept and hands the
        // screen's result back to the list.
        fun open(pos: Int, tick: Boolean) {
            row(rv, pos).performClick()
            val (obligation, request) = followForResult(list, ObligationActivity::class.java)
            assertTrue(idleUntil { obligation.findViewById<TextView>(R.id.tv_obligation_name).text.isNotEmpty() })
            if (tick) obligation.findViewById<View>(R.id.tv_accept).performClick()
            obligation.findViewById<View>(R.id.accept_btn).performClick()
            returnResult(list, request, obligation)
        }
        open(0, false)
        // Accepting without the tick leaves the row unchecked, and done is then refused with
        // approve_at_least_obligations.
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.img_check).visibility)
        list.findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { list.getString(R.string.approve_at_least_obligations) in messages(list) })
        open(0, true)
        open(1, true)
        list.findViewById<View>(R.id.done_btn).performClick()
        // With both rows ticked, done starts PaymentsActivity and the store sets the request
        // status to 5.
        started(list, PaymentsActivity::class.java.name)
        assertEquals(5, api.patient("1010101010").request.request_status)
    }

    @Test
    fun aVisitOutsideTheLabHoursIsRefusedAndTheLoadingGoes() {
        val main = launchHome("3030303030")
        main.findViewById<View>(R.id.action_btn).performClick()
        val screen = follow(main, TestSamplingActivity::class.java)
        // The screen is polled until the working days text has loaded, so the date and time checks
        // have hours to compare against.
        assertTrue(idleUntil { idleFor(20); screen.findViewById<TextView>(R.id.tv_working_days).text.isNotEmpty() })
        val sunday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        screen.findViewById<View>(R.id.img_calender).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(sunday.year, sunday.monthValue - 1, sunday.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.findViewById<View>(R.id.img_time).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(16, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(idleUntil { "الموعد خارج أوقات عمل المختبر" in messages(screen) })
        assertFalse(loading(screen))
        // The refusal leaves the patient's first lab test with no reservation in the store.
        assertEquals(null, api.patient("3030303030").lab_tests[0].reservation)
    }
}
