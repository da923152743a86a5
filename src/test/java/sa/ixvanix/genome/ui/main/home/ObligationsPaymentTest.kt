/*
 * Exercises the obligation-signing and single-test payment flows against the `api` backend with
 * Robolectric activities. Child activities started for a result are built with followForResult
 * and, once finished, are handed back with returnResult, so the parent's result handling runs as
 * on a device. Each flow first checks its validation message for an empty submission, then
 * completes the flow and reads the backend store to confirm what was saved. Snackbar texts are
 * read with messages(), which walks the window's views for tv_msg.
 */
package sa.ixvanix.genome.ui.main.home

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsActivity
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.confirm.ConfirmedPaymentActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsActivity
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.CameraGalleryDialog
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentActivity

/** Accepting obligations and paying one test. */
class ObligationsPaymentTest : AppTest() {

    /**
     * For this patient, the home action button leads to the obligations list, which holds two
     * tests.
     */
    @Test
    fun acceptOneObligationThenPayThatTest() {
        val main = launchHome("1010101010")
        main.findViewById<View>(R.id.action_btn).performClick()
        val list = follow(main, RequestObligationsActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter?.itemCount == 2 })
        // Tapping done before any obligation is accepted only shows approve_at_least_obligations.
        list.findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { list.getString(R.string.approve_at_least_obligations) in messages(list) })

        row(rv, 0).performClick()
        // followForResult builds the ObligationActivity from the exact intent the list sent, so
        // returnResult below can match it.
        val (obligation, request) = followForResult(list, ObligationActivity::class.java)
        assertTrue(idleUntil { obligation.findViewById<TextView>(R.id.tv_obligation_name).text == "تحليل الإكسوم الكامل" })
        obligation.findViewById<View>(R.id.tv_accept).performClick()
        // Ticking acceptance fills the signature field with the patient's full name.
        assertEquals("سارة أحمد العتيبي", obligation.findViewById<TextView>(R.id.tv_name_sign).text.toString())
        obligation.findViewById<View>(R.id.accept_btn).performClick()
        // Accepting finishes the activity; its result code and intent stay on the shadow until
        // returnResult passes them on.
        assertTrue(obligation.isFinishing)
        returnResult(list, request, obligation)
        // row() lays out row 0 again, which must now show its check mark.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.img_check).visibility)

        list.findViewById<View>(R.id.done_btn).performClick()
        // With one obligation accepted, done opens payment for that test, labId 9001.
        assertEquals("9001", started(list, PaymentActivity::class.java.name).getStringExtra("labId"))
        // The accepted obligation is stored as approval of the first lab test.
        assertTrue(api.patient("1010101010").lab_tests[0].is_approved)
    }

    @Test
    fun payOneTestByBankTransferWithACameraPhoto() {
        val main = launchHome("2020202020")
        main.findViewById<View>(R.id.action_btn).performClick()
        val pay = follow(main, PaymentActivity::class.java)
        val number = pay.findViewById<TextView>(R.id.tv_account_number)
        // The account number arrives asynchronously, so the test waits for it before tapping.
        assertTrue(idleUntil { number.text == "10000000000001" })
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_test_name).text == "فحص الأمراض الوراثية قبل الزواج" })
        // The price is a number rendered with a decimal part, for example 1200.0 followed by
        // whatever else the view appends.
        assertTrue(pay.findViewById<TextView>(R.id.tv_price).text.startsWith("1200.0"))
        // Tapping the account number, then the IBAN, each replaces the clipboard's primary clip.
        number.performClick()
        val clipboard = pay.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("10000000000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        pay.findViewById<View>(R.id.tv_iban).performClick()
        assertEquals("SA0010000000000000000001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        pay.findViewById<View>(R.id.rb_bank).performClick()
        pay.findViewById<View>(R.id.done_btn).performClick()
        // Choosing bank transfer without an attachment blocks done with attach_bank_transaction.
        assertTrue(idleUntil { pay.getString(R.string.attach_bank_transaction) in messages(pay) })

        // Camera permission is granted before the tap, so the tap goes on to the camera/gallery
        // dialog.
        shadowOf(pay.application).grantPermissions(Manifest.permission.CAMERA)
        pay.findViewById<View>(R.id.transaction_attachment).performClick()
        lateinit var dialog: CameraGalleryDialog
        assertTrue(idleUntil { pay.supportFragmentManager.fragments.filterIsInstance<CameraGalleryDialog>().firstOrNull()?.also { dialog = it } != null })
        dialog.dialog!!.findViewById<View>(R.id.btn_camera).performClick()
        // The camera button starts ACTION_IMAGE_CAPTURE for a result, which is answered by hand
        // below.
        val camera = shadowOf(pay).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // A 40x30 bitmap in the "data" extra is the thumbnail form of an image-capture result.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        shadowOf(pay).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // The returned photo must make the attachment card visible before done is tapped again.
        assertTrue(idleUntil { pay.findViewById<View>(R.id.cv_attachment).visibility == View.VISIBLE })

        pay.findViewById<View>(R.id.done_btn).performClick()
        val (confirmed, request) = followForResult(pay, ConfirmedPaymentActivity::class.java)
        // Submitting stores payment_status 2 on the patient's first lab test.
        assertEquals(2, api.patient("2020202020").lab_tests[0].payment_status)
        // Back on the confirmation screen finishes it; once its result is returned, the payment
        // screen must finish too.
        confirmed.findViewById<View>(R.id.btn_back).performClick()
        returnResult(pay, request, confirmed)
        assertTrue(pay.isFinishing)
    }

    /**
     * Only loginAs runs here, so the payments screen is built directly, without the launcher or
     * home.
     */
    @Test
    fun payingSeveralTestsListsApprovedAndNotApprovedAndEachLeadsToItsStep() {
        loginAs("1010101010")
        // With the first test approved beforehand, the approved and not-approved tabs each hold
        // one row.
        synchronized(api.store()) { api.patient("1010101010").lab_tests[0].is_approved = true }
        // remade once (a rotation): the approved tab refreshed after the confirm is the pager's restored one
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java).setup().apply { idleFor(100); recreate() }.get()
        // page(i) indexes the activity's fragments in the order the pager created them. Only page
        // 0 exists until tab 1 is shown.
        val page = { i: Int -> payments.supportFragmentManager.fragments[i].requireView() }
        assertTrue(idleUntil { payments.supportFragmentManager.fragments.size == 1 && page(0).findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 1 })
        // On the approved tab, done with nothing paid shows at_least_one_payed.
        page(0).findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { payments.getString(R.string.at_least_one_payed) in messages(payments) })
        row(page(0).findViewById(R.id.rv), 0).performClick()
        val (pay, _) = followForResult(payments, PaymentActivity::class.java)
        // The approved row opens payment for test 9001, and its name is already bound.
        assertEquals("9001", pay.intent.getStringExtra("labId"))
        assertEquals("تحليل الإكسوم الكامل", pay.findViewById<TextView>(R.id.tv_test_name).text.toString())

        // Moving to page 1 without animation creates the second fragment; the wait below checks
        // that there are now two.
        payments.findViewById<ViewPager2>(R.id.vp_test).setCurrentItem(1, false)
        assertTrue(idleUntil { payments.supportFragmentManager.fragments.size == 2 && page(1).findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 1 })
        page(1).findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { payments.getString(R.string.approve_at_least_obligations) in messages(payments) })
        row(page(1).findViewById(R.id.rv), 0).performClick()
        val (obligation, request) = followForResult(payments, ObligationActivity::class.java)
        assertTrue(idleUntil { obligation.findViewById<TextView>(R.id.tv_obligation_name).text == "فحص حاملي الأمراض الوراثية" })
        obligation.findViewById<View>(R.id.tv_accept).performClick()
        obligation.findViewById<View>(R.id.accept_btn).performClick()
        returnResult(payments, request, obligation)
        // Once the second obligation is signed, done on the not-approved page refreshes the
        // approved tab to two rows.
        page(1).findViewById<View>(R.id.done_btn).performClick()
        assertTrue(idleUntil { page(0).findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 2 })
        assertTrue(api.patient("1010101010").lab_tests[1].is_approved)
        // The request's status becomes 5, the status the home test pairs with the payment button.
        assertEquals(5, api.patient("1010101010").request.request_status)
    }
}
