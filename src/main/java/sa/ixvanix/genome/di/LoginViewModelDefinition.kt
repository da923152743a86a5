/*
 * Koin factory for LoginViewModel, resolving its three constructor arguments by type from the
 * scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.login.LoginViewModel

val loginViewModelDefinition: Scope.(DefinitionParameters) -> LoginViewModel = {
    LoginViewModel(get(), get(), get())
}
