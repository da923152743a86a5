package sa.ixvanix.genome.ui.main.appointments

import sa.ixvanix.genome.base.BaseViewModel

/**
 * The tabs host's view model; the pages load their own lists.
 */
class AppointmentsViewModel(
    private val repository: AppointmentsRepository
) : BaseViewModel(repository)
