package sa.ixvanix.genome.ui.main

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.appointments.AppointmentsFragment
import sa.ixvanix.genome.ui.main.home.HomeFragment
import sa.ixvanix.genome.ui.main.profile.ProfileFragment

class MainScreenTest : AppTest() {

    @Test
    fun bottomNavigationSwitchesSectionsAndStatus3MovesToAppointments() {
        api.setRequestStatus("1010101010", 3, 1, 1, null)
        val main = launchMain("1010101010")
        assertTrue(main.section() is HomeFragment)
        val action = main.findViewById<TextView>(R.id.action_btn)
        assertTrue(idleUntil { action.visibility == View.VISIBLE && action.text == main.getString(R.string.view_appointment) })

        openSection<ProfileFragment>(main, R.id.nav_profile)
        main.findViewById<View>(R.id.nav_home).performClick()
        assertTrue(idleUntil { main.section() is HomeFragment && main.findViewById<TextView>(R.id.action_btn)?.text == main.getString(R.string.view_appointment) })

        main.findViewById<View>(R.id.action_btn).performClick()
        assertTrue(idleUntil { main.section() is AppointmentsFragment })
        assertEquals(R.id.nav_appointments, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main).selectedItemId)
    }
}
