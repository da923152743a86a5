/*
 * Koin factory for ProfileViewModel, resolving its four constructor arguments by their inferred
 * types from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.ProfileViewModel

val profileViewModelDefinition: Scope.(DefinitionParameters) -> ProfileViewModel = {
    ProfileViewModel(get(), get(), get(), get())
}
