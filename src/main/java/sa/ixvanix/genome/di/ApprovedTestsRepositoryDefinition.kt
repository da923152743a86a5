/*
 * Builds an ApprovedTestsRepository for Koin, taking its UserApiCalls dependency from the scope
 * doing the resolving.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsRepository

/**
 * Definition parameters are ignored, so every request is wired the same way.
 */
internal val ApprovedTestsRepositoryDefinition: Function2<Scope, DefinitionParameters, ApprovedTestsRepository> = { scope, _ ->
    ApprovedTestsRepository(scope.get<UserApiCalls>())
}
