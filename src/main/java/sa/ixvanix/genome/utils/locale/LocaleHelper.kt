package sa.ixvanix.genome.utils.locale

import android.content.Context
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils
import java.util.Locale

/**
 * Applies the stored language to a context: its resources are updated in place, and the returned
 * context carries the same configuration.
 */
object LocaleHelper {

    fun onAttach(context: Context): Context {
        val locale = Locale(SharedPreferencesUtils.getInstance(context).getLanguage().currentLanguageId)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
