/*
 * Koin factory for ForgetPasswordViewModel, filling both constructor arguments by type lookup in
 * the scope; injection parameters are ignored.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordViewModel

val forgetPasswordViewModelDefinition: Scope.(DefinitionParameters) -> ForgetPasswordViewModel = {
    ForgetPasswordViewModel(get(), get())
}
