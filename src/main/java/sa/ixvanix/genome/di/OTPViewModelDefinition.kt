/*
 * Koin factory for OTPViewModel, filling all five constructor arguments through type-based lookups
 * in the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.otp.OTPViewModel

val otpViewModelDefinition: Scope.(DefinitionParameters) -> OTPViewModel = {
    OTPViewModel(get(), get(), get(), get(), get())
}
