/*
 * Forwards a phone number and an otp value to the forget-password repository and returns what it
 * gives back.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordRepository

class ForgetPasswordUseCase(
    repository: ForgetPasswordRepository
) : BaseUseCase<ForgetPasswordRepository>(repository) {

    suspend operator fun invoke(phone: String, otp: String) = repository.forgetPassword(phone, otp)
}
