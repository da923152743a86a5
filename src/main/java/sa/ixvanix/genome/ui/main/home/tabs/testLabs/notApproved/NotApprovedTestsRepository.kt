/*
 * Forwards a single suspend fetch to UserApiCalls and returns the raw Retrofit Response, leaving
 * HTTP status checks and body unwrapping to the caller.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse

class NotApprovedTestsRepository(
    private val apiCalls: UserApiCalls
) : BaseRepository() {

    suspend fun getNotApprovedTests(): Response<BaseResponse<TestLabsResponse>> = apiCalls.getNotApprovedTests()
}
