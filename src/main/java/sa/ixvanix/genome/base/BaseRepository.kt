/*
 * Gives repositories a shared base that fetches connectivity, local data and user API helpers from
 * Koin's root scope and exposes thin pass-through methods. Login state, the stored user, the token
 * and the current language are read or written through the shared-preferences helper inside the
 * local data helper; setLanguage goes through the local data helper itself.
 */
package sa.ixvanix.genome.base

import org.koin.core.KoinComponent
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.utils.ConnectivityUtils
import sa.ixvanix.genome.utils.LocalDataUtils

abstract class BaseRepository : KoinComponent {

    /**
     * This is read when a subclass is constructed, so Koin must already be started before any
     * repository is created.
     */
    private val rootScope = getKoin().rootScope

    /**
     * Each lazy helper is looked up once, on first access, and then reused by this repository
     * instance.
     */
    private val connectivityUtils: ConnectivityUtils by lazy { rootScope.get<ConnectivityUtils>() }

    val localDataUtils: LocalDataUtils by lazy { rootScope.get<LocalDataUtils>() }

    val userCalls: UserApiCalls by lazy{rootScope.get<UserApiCalls>()}

    // methods for connectivity utils
    fun isNetworkConnected(): Boolean {
        return connectivityUtils.isConnected()
    }

    // methods for LocalDataUtils
    fun getString(id: Int): String {
        return localDataUtils.getString(id)
    }

    fun isUserLogin(): Boolean = localDataUtils.sharedPreferencesUtils.isLoggedInUser
    fun clearUserData(){
        localDataUtils.sharedPreferencesUtils.clearUser()
    }

    // methods for SharedPreferencesUtils
    fun getUser(): UserResponse? = localDataUtils.sharedPreferencesUtils.getUser()

    fun saveUser(user: UserResponse?) = localDataUtils.sharedPreferencesUtils.saveUser(user)
    fun saveToken(token: String) = localDataUtils.sharedPreferencesUtils.saveToken(token)

    fun getCurrentLanguage() = localDataUtils.sharedPreferencesUtils.getLanguage()

    fun setLanguage(language: Language){
        localDataUtils.setLanguage(language)
    }

}
