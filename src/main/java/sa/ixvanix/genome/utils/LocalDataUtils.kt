/*
 * Gives string lookup and language switching from one Context and keeps settings in a shared
 * preferences singleton.
 */
package sa.ixvanix.genome.utils

import android.content.Context
import androidx.annotation.StringRes
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils
import sa.ixvanix.genome.utils.locale.LocaleHelper

class LocalDataUtils(
    private var context: Context
) {
    val sharedPreferencesUtils: SharedPreferencesUtils = SharedPreferencesUtils.getInstance(context)


    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    fun setLanguage(language: Language) {
        sharedPreferencesUtils.setLanguage(language)
        // After the language is saved, context is rebound, so later getString calls use the
        // context that LocaleHelper returns.
        context = LocaleHelper.onAttach(context)
    }


}
