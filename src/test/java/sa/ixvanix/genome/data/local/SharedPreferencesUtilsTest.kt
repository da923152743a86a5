package sa.ixvanix.genome.data.local

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesUtilsTest {

    private val prefs = SharedPreferencesUtils.getInstance(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun savedTokenLogsInAndClearingTheUserLogsOut() {
        prefs.clearUser()
        assertFalse(prefs.isLoggedInUser)

        prefs.saveToken("abc123")
        assertTrue(prefs.isLoggedInUser)
        assertEquals("abc123", prefs.getToken())

        prefs.clearUser()
        assertFalse(prefs.isLoggedInUser)
    }

    @Test
    fun languageDefaultsToArabicAndKeepsWhatIsSaved() {
        assertEquals("ar", prefs.getLanguage().currentLanguageId)
        prefs.setLanguage(Language("en"))
        assertEquals("en", prefs.getLanguage().currentLanguageId)
        prefs.setLanguage(Language("ar"))
    }
}
