/*
 * Exposes the repository's addUserAppointment call, which takes only a message, as a suspending
 * callable object.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationRepository

class AddUserAppointmentUseCase(repository: AppointmentReservationRepository) :
    BaseUseCase<AppointmentReservationRepository>(repository) {
    suspend operator fun invoke(message: String) =
        repository.addUserAppointment(message)
}
