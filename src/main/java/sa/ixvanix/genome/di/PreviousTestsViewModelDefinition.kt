/*
 * Builds a PreviousTestsViewModel for Koin from the PreviousTestsRepository resolved in the given
 * scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous.PreviousTestsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous.PreviousTestsViewModel

object PreviousTestsViewModelDefinition: Function2<Scope, DefinitionParameters, PreviousTestsViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): PreviousTestsViewModel {
        // If no PreviousTestsRepository definition is reachable from this scope, Koin throws here
        // before any view model exists.
        val repository = scope.get<PreviousTestsRepository>()
        return PreviousTestsViewModel(repository)
    }
}
