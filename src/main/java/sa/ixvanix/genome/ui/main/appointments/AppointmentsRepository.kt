package sa.ixvanix.genome.ui.main.appointments

import sa.ixvanix.genome.base.BaseRepository

/**
 * Adds nothing to BaseRepository; it gives AppointmentsViewModel its own repository type.
 */
class AppointmentsRepository : BaseRepository()
