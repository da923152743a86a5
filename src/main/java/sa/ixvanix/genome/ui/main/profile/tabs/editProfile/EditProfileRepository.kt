/*
 * Gives the edit-profile screen the stored auth token and a suspend call that sends the optional
 * photo and the profile fields to the user API in one request.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.EditProfile
import sa.ixvanix.genome.data.remote.entities.FileData

class EditProfileRepository(
    private val userApiCalls: UserApiCalls,
) : BaseRepository() {

    /**
     * Falls back to an empty string when no token is stored, so callers get a non-null String.
     */
    fun getToken(): String {
        return localDataUtils.sharedPreferencesUtils.getToken() ?: ""
    }

    /**
     * The file may be null; both are forwarded unchanged.
     */
    suspend fun editProfile(
        profile: FileData?,
        editProfile: EditProfile
    ): Response<BaseResponse<Any>> = userApiCalls.editProfile(profile, editProfile)

}
