/*
 * Fetches upcoming appointments by passing a suspending call through to UserApiCalls. It returns
 * the raw Retrofit Response, so callers can check the HTTP result and the body.
 */
package sa.ixvanix.genome.ui.main.appointments.next

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.AppointmentItem

class NextAppointmentRepository(
    private val userApiCalls: UserApiCalls
) : BaseRepository() {

    suspend fun getUpcomingAppointments(): Response<BaseResponse<ArrayList<AppointmentItem>>> =
        userApiCalls.getUpcomingAppointments()
}
