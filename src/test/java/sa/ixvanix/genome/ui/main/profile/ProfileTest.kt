/*
 * Checks the profile section's name, ID and photo request against the server's patient record. It
 * then changes the name on the server and pulls to refresh until the new name shows.
 */
package sa.ixvanix.genome.ui.main.profile

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.main.pull

class ProfileTest : AppTest() {

    @Test
    fun profileShowsNameIdAndPhotoFromTheStandInAndRefreshes() {
        val photo = synchronized(api.store()) {
            api.store().document("me.png", "", null).also {
                api.patient("1010101010").profile_image = it.id
            }
        }
        val main = launchMain("1010101010")
        val view = openSection<ProfileFragment>(main, R.id.nav_profile).requireView()
        val name = view.findViewById<TextView>(R.id.tv_name)
        assertTrue(idleUntil { name.text.isNotEmpty() })
        assertEquals(api.patient("1010101010").name.ar, name.text.toString())
        // The ID is shown after a ": " prefix.
        assertEquals(": 1010101010", view.findViewById<TextView>(R.id.tv_id).text.toString())
        assertTrue(idleUntil { api.log().contains("GET " + photo.url()) })

        // The store lock is taken here because the server's request threads hold it while they
        // answer.
        synchronized(api.store()) { api.patient("1010101010").name.ar = "سارة محمد العتيبي" }
        view.findViewById<SwipeRefreshLayout>(R.id.sr).pull()
        assertTrue(idleUntil { name.text.toString() == "سارة محمد العتيبي" })
    }
}
