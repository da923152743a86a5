/*
 * Supplies Koin with an ApprovedTestsViewModel built around the ApprovedTestsRepository found in
 * the given scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsViewModel

/**
 * Implementing Function2 over Scope and DefinitionParameters gives this object the shape of a Koin
 * definition, so it can be registered as the factory itself.
 */
object ApprovedTestsViewModelDefinition: Function2<Scope, DefinitionParameters, ApprovedTestsViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): ApprovedTestsViewModel {
        val repository = scope.get<ApprovedTestsRepository>()
        return ApprovedTestsViewModel(repository)
    }
}
