/*
 * A thin login data layer that passes the ID number and password unchanged to UserApiCalls and
 * returns its raw Retrofit response to the caller.
 */
package sa.ixvanix.genome.ui.auth.login

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class LoginRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {
    suspend fun login(idNumber: String, password: String): Response<BaseResponse<Any>> {
        return userApiCalls.login(idNumber, password)
    }
}
