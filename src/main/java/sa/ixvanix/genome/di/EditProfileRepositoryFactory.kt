/*
 * Builds EditProfileRepository for Koin, wiring in the UserApiCalls resolved from the calling
 * scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileRepository

@Suppress("FunctionName")
internal fun EditProfileRepositoryFactory(scope: Scope, params: DefinitionParameters): EditProfileRepository {
    // Koin throws here if no UserApiCalls definition is loaded.
    val userApiCalls = scope.get<UserApiCalls>()
    return EditProfileRepository(userApiCalls)
}
