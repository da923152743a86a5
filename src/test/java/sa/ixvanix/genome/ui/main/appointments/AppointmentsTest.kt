/*
 * Checks the appointments section's upcoming and past tabs and the details screen they open. Each
 * test logs in as a patient whose data in the API store sets the case: an upcoming video
 * consultation with a past history, an upcoming sampling visit, or nothing upcoming. upcoming
 * opens tab 0 through appointmentsPage and returns its page view. videoDetails skips the list and
 * builds AppointmentDetailsActivity from a JSON item whose start is a set number of seconds from
 * now, so the join window's timing can be tested.
 */
package sa.ixvanix.genome.ui.main.appointments

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.test.core.app.ApplicationProvider
import standin.api.Store
import java.time.LocalDateTime
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsActivity
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentFragment
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsFragment
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.appointmentsPage
import sa.ixvanix.genome.ui.main.rows

class AppointmentsTest : AppTest() {

    /**
     * Tab 0 holds the NextAppointmentFragment page; tab 1, used below, holds the past
     * appointments.
     */
    private fun upcoming(main: MainActivity) = appointmentsPage<NextAppointmentFragment>(main, 0)

    @Test
    fun upcomingVideoConsultationOpensItsDetails() {
        val main = launchMain("1010101010")
        val rv = upcoming(main).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.rows().size == 1 })
        assertEquals("\u062F. خالد السبيعي", rv.rows()[0].findViewById<TextView>(R.id.tv_name).text.toString())

        rv.rows()[0].performClick()
        val details = follow(main, AppointmentDetailsActivity::class.java)
        assertEquals("استشارة وراثية", details.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(details.findViewById<RadioButton>(R.id.video_call).isChecked)
        // Only the end of the date text is checked, since the time is the only part fixed by the
        // store's data.
        assertTrue(details.findViewById<TextView>(R.id.tv_date).text.endsWith("18:00"))
        // Two days ahead: the join button is there but dimmed and does nothing yet.
        val start = details.findViewById<View>(R.id.start_btn)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertNull(shadowOf(details).nextStartedActivity)
    }

    @Test
    fun upcomingSamplingVisitOpensTheSavedReservation() {
        val main = launchMain("3030303030")
        val rv = upcoming(main).findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.rows().size == 1 })
        rv.rows()[0].performClick()
        val sampling = follow(main, TestSamplingActivity::class.java)
        // The sampling row opens TestSamplingActivity with STATUS 6; a missing extra would read as
        // 0 and fail.
        assertEquals(6, sampling.intent.getIntExtra(TestSamplingActivity.STATUS, 0))
        val agency = sampling.findViewById<TextView>(R.id.tv_place_st_1)
        assertTrue(idleUntil { agency.text.isNotEmpty() })
        // The lab name loaded on the sampling screen must match the type text shown in the row
        // that opened it.
        assertEquals(rv.rows()[0].findViewById<TextView>(R.id.tv_type).text, agency.text)
    }

    @Test
    fun noUpcomingAppointmentShowsTheNoAppointmentsText() {
        val main = launchMain("2020202020")
        val page = upcoming(main)
        assertTrue(idleUntil { page.findViewById<View>(R.id.no_appointments).visibility == View.VISIBLE })
        // With nothing upcoming the list is hidden and only the no-appointments text shows.
        assertEquals(View.GONE, page.findViewById<View>(R.id.rv).visibility)
    }

    @Test
    fun pastAppointmentsPageAndAPastVideoConsultationOffersItsRecording() {
        val main = launchMain("1010101010")
        val rv = appointmentsPage<PastAppointmentsFragment>(main, 1).findViewById<RecyclerView>(R.id.rv)
        // 15 past appointments, 10 a page on the stand-in.
        assertTrue(idleUntil { rv.adapter?.itemCount == 15 && rv.rows().isNotEmpty() })
        // At least two GETs of the list show a second page was fetched to reach all 15 items.
        assertTrue(api.log().count { it == "GET patient/v1/booking-appointments" } >= 2)

        // Row 0 is a past sampling visit with the sampling_done status; row 1 is a past video
        // consultation with its recording marker shown.
        val visit = rv.rows()[0]
        assertEquals(main.getString(R.string.sampling_done), visit.findViewById<TextView>(R.id.tv_status).text.toString())
        val video = rv.rows()[1]
        assertEquals("شرح النتائج", video.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.show_record).visibility)

        video.performClick()
        val details = follow(main, AppointmentDetailsActivity::class.java)
        assertEquals("شرح النتائج", details.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(details.findViewById<RadioButton>(R.id.video_call).isChecked)
        assertTrue(details.findViewById<TextView>(R.id.tv_date).text.endsWith("17:00"))
        val record = details.findViewById<TextView>(R.id.start_btn)
        // For a past item the start button becomes the show_record button.
        assertEquals(main.getString(R.string.show_record), record.text.toString())
        record.performClick()
        val open = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The recording opens as an ACTION_VIEW intent for the item's recording URL.
        assertEquals("https://files.example/recordings/3102", open.dataString)

        // The visit row was kept from before the details screen opened, and from the past list it
        // opens the sampling screen in its deposited state.
        visit.performClick()
        val sampling = follow(main, TestSamplingActivity::class.java)
        assertEquals(main.getString(R.string.test_deposited), sampling.findViewById<TextView>(R.id.tv1).text.toString())
    }

    private fun videoDetails(secondsAhead: Long): ActivityController<AppointmentDetailsActivity> {
        // The start is formatted with Store.TS, the pattern the store uses, and placed a known
        // number of seconds after now.
        val start = LocalDateTime.now().plusSeconds(secondsAhead).format(Store.TS)
        // A minimal item: one bookable with a start date and a join URL. ISPAST false puts the
        // screen in its upcoming mode.
        val item = """{"id":"1","type":1,"bookable":{"id":"1","type":2,"status":2,"start_date":"$start","join_url":"https://meet.example/room/1","message":""}}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppointmentDetailsActivity::class.java)
            .putExtra(AppointmentDetailsActivity.ITEM, item).putExtra(AppointmentDetailsActivity.ISPAST, false)
        // setup() takes the activity through create, start and resume, and the controller is
        // returned so the test can drive its lifecycle later.
        return Robolectric.buildActivity(AppointmentDetailsActivity::class.java, intent).setup()
    }

    @Test
    fun videoCallButtonOpensTheCallFromFiveMinutesBeforeTheStart() {
        videoDetails(3600).get().finish()
        // 303 s ahead is 3 s outside the 300 s window, so the first tap must start nothing.
        val screen = videoDetails(303)
        val details = screen.get()
        val button = details.findViewById<View>(R.id.start_btn)
        button.performClick()
        assertNull(shadowOf(details).nextStartedActivity)
        // The patient leaves the screen and comes back before then: the countdown runs again.
        screen.pause().stop().restart().resume()
        // The countdown's ticks turn the button on once the start is 300 s away.
        assertTrue(idleUntil(15) { idleFor(1000); button.performClick(); shadowOf(details).nextStartedActivity != null })
    }
}
