/*
 * Walks the test-sampling screen through viewing a bank-transfer payment, then booking a sampling
 * visit and editing it, against the `api` backend. Region and city are chosen through their dialog
 * fragments, and date and time through the platform picker dialogs, each confirmed with its
 * positive button. The saved reservation is read back from the backend store under its lock after
 * each save. The booking's edit button is tapped as soon as it appears by stepping the main looper
 * one task at a time, which lets the test check the screen before the reloaded test arrives.
 */
package sa.ixvanix.genome.ui.main.home

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.CitiesDialog
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions.RegionsDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Booking and editing a sampling visit. */
class SamplingTest : AppTest() {

    /**
     * reified T lets filterIsInstance find the dialog's class. The wait holds until the first such
     * fragment has a view, and then row() lays out and clicks the given row.
     */
    private inline fun <reified T : DialogFragment> pick(screen: TestSamplingActivity, opener: Int, row: Int) {
        screen.findViewById<View>(opener).performClick()
        lateinit var d: T
        assertTrue(idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.also { d = it }?.view != null })
        row(d.requireView().findViewById<RecyclerView>(R.id.rv), row).performClick()
    }

    private fun chooseDate(screen: TestSamplingActivity, day: LocalDate) {
        screen.findViewById<View>(R.id.img_calender).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so March (monthValue 3) is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
    }

    private fun chooseTime(screen: TestSamplingActivity, hour: Int) {
        screen.findViewById<View>(R.id.img_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Minutes are always 30, so hour 10 books 10:30, as the later checks expect.
        picker.updateTime(hour, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
    }

    @Test
    fun bookASamplingVisitThenEditIt() {
        // 9301 was paid by a bank transfer, whose receipt the stand-in serves
        val receipt = synchronized(api.store()) {
            // The let returns the id of the document the store creates for the receipt, so the
            // test can later look for its URL in the log.
            api.patient("3030303030").let { p -> p.payments[0].apply { payment_method = 1; online_payment_method = null; receipt = api.store().document("receipt.png", "", p).id } }.receipt
        }
        val main = launchHome("3030303030")
        main.findViewById<View>(R.id.action_btn).performClick()
        val screen = follow(main, TestSamplingActivity::class.java)
        // The home button opens sampling for test 9301, the test whose payment was changed above.
        assertEquals("9301", screen.intent.getStringExtra("labId"))
        // the patient looks at the payment first, then goes to the booking form
        screen.findViewById<View>(R.id.tv_payment).performClick()
        // The payment view shows the method name for a bank transfer.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_place).text == "تحويل بنكي" })
        // Viewing the payment must fetch the receipt document by its store URL.
        assertTrue(idleUntil { "GET ${api.store().url(receipt)}" in api.log() })
        // tv_sampling switches from the payment view to the booking form.
        screen.findViewById<View>(R.id.tv_sampling).performClick()

        pick<RegionsDialog>(screen, R.id.tv_area, 0)
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_area).text == "منطقة الرياض" })
        pick<CitiesDialog>(screen, R.id.tv_city, 0)
        val workingDays = screen.findViewById<TextView>(R.id.tv_working_days)
        // idleFor inside the condition gives each check 20 ms more of looper time while the city's
        // working days load.
        assertTrue(idleUntil { idleFor(20); workingDays.text.contains("الاثنين 08:00-16:00") })

        // Saving with no date and no time fills both error fields with their hint strings and
        // books nothing.
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(screen.getString(R.string.date_hint), screen.findViewById<TextView>(R.id.tv_date_error).text.toString())
        assertEquals(screen.getString(R.string.time_hint), screen.findViewById<TextView>(R.id.tv_time_error).text.toString())
        // Next Friday lies outside the working days, so the screen shows the working-days text as
        // a message and clears the date field.
        chooseDate(screen, LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY)))
        assertTrue(idleUntil { workingDays.text.toString() in messages(screen) })
        assertEquals("", screen.findViewById<EditText>(R.id.et_date).text.toString())
        // Next Monday is a working day (08:00-16:00), so 10:30 falls within its hours.
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        chooseDate(screen, monday)
        chooseTime(screen, 10)
        screen.findViewById<View>(R.id.btn_save).performClick()
        // edit tapped the moment it shows, before the reloaded test arrives, keeps the saved visit shown
        val edit = screen.findViewById<View>(R.id.btn_edit)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        // When the looper is idle, the test sleeps 5 ms; otherwise it runs one task at a time, so
        // no task runs after the edit button appears and before the tap. The loop gives up after
        // 20 seconds.
        while (edit.visibility != View.VISIBLE && System.currentTimeMillis() < end) if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        edit.performClick()
        idleFor(10)
        // The info panel stays visible after the early tap instead of switching back to the form.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_sampling_test_info).visibility)
        val visit = { synchronized(api.store()) { api.patient("3030303030").lab_tests[0].reservation } }
        // Agency "1" is the place that goes with the city chosen from row 0.
        assertEquals("1", visit().agency_id)
        assertTrue(visit().date.startsWith("$monday 10:30"))
        // The new reservation must also be among the patient's appointments in the store.
        assertTrue(api.store().appointments(api.patient("3030303030"), true).any { (it["id"]) == visit().id })

        // the app reloads the test after booking; edit reads the reservation from it
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_sampling_place_1).text.isNotEmpty() })
        screen.findViewById<View>(R.id.btn_edit).performClick()
        // Edit refills the form from the reloaded reservation; both the city and the working days
        // must be back before the time is changed.
        assertTrue(idleUntil { idleFor(20); screen.findViewById<TextView>(R.id.tv_city).text == "الرياض" && workingDays.text.isNotEmpty() })
        chooseTime(screen, 11)
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(idleUntil { visit().date.startsWith("$monday 11:30") })
        // A PUT ending in the reservation id shows the edit updated the visit in place rather than
        // booking a new one.
        assertTrue(api.log().any { it.startsWith("PUT ") && it.endsWith(visit().id) })
        assertTrue(idleUntil { screen.findViewById<View>(R.id.cl_sampling_test_info).visibility == View.VISIBLE })
        // After the edit, the info panel shows the place again from the reloaded test.
        assertEquals("الرياض", screen.findViewById<TextView>(R.id.tv_place_1).text.toString())
    }
}
