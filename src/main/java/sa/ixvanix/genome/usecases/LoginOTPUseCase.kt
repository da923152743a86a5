/*
 * Confirms a login OTP through the OTP repository.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.otp.OTPRepository

class LoginOTPUseCase(repository: OTPRepository) : BaseUseCase<OTPRepository>(repository) {

    /**
     * otpCode may be null and is forwarded as null; isFromResetPassword is passed through
     * untouched.
     */
    suspend operator fun invoke(idNumber: String, password: String, otpCode: String?, isFromResetPassword : Boolean) = repository.confirmLoginOtp(idNumber, password,otpCode, isFromResetPassword)
}
