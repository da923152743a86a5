/*
 * Binds an OTPRepository to BaseUseCase but declares no invoke of its own.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.otp.OTPRepository

class ConfirmOTPUseCase(repository: OTPRepository) : BaseUseCase<OTPRepository>(repository) {
}
