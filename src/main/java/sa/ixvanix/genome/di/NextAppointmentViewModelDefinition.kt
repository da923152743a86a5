/*
 * Koin factory for NextAppointmentViewModel; both constructor arguments come from scope lookups by
 * type, and parameters go unused.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentViewModel

val nextAppointmentViewModelDefinition: Scope.(DefinitionParameters) -> NextAppointmentViewModel = {
    NextAppointmentViewModel(get(), get())
}
