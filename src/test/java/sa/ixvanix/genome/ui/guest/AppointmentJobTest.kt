/*
 * Drives the appointment booking screen end to end in two roles and checks both the confirmation
 * screen and what the API store recorded. The small extension helpers read, type into and test
 * views by id, so each step of a test stays one line. guestBooking opens the booking screen from
 * the guest hub card, picks the country, fills name, phone and message, and sends. Each test books
 * once and checks the confirmation variant for its role. It then books a second time and expects
 * the already-have-request dialog, with no second request stored.
 */
package sa.ixvanix.genome.ui.guest

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.AlreadyHaveRequestDialog
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.confirmation.ConfirmedAppointmentReservationActivity
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.main.MainActivity

/** Booking an appointment, as a guest from the hub and as a logged-in patient from home. */
class AppointmentJobTest : AppTest() {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun AppointmentReservationActivity.send() = findViewById<View>(R.id.btn_send).performClick()
    /**
     * Returns what idleUntil reports for the condition that some fragment of this screen is an
     * AlreadyHaveRequestDialog, so callers can assert on it directly.
     */
    private fun AppointmentReservationActivity.alreadyHaveRequest() =
        idleUntil { supportFragmentManager.fragments.any { it is AlreadyHaveRequestDialog } }

    /**
     * The spinner position picks the country, and the phone is typed exactly as given, so the
     * caller decides whether it carries a trunk 0.
     */
    private fun guestBooking(hub: GuestScreenActivity, country: Int, phone: String): AppointmentReservationActivity {
        hub.findViewById<View>(R.id.cv_appointment).performClick()
        val booking = follow(hub, AppointmentReservationActivity::class.java)
        booking.findViewById<Spinner>(R.id.spinner_flag).setSelection(country)
        idleFor(100)
        booking.type(R.id.et_name, "سارة أحمد العتيبي")
        booking.type(R.id.et_phone, phone)
        booking.type(R.id.et_message, "أرغب في حجز موعد لفحص جيني")
        booking.send()
        return booking
    }

    @Test
    fun guestBooksThenIsToldOfTheOpenRequest() {
        // No loginAs call comes first, so the launcher's flow is followed to the guest hub rather
        // than to the main screen.
        val hub = follow(launch(), GuestScreenActivity::class.java)
        // typed with the trunk 0: the same number as the second booking's
        val booking = guestBooking(hub, 64 /* Egypt */, "01012345678")
        // The confirmation screen is only followed once the booking screen is finishing, which is
        // polled because the send does not complete within the click.
        assertTrue(idleUntil { booking.isFinishing })
        val done = follow(booking, ConfirmedAppointmentReservationActivity::class.java)
        assertEquals(done.getString(R.string.confirmed_appointment_booking), done.text(R.id.tv_header))
        // The guest variant offers account creation and login but no back button; the patient test
        // below checks the reverse set.
        assertTrue(done.shown(R.id.btn_create_account) && done.shown(R.id.btn_login) && !done.shown(R.id.btn_back))
        val sent = api.store().guestRequests.single()
        // Worked through: spinner position 64 with "01012345678" is stored as "+201012345678" with
        // code "EG", so the leading 0 is dropped after the dial code, and request_source is 7 for
        // this guest path.
        assertEquals(listOf("+201012345678", "EG", 7), listOf(sent.phone_number, sent.country_code, sent.request_source))
        done.findViewById<View>(R.id.btn_login).performClick()
        follow(done, LoginActivity::class.java)

        // The same hub is reused and the number is typed without its 0. It is refused as an open
        // request and the store still holds one, so the check matches the number after the trunk 0
        // is dropped.
        assertTrue(guestBooking(hub, 64, "1012345678").alreadyHaveRequest())
        assertEquals(1, api.store().guestRequests.size)
    }

    @Test
    fun patientBooksWithAMessageThenIsToldOfTheOpenRequest() {
        // Logging in before launch makes the launcher lead to MainActivity instead of the guest
        // hub.
        loginAs("4040404040")
        val main = follow(launch(), MainActivity::class.java)
        val action = main.findViewById<View>(R.id.action_btn)
        val status = main.findViewById<android.widget.TextView>(R.id.appointment_status)
        // Both the action button and a non-empty status are awaited so that home has loaded the
        // request state before the tap.
        assertTrue(idleUntil { action.visibility == View.VISIBLE && status.text.isNotEmpty() })
        action.performClick()
        val booking = follow(main, AppointmentReservationActivity::class.java)
        // For a logged-in patient the name and phone fields are hidden and only the message is
        // sent.
        assertTrue(!booking.shown(R.id.et_name) && !booking.shown(R.id.et_phone))
        booking.type(R.id.et_message, "أود إعادة الفحص")
        booking.send()
        assertTrue(idleUntil { booking.isFinishing })
        val done = follow(booking, ConfirmedAppointmentReservationActivity::class.java)
        assertEquals(done.getString(R.string.appointment_booking), done.text(R.id.tv_header))
        assertTrue(done.shown(R.id.btn_back) && !done.shown(R.id.btn_create_account) && !done.shown(R.id.btn_login))
        // The patient's message is read from their request in the store, not from guestRequests.
        assertEquals("أود إعادة الفحص", api.patient("4040404040").request.message_text)

        action.performClick()
        val again = follow(main, AppointmentReservationActivity::class.java)
        again.type(R.id.et_message, "طلب آخر")
        again.send()
        assertTrue(again.alreadyHaveRequest())
        // The dialog fragment is closed through its own confirm button, and the test then waits
        // until no such fragment is left.
        again.supportFragmentManager.fragments.filterIsInstance<AlreadyHaveRequestDialog>().single()
            .dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(idleUntil { again.supportFragmentManager.fragments.none { it is AlreadyHaveRequestDialog } })
    }
}
