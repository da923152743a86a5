/*
 * Passes an ID number straight to the user API's validation call and returns the raw Retrofit
 * response; callers must run it in a coroutine.
 */
package sa.ixvanix.genome.ui.auth.createAccount.info

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class InfoRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {
    suspend fun validateIdNumber(idNumber:String): Response<BaseResponse<Any>> = userApiCalls.validateIdNumber(idNumber)
}
