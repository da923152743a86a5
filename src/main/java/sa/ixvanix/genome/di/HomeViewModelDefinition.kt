/*
 * Koin factory for HomeViewModel; each of its five constructor arguments is resolved by its
 * inferred type.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.HomeViewModel

val homeViewModelDefinition: Scope.(DefinitionParameters) -> HomeViewModel = {
    HomeViewModel(get(), get(), get(), get(), get())
}
