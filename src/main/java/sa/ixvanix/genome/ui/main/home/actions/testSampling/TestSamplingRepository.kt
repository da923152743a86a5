/*
 * Passes each region, city, agency, working-day and sampling-reservation request straight to
 * UserApiCalls as a suspend call and returns its result unchanged, so callers must be in a
 * coroutine.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class TestSamplingRepository (private val apiCalls: UserApiCalls) : BaseRepository(){

    suspend fun getRegions() = apiCalls.getRegions()

    /**
     * Only the id comes from the caller; the second argument is always the constant 1.
     */
    suspend fun getCities(id: String) = apiCalls.getCities(id, 1)

    suspend fun getAgencies(id: String) = apiCalls.getAgencies(id)

    suspend fun getWorkingDays(labId: String, agencyId: String) = apiCalls.getWorkingDays(labId,agencyId)

    suspend fun createSamplingReservation(labId: String, id: String,date: String) = apiCalls.createSamplingReservation(labId,id,date)

    suspend fun updateSamplingReservation(labId: String, sId: String,agencyId: String,date: String) = apiCalls.updateSamplingReservation(labId,sId,agencyId,date)
}
