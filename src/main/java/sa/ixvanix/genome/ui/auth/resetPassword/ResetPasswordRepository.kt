/*
 * Hands the reset token and new password to UserApiCalls and returns the raw Retrofit Response,
 * leaving status checks to the caller.
 */
package sa.ixvanix.genome.ui.auth.resetPassword

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ResetPasswordResponse

class ResetPasswordRepository(
  private val userApiCalls: UserApiCalls
) : BaseRepository() {
  suspend fun resetPassword(token: String, password: String): Response<ResetPasswordResponse> =
    userApiCalls.resetPassword(token, password)
}
