/*
 * Checks the preferences singleton. Saving a token makes the user count as logged in, and
 * clearUser undoes it. The language reads as Arabic until another is saved.
 */
package sa.ixvanix.genome.data.local

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.data.local.entities.Language

class SharedPreferencesUtilsTest : AppTest() {

    @Test
    fun savedTokenLogsInAndClearingTheUserLogsOut() {
        // Clearing first means the logged-out check does not depend on what earlier code left
        // saved.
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
        // Arabic is saved back at the end, leaving the language as the default had it.
        prefs.setLanguage(Language("ar"))
    }
}
