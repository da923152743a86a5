/*
 * Builds the obligations-tab ObligationsRepository, passing it UserApiCalls resolved through the
 * Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsRepository

/**
 * Injection-time parameters are ignored here.
 */
internal val ObligationsRepositoryDefinition: Function2<Scope, DefinitionParameters, ObligationsRepository> = { scope, _ ->
    ObligationsRepository(scope.get<UserApiCalls>())
}
