/*
 * Passes forget-password calls straight to UserApiCalls and returns the raw Retrofit Response, so
 * callers must handle the status and body themselves.
 */
package sa.ixvanix.genome.ui.auth.forgetPassword

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordResponse

class ForgetPasswordRepository(private val userApiCalls: UserApiCalls) : BaseRepository(){

    suspend fun sendOTP(phone: String) :  Response<BaseResponse<Any>>{
        return userApiCalls.sendOTP(phone)
    }

    /**
     * Sends the phone together with the code the user received, with no checks made here.
     */
    suspend fun forgetPassword(phone:String , otp : String):Response<ForgetPasswordResponse>{
        return userApiCalls.forgetPassword(phone,otp)
    }

}
