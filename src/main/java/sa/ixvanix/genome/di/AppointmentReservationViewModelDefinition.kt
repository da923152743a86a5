/*
 * Builds an AppointmentReservationViewModel for Koin. It resolves two use cases and a repository
 * from the scope it is given and passes them to the constructor. Each invocation creates a new
 * view model.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationRepository
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationViewModel
import sa.ixvanix.genome.usecases.AddAppointmentUseCase
import sa.ixvanix.genome.usecases.AddUserAppointmentUseCase

object AppointmentReservationViewModelDefinition: Function2<Scope, DefinitionParameters, AppointmentReservationViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): AppointmentReservationViewModel {
        // Each get looks up a definition by type in this scope. If no definition is registered for
        // that type, Koin throws and no view model is built.
        val addAppointmentUseCase = scope.get<AddAppointmentUseCase>()
        val addUserAppointmentUseCase = scope.get<AddUserAppointmentUseCase>()
        val repository = scope.get<AppointmentReservationRepository>()
        // The constructor takes the two use cases, then the repository, unlike the repository-first
        // definitions here.
        return AppointmentReservationViewModel(addAppointmentUseCase, addUserAppointmentUseCase, repository)
    }
}
