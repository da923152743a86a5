/*
 * Asks the forget-password repository to send an OTP to the given phone, suspending until the call
 * returns.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordRepository

class SendOTPUseCase(repository: ForgetPasswordRepository) :
    BaseUseCase<ForgetPasswordRepository>(repository) {

    suspend operator fun invoke(phone: String) = repository.sendOTP(phone)
}
