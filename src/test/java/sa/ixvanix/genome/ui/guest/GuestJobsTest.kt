/*
 * Starts logged out from the launcher at the guest hub and checks the hub's navigation and two
 * information screens. The card test taps four hub cards in turn on the same hub and follows each
 * to its screen. The services test opens and closes five sections, checking body visibility and
 * the arrow drawable. The contact test reads the intent each link starts from Robolectric's record
 * of started activities.
 */
package sa.ixvanix.genome.ui.guest

import android.content.Intent
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsActivity
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenActivity
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesActivity

/** Guest hub, our services and contact us, from the launcher. */
class GuestJobsTest : AppTest() {

    private fun hub() = follow(launch(), GuestScreenActivity::class.java)

    @Test
    fun eachHubCardOpensItsScreen() {
        val hub = hub()
        // Card id to expected screen; the loop taps them all on one hub, which only works while
        // the hub stays open, as the last assert checks.
        val cards = mapOf(
            R.id.cv_services to OurServicesActivity::class.java,
            R.id.cv_contact_us to ContactUsActivity::class.java,
            R.id.cv_appointment to AppointmentReservationActivity::class.java,
            R.id.cv_login to LoginActivity::class.java,
        )
        for ((card, screen) in cards) {
            hub.findViewById<View>(card).performClick()
            follow(hub, screen)
        }
        // No card, the login card included, finishes the hub.
        assertEquals(false, hub.isFinishing)
    }

    @Test
    fun eachServiceSectionOpensAndClosesWithItsArrow() {
        val hub = hub()
        hub.findViewById<View>(R.id.cv_services).performClick()
        val services = follow(hub, OurServicesActivity::class.java)
        // Each triple is the header, body and arrow ids of one section; every body must start
        // hidden.
        val ids = listOf(
            Triple(R.id.cl1, R.id.body1, R.id.arrow1), Triple(R.id.cl2, R.id.body2, R.id.arrow2),
            Triple(R.id.cl3, R.id.body3, R.id.arrow3), Triple(R.id.cl4, R.id.body4, R.id.arrow4),
            Triple(R.id.cl5, R.id.body5, R.id.arrow5),
        )
        for ((header, bodyId, arrowId) in ids) {
            val body = services.findViewById<View>(bodyId)
            val arrow = services.findViewById<ImageView>(arrowId)
            assertEquals(View.GONE, body.visibility)
            services.findViewById<View>(header).performClick()
            assertEquals(View.VISIBLE, body.visibility)
            // createdFromResId tells which drawable resource the arrow now holds: up_arrow while
            // open, open_arrow again once closed.
            assertEquals(R.drawable.up_arrow, shadowOf(arrow.drawable).createdFromResId)
            services.findViewById<View>(header).performClick()
            assertEquals(View.GONE, body.visibility)
            assertEquals(R.drawable.open_arrow, shadowOf(arrow.drawable).createdFromResId)
        }
    }

    @Test
    fun contactLinksSendTheirIntents() {
        val hub = hub()
        hub.findViewById<View>(R.id.cv_contact_us).performClick()
        val contact = follow(hub, ContactUsActivity::class.java)
        // Each link is paired with the package its intent must target; null means the intent names
        // no package.
        val links = listOf(
            R.id.img_instagram to "com.instagram.android",
            R.id.img_twitter to "com.twitter.android",
            R.id.tv_maps to "com.google.android.apps.maps",
            R.id.img_whatsapp to null,
        )
        for ((view, app) in links) {
            contact.findViewById<View>(view).performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads only the
            // intent of its own tap.
            val sent = shadowOf(contact).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, sent.action)
            assertEquals(app, sent.`package`)
            // Every link opens an https URL, whether or not it targets a package.
            assertEquals("https", sent.data?.scheme)
        }
        // The loop has already taken the WhatsApp intent, so the view is tapped again to check its
        // full URL.
        assertEquals("https://wa.me/+966500000000", contact.run {
            findViewById<View>(R.id.img_whatsapp).performClick(); shadowOf(this).nextStartedActivity.dataString
        })
    }
}
