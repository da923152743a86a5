/*
 * Koin factory for SplashViewModel, resolving both constructor arguments by type when the view
 * model is requested.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.splash.SplashViewModel

val splashViewModelDefinition: Scope.(DefinitionParameters) -> SplashViewModel = {
    SplashViewModel(get(), get())
}
