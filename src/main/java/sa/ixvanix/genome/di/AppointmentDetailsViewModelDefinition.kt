/*
 * Koin factory that builds AppointmentDetailsViewModel, resolving its single constructor
 * dependency by type from the scope and ignoring parameters.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsViewModel

val appointmentDetailsViewModelDefinition: Scope.(DefinitionParameters) -> AppointmentDetailsViewModel = {
    AppointmentDetailsViewModel(get())
}
