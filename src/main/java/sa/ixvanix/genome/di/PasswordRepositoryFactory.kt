/*
 * Builds a PasswordRepository for Koin, resolving UserApiCalls from the calling scope and passing
 * it in.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordRepository

internal object PasswordRepositoryFactory : Function2<Scope, DefinitionParameters, PasswordRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PasswordRepository {
        // Fails at resolution time when no UserApiCalls definition is registered.
        val userApi = scope.get<UserApiCalls>()
        return PasswordRepository(userApi)
    }

}
