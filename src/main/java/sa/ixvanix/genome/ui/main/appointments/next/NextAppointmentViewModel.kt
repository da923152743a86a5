package sa.ixvanix.genome.ui.main.appointments.next

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.GetUpcomingAppointmentsUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class NextAppointmentViewModel(
    private val repository: NextAppointmentRepository,
    private val upcomingAppointmentsUseCase: GetUpcomingAppointmentsUseCase
) : BaseViewModel(repository) {

    /**
     * The fragment observes this and maps each Loading, Success or Error status to its views.
     */
    val upcomingAppointmentsStatus: SingleLiveEvent<Status> = SingleLiveEvent()


    /**
     * Each call starts a new request through the use case, and performNetworkCall is given the
     * status event to report into.
     */
    fun getUpcomingAppointments() {
        performNetworkCall({
            upcomingAppointmentsUseCase.invoke()
        }, upcomingAppointmentsStatus)
    }
}
