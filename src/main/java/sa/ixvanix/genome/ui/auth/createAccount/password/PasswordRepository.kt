/*
 * Passes the collected AccountInfo to UserApiCalls.createAccount and returns the raw Retrofit
 * Response unchanged, leaving status and body checks to the caller. Because it is a suspend
 * function, it must be called from a coroutine.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.AccountInfo

class PasswordRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {

    suspend fun createAccount(accountInfo: AccountInfo): Response<BaseResponse<Any>> {
        return userApiCalls.createAccount(accountInfo)
    }
}
