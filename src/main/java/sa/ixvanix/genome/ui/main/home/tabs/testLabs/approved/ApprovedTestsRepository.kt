/*
 * Wraps the approved-tests API call; the suspend function returns the raw Retrofit response
 * unchanged and is invoked inside the view model's performNetworkCall.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse

class ApprovedTestsRepository(private val apiCalls: UserApiCalls) : BaseRepository() {
    suspend fun getApprovedTests(): Response<BaseResponse<TestLabsResponse>> {
        return apiCalls.getApprovedTests()
    }
}
