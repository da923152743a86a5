/*
 * Exposes the repository's addAppointment call as a suspending callable object.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationRepository

class AddAppointmentUseCase(repository: AppointmentReservationRepository) :
    BaseUseCase<AppointmentReservationRepository>(repository) {
    /**
     * Arguments go through unchanged and in the same order, and the result is whatever
     * addAppointment returns.
     */
    suspend operator fun invoke(name: String, phone: String, message: String, countryCode: String) =
        repository.addAppointment(name,phone,message,countryCode)
}
