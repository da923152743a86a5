/*
 * Constructs LoginRepository for its Koin singleton, passing in the scope-resolved UserApiCalls.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.login.LoginRepository

@Suppress("FunctionName")
internal fun LoginRepositoryFactory(scope: Scope, params: DefinitionParameters): LoginRepository {
    // Looked up by type only; no qualifier is used.
    val userApiCalls = scope.get<UserApiCalls>()
    return LoginRepository(userApiCalls)
}
