/*
 * Passes the two obligation calls straight to UserApiCalls and returns the raw Retrofit Response,
 * so checking the status and body is left to the caller.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestsResponse

class RequestObligationsRepository constructor(private val apiCalls: UserApiCalls) : BaseRepository() {

    // Get Tests
    suspend fun getTestsList(
    ): Response<BaseResponse<TestsResponse>> {
        return this.apiCalls.getTestsList()
    }

    // Confirm Obligations
    suspend fun confirmObligation(
        data : ArrayList<String>
    ): Response<BaseResponse<Any>> {
        // The list of selected entries is forwarded unchanged as the request data.
        return this.apiCalls.confirmObligation(data)
    }

}
