/*
 * Builds the single-obligation ObligationRepository with UserApiCalls looked up in the Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationRepository

/**
 * Definition parameters are discarded, so every request is built the same way.
 */
internal val ObligationRepositoryDefinition: Function2<Scope, DefinitionParameters, ObligationRepository> = { scope, _ ->
	ObligationRepository(scope.get<UserApiCalls>())
}
