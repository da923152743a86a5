/*
 * Builds an InfoRepository for Koin, handing it the UserApiCalls instance resolved from the scope
 * it is called with.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoRepository

internal object InfoRepositoryFactory : Function2<Scope, DefinitionParameters, InfoRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InfoRepository {
        // The lookup throws if UserApiCalls has no Koin definition.
        val userApi = scope.get<UserApiCalls>()
        return InfoRepository(userApi)
    }

}
