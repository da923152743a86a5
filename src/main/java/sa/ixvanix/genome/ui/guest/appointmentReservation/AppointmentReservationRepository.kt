/*
 * Wraps the two appointment calls of UserApiCalls as suspend functions and returns the raw
 * Retrofit Response. addAppointment sends contact details with the message, and addUserAppointment
 * sends only the message.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls

class AppointmentReservationRepository(private val userApiCalls: UserApiCalls) : BaseRepository() {
    suspend fun addAppointment(
        name: String,
        phone: String,
        message: String,
        countryCode: String
    ): Response<BaseResponse<Any>> {
        // Both calls pass the same fixed 7 as their last argument.
        return userApiCalls.addAppointment(
            name,
            phone,
            message,
            countryCode,
            7
        )
    }
    suspend fun addUserAppointment(
        message: String
    ): Response<BaseResponse<Any>> {
        return userApiCalls.addUserAppointment(
            message,
            7
        )
    }

}
