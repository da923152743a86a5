/*
 * Calls logout on the profile repository through a suspending invoke that takes no arguments.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.profile.ProfileRepository

class LogoutUseCase(
    repository: ProfileRepository
) : BaseUseCase<ProfileRepository>(repository) {

    suspend operator fun invoke() =
        repository.logout()
}
