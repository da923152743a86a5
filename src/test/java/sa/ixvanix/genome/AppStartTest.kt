/*
 * Checks where the launcher lands. With no saved token, the splash hands over to the guest hub.
 * After a real login, it opens the main screen, whose status text must match the message the
 * server's store gives for that patient.
 */
package sa.ixvanix.genome

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.MainActivity

class AppStartTest : AppTest() {

    @Test
    fun loggedOutStartReachesTheGuestHub() {
        follow(launch(), GuestScreenActivity::class.java)
    }

    @Test
    fun startWithSavedTokenShowsTheRequestStatusOnHome() {
        loginAs("2020202020")
        val main = follow(launch(), MainActivity::class.java)
        val status = main.findViewById<TextView>(R.id.appointment_status)
        // The status comes from a background call, so the looper is idled until the text fills in.
        assertTrue(idleUntil { status.text.isNotEmpty() })
        assertEquals(api.store().requestStatus(api.patient("2020202020"))["message"], status.text.toString())
    }
}
