/*
 * Koin factory for PastAppointmentsViewModel; its single constructor argument is looked up by
 * type, and passed parameters are ignored.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsViewModel

val pastAppointmentsViewModelDefinition: Scope.(DefinitionParameters) -> PastAppointmentsViewModel = {
    PastAppointmentsViewModel(get())
}
