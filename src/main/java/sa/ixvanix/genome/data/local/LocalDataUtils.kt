package sa.ixvanix.genome.data.local

import android.content.Context
import androidx.annotation.StringRes
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils
import sa.ixvanix.genome.utils.locale.LocaleHelper

class LocalDataUtils(private var context: Context) {

    val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context)

    fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    fun setLanguage(language: Language) {
        sharedPreferencesUtils.setLanguage(language)
        // Replaces the held context with the one LocaleHelper returns, so later getString calls go
        // through it instead.
        context = LocaleHelper.onAttach(context)
    }
}
