/*
 * Fetches one obligation by id through UserApiCalls and returns the raw Retrofit response, leaving
 * status checks and unwrapping of the body to the caller.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations.obligation

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ObligationResponse

class ObligationRepository(private val apiCalls: UserApiCalls) :
    BaseRepository() {

    suspend fun getObligation(id:String): Response<BaseResponse<ObligationResponse>> {
        return apiCalls.getObligation(id = id)
    }


}
