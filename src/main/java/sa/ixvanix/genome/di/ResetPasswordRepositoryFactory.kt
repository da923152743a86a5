/*
 * Builds ResetPasswordRepository for its Koin singleton, injecting UserApiCalls taken from the
 * resolving scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordRepository

@Suppress("FunctionName")
internal fun ResetPasswordRepositoryFactory(scope: Scope, params: DefinitionParameters): ResetPasswordRepository {
    // Throws a Koin resolution error when UserApiCalls is undefined.
    val userApiCalls = scope.get<UserApiCalls>()
    return ResetPasswordRepository(userApiCalls)
}
