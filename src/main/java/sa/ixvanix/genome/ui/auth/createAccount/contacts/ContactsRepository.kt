/*
 * Wraps UserApiCalls in suspend calls that return the raw Retrofit Response, so callers run them
 * in a coroutine and check success and body themselves.
 */
package sa.ixvanix.genome.ui.auth.createAccount.contacts

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.data.remote.entities.RegionItem

class ContactsRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {

    suspend fun getRegions(): Response<BaseResponse<ArrayList<RegionItem>>> = userApiCalls.getRegions()

    /**
     * The second argument to the API call is always null here.
     */
    suspend fun getCities(id: String): Response<BaseResponse<ArrayList<CityItem>>> = userApiCalls.getCities(id, null)

    suspend fun validatePhone(phone: String): Response<BaseResponse<Any>> = userApiCalls.validatePhone(phone)


}
