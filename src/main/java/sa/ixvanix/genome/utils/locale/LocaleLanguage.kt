/*
 * Picks the app language from the device's default locale, supporting only Arabic and English, and
 * maps a language code to a numeric id.
 */
package sa.ixvanix.genome.utils.locale

import java.util.Locale

sealed class LocaleLanguage {

    object English: LocaleLanguage() {
        val id = "en"
    }

    object Arabic: LocaleLanguage() {
        val id = "ar"
    }

    companion object {
        fun getDefaultLanguage(): String {
            // Only the language part is compared, so regional variants such as ar-SA still select
            // Arabic, and every other locale falls back to English.
            return if (Locale.getDefault().language == Locale(Arabic.id).language)
                Arabic.id
            else
                English.id
        }

        // Numeric language id: 1 for Arabic, 2 for anything else
        fun getLanguageIntId(language: String): Int {
            return if (language == Arabic.id) 1 else 2
        }
    }
}
