/*
 * Fetches upcoming appointments from the next-appointment repository; invoke takes no arguments
 * and suspends only on that one call.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentRepository

class GetUpcomingAppointmentsUseCase(repository: NextAppointmentRepository) :
    BaseUseCase<NextAppointmentRepository>(repository) {
    suspend operator fun invoke() = repository.getUpcomingAppointments()
}
