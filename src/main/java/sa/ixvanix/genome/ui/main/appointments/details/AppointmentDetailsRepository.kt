/*
 * Repository for appointment details that adds nothing to BaseRepository.
 */
package sa.ixvanix.genome.ui.main.appointments.details

import sa.ixvanix.genome.base.BaseRepository

class AppointmentDetailsRepository : BaseRepository()
