/*
 * Serves the home screen's data needs. Four suspend methods pass straight through to UserApiCalls
 * and return its raw Retrofit Response without checking status or body, so callers must handle
 * failures and invoke them from a coroutine. Two plain methods write to shared preferences through
 * localDataUtils, which is inherited from BaseRepository.
 */
package sa.ixvanix.genome.ui.main.home

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.FCMTokenRequest
import sa.ixvanix.genome.data.remote.entities.RequestStatusResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse

class HomeRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {

    suspend fun getUserInfo(): Response<BaseResponse<UserResponse>> {
        return userApiCalls.getUser()
    }

    suspend fun getRequestStatus(): Response<BaseResponse<RequestStatusResponse>> {
        return userApiCalls.getRequestStatus()
    }

    suspend fun setRequestNotificationAsRead(id: String): Response<BaseResponse<Any>> {
        return userApiCalls.setRequestNotificationAsRead(id)
    }

    suspend fun saveFCMToken(request: FCMTokenRequest): Response<BaseResponse<Any>> {
        return userApiCalls.saveFCMToken(request)
    }

    /**
     * Stores the token only on the device and makes no network call; sending it to the server is
     * done by saveFCMToken.
     */
    fun fCMToken(token: String) {
        localDataUtils.sharedPreferencesUtils.saveFCMToken(token)
    }

    fun setPayment(b: Boolean) {
        localDataUtils.sharedPreferencesUtils.setPayment(b)
    }
}
