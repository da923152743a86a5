/*
 * Wraps the edit-profile repository call as a suspend operator, so callers write useCase(file,
 * data) in a coroutine.
 */
package sa.ixvanix.genome.usecases

import retrofit2.Response
import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.EditProfile
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileRepository

class UpdateProfileUseCase constructor(repository: EditProfileRepository) :
    BaseUseCase<EditProfileRepository>(repository) {
    /**
     * A null profile file is passed through unchanged, and the raw Retrofit Response comes back
     * unchecked.
     */
    suspend operator fun invoke(profile: FileData?, editProfile: EditProfile): Response<BaseResponse<Any>> {
        return repository.editProfile(profile, editProfile)
    }
}
