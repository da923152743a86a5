/*
 * Koin factory for AppointmentsViewModel; its one constructor argument is resolved by type, and
 * injection parameters are unused.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.AppointmentsViewModel

val appointmentsViewModelDefinition: Scope.(DefinitionParameters) -> AppointmentsViewModel = {
    AppointmentsViewModel(get())
}
