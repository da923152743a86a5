/*
 * Constructs ProfileRepository for repositoryModule, with UserApiCalls looked up in the Koin
 * scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.profile.ProfileRepository

@Suppress("FunctionName")
internal fun ProfileRepositoryFactory(scope: Scope, params: DefinitionParameters): ProfileRepository {
    // This is an unqualified by-type lookup, and Koin throws if no definition exists.
    val userApiCalls = scope.get<UserApiCalls>()
    return ProfileRepository(userApiCalls)
}
