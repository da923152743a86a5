/*
 * Creates OTPRepository for Koin, supplying UserApiCalls resolved by type from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.otp.OTPRepository

@Suppress("FunctionName")
internal fun OTPRepositoryFactory(scope: Scope, params: DefinitionParameters): OTPRepository {
    // This lookup throws if no UserApiCalls definition exists.
    val userApiCalls = scope.get<UserApiCalls>()
    return OTPRepository(userApiCalls)
}
