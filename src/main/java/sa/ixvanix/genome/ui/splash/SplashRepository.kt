/*
 * Reports the logged-in flag stored in shared preferences.
 */
package sa.ixvanix.genome.ui.splash

import sa.ixvanix.genome.base.BaseRepository

class SplashRepository : BaseRepository() {

    fun isUserLoggedIn() = localDataUtils.sharedPreferencesUtils.isLoggedInUser
}
