/*
 * Covers the main screen's bottom navigation and how push messages refresh it. The first test sets
 * request status 3 before launch, does a round trip through profile and back to home, then uses
 * home's action button to jump to appointments. push builds a RemoteMessage from the given pairs
 * and hands it straight to a MessagingService set up by Robolectric. The second test first proves
 * the manifest routes Firebase's messaging event to that service. It then checks which messages
 * reload home's status and the upcoming list, and which leave them alone.
 */
package sa.ixvanix.genome.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.notifications.MessagingService
import sa.ixvanix.genome.ui.main.appointments.AppointmentsFragment
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentFragment
import sa.ixvanix.genome.ui.main.home.HomeFragment
import sa.ixvanix.genome.ui.main.home.launchHome
import sa.ixvanix.genome.ui.main.profile.ProfileFragment
import standin.api.Store

class MainScreenTest : AppTest() {

    @Test
    fun bottomNavigationSwitchesSectionsAndStatus3MovesToAppointments() {
        // The status is set before launch so home's first load already sees status 3.
        api.setRequestStatus("1010101010", 3, 1, 1, null)
        val main = launchMain("1010101010")
        assertTrue(main.section() is HomeFragment)
        val action = main.findViewById<TextView>(R.id.action_btn)
        // With status 3 the action button shows the view_appointment label.
        assertTrue(idleUntil { action.visibility == View.VISIBLE && action.text == main.getString(R.string.view_appointment) })

        openSection<ProfileFragment>(main, R.id.nav_profile)
        main.findViewById<View>(R.id.nav_home).performClick()
        // action_btn is looked up again, with a null-safe read, because returning home shows a new
        // view of the section.
        assertTrue(idleUntil { main.section() is HomeFragment && main.findViewById<TextView>(R.id.action_btn)?.text == main.getString(R.string.view_appointment) })

        main.findViewById<View>(R.id.action_btn).performClick()
        assertTrue(idleUntil { main.section() is AppointmentsFragment })
        // A jump through the action button also moves the bottom navigation selection to
        // appointments.
        assertEquals(R.id.nav_appointments, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main).selectedItemId)
    }

    /** A push message, handed to the service that the manifest gives Firebase's messaging event, as Firebase hands it. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(MessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("genome@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build())

    @Test
    fun pushMessagesRefreshHomeAndTheUpcomingAppointments() {
        val id = "1010101010"
        val main = launchHome(id)
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.packageName)
        // resolveService confirms the manifest gives com.google.firebase.MESSAGING_EVENT to
        // MessagingService, so calling the service directly follows the same path.
        assertEquals(MessagingService::class.java.name, main.packageManager.resolveService(event, 0)!!.serviceInfo.name)
        // any message: home asks for the status again and shows what the stand-in now holds
        api.setRequestStatus(id, 16, null, null, null)
        push()
        val status = main.findViewById<TextView>(R.id.appointment_status)
        // The expected text is whatever message the store returns for the patient's current
        // status.
        assertTrue(idleUntil { status.text.toString() == api.store().requestStatus(api.patient(id))["message"] })

        val rv = appointmentsPage<NextAppointmentFragment>(main, 0).findViewById<RecyclerView>(R.id.rv)
        val tab = main.findViewById<TabLayout>(R.id.tl_appointments).getTabAt(0)!!
        assertTrue(idleUntil { rv.rows().size == 1 })
        // The store's lock is held while its consultations list is changed.
        synchronized(api.store()) {
            val booked = api.patient(id).consultations[0]
            // The new consultation copies the booked one's fields under another id and name, so a
            // reload should show two rows.
            api.patient(id).consultations.add(Store.Consultation().apply {
                this.id = "3199"; type = booked.type; purpose = booked.purpose; this.status = booked.status; user_name = "منى الحربي"
                start_date = booked.start_date; end_date = booked.end_date; join_url = booked.join_url
            })
        }
        // Counts GET requests for the upcoming list in the API log; the count is taken before and
        // after the next push.
        val asked = { api.log().count { it == "GET patient/v1/booking-appointments/upcoming" } }
        val before = asked()
        // a message with neither key leaves the upcoming list and its tab as they are
        push()
        // A fixed idle is used because the test checks that a reload does not happen, so there is
        // nothing to wait for.
        idleFor(500)
        assertEquals(before, asked())
        assertEquals(1, rv.rows().size)
        assertEquals(main.resources.getStringArray(R.array.appointments_tabs)[0], tab.text.toString())
        // an appointment message reloads it; request status 8 renames its tab
        push("type" to "appointment", "request_status" to "8")
        assertTrue(idleUntil { rv.rows().size == 2 })
        assertEquals(main.getString(R.string.no_next_appointment), tab.text.toString())
    }
}
