/*
 * Builds a NotApprovedTestsRepository for Koin, injecting the UserApiCalls instance resolved from
 * the current scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsRepository

/**
 * Parameters passed at injection are ignored; a missing UserApiCalls definition makes resolution
 * throw.
 */
internal val NotApprovedTestsRepositoryDefinition: Function2<Scope, DefinitionParameters, NotApprovedTestsRepository> = { scope, _ ->
	NotApprovedTestsRepository(scope.get<UserApiCalls>())
}
