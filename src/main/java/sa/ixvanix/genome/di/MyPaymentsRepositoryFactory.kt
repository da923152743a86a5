/*
 * Provides the MyPaymentsRepository singleton to Koin, built around a UserApiCalls obtained from
 * the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsRepository

@Suppress("FunctionName")
internal fun MyPaymentsRepositoryFactory(scope: Scope, params: DefinitionParameters): MyPaymentsRepository {
    // Fails with a Koin error when UserApiCalls has no definition.
    val userApiCalls = scope.get<UserApiCalls>()
    return MyPaymentsRepository(userApiCalls)
}
