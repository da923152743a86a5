/*
 * Sends a token and a password to the reset-password repository and returns its result unchanged.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordRepository

class ResetPasswordUseCase(repository: ResetPasswordRepository) :
    BaseUseCase<ResetPasswordRepository>(repository) {

    suspend operator fun invoke(token: String, password: String) = repository.resetPassword(token, password)
}
