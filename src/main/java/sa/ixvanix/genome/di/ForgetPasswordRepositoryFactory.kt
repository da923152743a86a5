/*
 * Supplies repositoryModule's ForgetPasswordRepository singleton, injecting the UserApiCalls
 * instance Koin resolves from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordRepository

@Suppress("FunctionName")
internal fun ForgetPasswordRepositoryFactory(scope: Scope, params: DefinitionParameters): ForgetPasswordRepository {
    // Resolved lazily at first request, from any loaded Koin module.
    val userApiCalls = scope.get<UserApiCalls>()
    return ForgetPasswordRepository(userApiCalls)
}
