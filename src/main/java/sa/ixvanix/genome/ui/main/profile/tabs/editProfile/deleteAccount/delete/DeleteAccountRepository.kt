/*
 * A BaseRepository that holds UserApiCalls but declares no methods of its own.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete

import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class DeleteAccountRepository(
    private val userApiCalls: UserApiCalls
) : BaseRepository() {

}
