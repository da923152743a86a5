/*
 * Wraps the user API logout call and the locally stored payment flag for the profile screen.
 */
package sa.ixvanix.genome.ui.main.profile

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class ProfileRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {

    suspend fun logout(): Response<BaseResponse<Any>> {
        // Sends the stored FCM token, or an empty string when none is saved.
        return userApiCalls.logout(localDataUtils.sharedPreferencesUtils.getFCMToken()?:"")
    }

    /**
     * Read by ProfileFragment on resume to show or hide its payment indicator.
     */
    fun getPayment() : Boolean = localDataUtils.sharedPreferencesUtils.getPayment()

    fun setPayment(status:Boolean) {
        localDataUtils.sharedPreferencesUtils.setPayment(status)
    }
}
