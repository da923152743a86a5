package sa.ixvanix.genome.ui.main.appointments

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.MainActivity
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsActivity
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentFragment
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsFragment
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingActivity
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.main.rows

class AppointmentsTest : AppTest() {

    private fun upcoming(main: MainActivity): View {
        val section = openSection<AppointmentsFragment>(main, R.id.nav_appointments)
        check(idleUntil { section.childFragmentManager.fragments.any { it is NextAppointmentFragment && it.view != null } })
        return section.childFragmentManager.fragments.first { it is NextAppointmentFragment }.requireView()
    }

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
        assertEquals(6, sampling.intent.getIntExtra(TestSamplingActivity.STATUS, 0))
        val agency = sampling.findViewById<TextView>(R.id.tv_place_st_1)
        assertTrue(idleUntil { agency.text.isNotEmpty() })
        assertEquals(rv.rows()[0].findViewById<TextView>(R.id.tv_type).text, agency.text)
    }

    @Test
    fun noUpcomingAppointmentShowsTheNoAppointmentsText() {
        val main = launchMain("2020202020")
        val page = upcoming(main)
        assertTrue(idleUntil { page.findViewById<View>(R.id.no_appointments).visibility == View.VISIBLE })
        assertEquals(View.GONE, page.findViewById<View>(R.id.rv).visibility)
    }
}
