/*
 * Koin factory for ResetPasswordViewModel; both constructor arguments are resolved by type, and
 * any injection parameters are ignored.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordViewModel

val resetPasswordViewModelDefinition: Scope.(DefinitionParameters) -> ResetPasswordViewModel = {
    ResetPasswordViewModel(get(), get())
}
