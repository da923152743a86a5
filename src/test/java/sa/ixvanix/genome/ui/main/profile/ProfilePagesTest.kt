/*
 * Opens two pages from the profile section. The payments test compares each shown row with the
 * server's own payment item for the same position. It then rebinds one view holder across
 * different kinds of payment and scrolls to the end to load the rest. The story test only checks
 * that the toolbar's back button closes the page.
 */
package sa.ixvanix.genome.ui.main.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import standin.api.Store
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsActivity
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsPagedListAdapter
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryActivity
import sa.ixvanix.genome.ui.main.rows

class ProfilePagesTest : AppTest() {

    @Test
    fun myPaymentsPageInEachRowsStatusAndMethod() {
        val main = launchMain("1010101010")
        openSection<ProfileFragment>(main, R.id.nav_profile).requireView().findViewById<View>(R.id.cl_payments).performClick()
        val payments = follow(main, MyPaymentsActivity::class.java)
        val rv = payments.findViewById<RecyclerView>(R.id.rv)
        val seeded = api.patient("1010101010").payments
        // The seed must hold more than ten payments, because the end of the test expects them to
        // arrive over at least two payments requests.
        assertTrue(seeded.size > 10)
        assertTrue(idleUntil { rv.childCount > 0 })
        fun check(row: View, payment: Store.Payment) {
            assertEquals(api.store().paymentItem(api.patient("1010101010"), payment)["status_name"],
                row.findViewById<TextView>(R.id.tv_status).text.toString())
            // Bank transfers (payment_method 1) expect the bank icon. Otherwise
            // online_payment_method 1 to 4 indexes visa, apple_pay, mada and stc, so 3 gives mada,
            // and null expects no drawable.
            val icon = if (payment.payment_method == 1) R.drawable.bank
                else payment.online_payment_method?.let { listOf(R.drawable.visa, R.drawable.apple_pay, R.drawable.mada, R.drawable.stc)[it - 1] }
            // an instalment payment has no card method and so no icon of its own
            assertEquals(icon, row.findViewById<ImageView>(R.id.type).drawable?.let { shadowOf(it).createdFromResId })
            // A receipt link replaces the price only for a payment that is not a bank transfer and
            // has status 3.
            val receipt = payment.payment_method != 1 && payment.status == 3
            assertEquals(receipt, row.findViewById<View>(R.id.tv_receipt).visibility == View.VISIBLE)
            assertEquals(!receipt, row.findViewById<View>(R.id.tv_price).visibility == View.VISIBLE)
            if (receipt) {
                row.findViewById<View>(R.id.tv_receipt).performClick()
                // The invoice opens at the server's base URL plus invoice_url, so invoice_url is
                // relative.
                assertEquals(api.url() + api.store().paymentItem(api.patient("1010101010"), payment)["invoice_url"], shadowOf(payments).nextStartedActivity.dataString)
            }
        }
        // Adapter positions map straight onto the seeded list, so the list must keep the seed's
        // order.
        rv.rows().forEach { check(it, seeded[rv.getChildAdapterPosition(it)]) }
        // a row reused, as the list scrolls, for a card receipt then an instalment, then a bank transfer
        val adapter = (rv.adapter as ConcatAdapter).adapters.first { it is MyPaymentsPagedListAdapter } as MyPaymentsPagedListAdapter
        val reused = adapter.createViewHolder(rv, adapter.getItemViewType(0))
        // Binding items 1, 3, 1 and then 0 into the same holder shows that each bind resets
        // whatever the previous bind set.
        for (i in listOf(1, 3, 1, 0)) { adapter.bindViewHolder(reused, i); check(reused.itemView, seeded[i]) }
        // the second page comes as the list scrolls to its end
        assertTrue(idleUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); rv.adapter!!.itemCount >= seeded.size })
        assertTrue(api.log().count { it == "GET patient/v1/payments" } >= 2)
    }

    @Test
    fun ourStoryOpensAndGoesBack() {
        val main = launchMain("2020202020")
        openSection<ProfileFragment>(main, R.id.nav_profile).requireView().findViewById<android.view.View>(R.id.cl_story).performClick()
        val story = follow(main, OurStoryActivity::class.java)
        val toolbar = story.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(story.isFinishing)
    }
}
