/*
 * Builds HomeRepository for Koin with the UserApiCalls found in the resolving scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.HomeRepository

@Suppress("FunctionName")
internal fun HomeRepositoryFactory(scope: Scope, params: DefinitionParameters): HomeRepository {
    // Throws a Koin resolution error if UserApiCalls isn't defined.
    val userApiCalls = scope.get<UserApiCalls>()
    return HomeRepository(userApiCalls)
}
