/*
 * Wraps a PrefHelper over the app's shared preferences to store the login token, user object,
 * payment flag, FCM token and language under fixed keys. Callers reach it through getInstance,
 * which builds it on first call and caches it. Login state is derived from the token, not stored
 * separately, so blanking the token logs the user out while the other values stay.
 */
package sa.ixvanix.genome.data.local.sharedpreference

import android.content.Context
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.utils.extensions.getSharedPref
import sa.ixvanix.genome.utils.locale.LocaleLanguage

class SharedPreferencesUtils private constructor(private val prefHelper: PrefHelper) {

    /*After login check if token is there or not*/
    val isLoggedInUser: Boolean
        get() = getToken().isNullOrEmpty().not()

    /*Save User*/
    fun saveUser(user: UserResponse?) {
        prefHelper.putObject(USER, user)
    }

    /*Get User*/
    fun getUser(): UserResponse? = prefHelper.getObject(USER, UserResponse::class.java) as UserResponse?

    /*Save User Token*/
    fun saveToken(token: String) {
        prefHelper.putString(TOKEN, token)
    }

    /*Get User Token*/
    fun getToken(): String? = prefHelper.getString(TOKEN, "")

    /**
     * Persists the flag under PAYMENT; getPayment reads it back, giving false when nothing was
     * stored.
     */
    fun setPayment(isPayId: Boolean) {
        prefHelper.putBoolean(PAYMENT, isPayId)
    }

    fun getPayment(): Boolean = prefHelper.getBoolean(PAYMENT, false)

    /*Save FCM Token*/
    fun saveFCMToken(fcmToken: String) {
        prefHelper.putString(FCM_TOKEN, fcmToken)
    }

    /*Get FCM Token*/
    fun getFCMToken(): String? {
        return prefHelper.getString(FCM_TOKEN, "")
    }

    /*Get Language default Arabic*/
    fun getLanguage(): Language {
        // When getObject yields null, the result falls back to Arabic, and that default is not
        // written back.
        val language = prefHelper.getObject(LANGUAGE, Language::class.java) as Language?
        return language ?: Language(LocaleLanguage.Arabic.id)
    }

    /*Save Language*/
    fun setLanguage(language: Language) {
        prefHelper.putObject(LANGUAGE, language)
    }

    fun clearUser() {
        // Only the token is blanked; user, payment, FCM token and language stay stored, and
        // isLoggedInUser turns false because an empty token counts as logged out.
        saveToken("")
    }

    companion object {
        /**
         * Holds the cached instance; later getInstance calls ignore their context and reuse it.
         */
        private var sharedPreferencesUtils: SharedPreferencesUtils? = null

        fun getInstance(context: Context): SharedPreferencesUtils {
            return sharedPreferencesUtils
                ?: SharedPreferencesUtils(PrefHelper(context.getSharedPref())).also {
                    sharedPreferencesUtils = it
                }
        }

        /*Save & Get all keys*/
        const val USER = "user"
        const val TOKEN = "token"
        const val PAYMENT = "PAYMENT"
        const val FCM_TOKEN = "fcm_token"
        const val LANGUAGE = "language"
    }
}
