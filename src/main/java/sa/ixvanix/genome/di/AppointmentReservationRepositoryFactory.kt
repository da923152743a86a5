/*
 * Builds an AppointmentReservationRepository for Koin, pulling its UserApiCalls dependency from
 * the resolving scope before constructing it.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationRepository

internal object AppointmentReservationRepositoryFactory : Function2<Scope, DefinitionParameters, AppointmentReservationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentReservationRepository {
        // UserApiCalls must be defined in Koin and reachable from this scope, or the lookup
        // throws.
        val userApi: UserApiCalls = scope.get()
        return AppointmentReservationRepository(userApi)
    }

}
