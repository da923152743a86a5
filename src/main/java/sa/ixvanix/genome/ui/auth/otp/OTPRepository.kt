/*
 * Wraps UserApiCalls in suspend functions for login OTP confirmation, listing active requests and
 * account deletion, passing each argument through unchanged. Each returns the raw Retrofit
 * Response, so callers must check success and the body themselves and must call from a coroutine.
 */
package sa.ixvanix.genome.ui.auth.otp

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ActiveRequestsResponse
import sa.ixvanix.genome.data.remote.entities.OTPResponse

class OTPRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {

    suspend fun confirmLoginOtp(idNumber:String,password:String,otpCode:String?,isFromResetPassword:Boolean): Response<OTPResponse> = userApiCalls.loginOTP(idNumber,password,otpCode,isFromResetPassword)
    suspend fun getActiveRequests(): Response<BaseResponse<ActiveRequestsResponse>> = userApiCalls.getActiveRequests()
    suspend fun deleteAccount(otpCode:String,saveData: Boolean): Response<BaseResponse<Any>> = userApiCalls.deleteAccount( otpCode,saveData)
}
