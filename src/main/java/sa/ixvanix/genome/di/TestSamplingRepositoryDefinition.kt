/*
 * Builds a TestSamplingRepository for Koin, passing it UserApiCalls looked up in the resolving
 * scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingRepository

/**
 * Definition parameters are unused, so every request is wired identically.
 */
internal val TestSamplingRepositoryDefinition: Function2<Scope, DefinitionParameters, TestSamplingRepository> = { scope, _ ->
    TestSamplingRepository(scope.get<UserApiCalls>())
}
