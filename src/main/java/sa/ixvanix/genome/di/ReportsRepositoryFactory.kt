/*
 * Provides ReportsRepository to Koin, constructed with the UserApiCalls that the scope resolves.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository

@Suppress("FunctionName")
internal fun ReportsRepositoryFactory(scope: Scope, params: DefinitionParameters): ReportsRepository {
    // Resolved lazily, when the singleton is first requested rather than when the module loads.
    val userApiCalls = scope.get<UserApiCalls>()
    return ReportsRepository(userApiCalls)
}
