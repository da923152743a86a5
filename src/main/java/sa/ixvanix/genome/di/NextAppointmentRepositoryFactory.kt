/*
 * Builds NextAppointmentRepository for repositoryModule, fetching its UserApiCalls dependency from
 * the Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentRepository

@Suppress("FunctionName")
internal fun NextAppointmentRepositoryFactory(scope: Scope, params: DefinitionParameters): NextAppointmentRepository {
    // Runs at first request, so UserApiCalls only needs to be loaded by then.
    val userApiCalls = scope.get<UserApiCalls>()
    return NextAppointmentRepository(userApiCalls)
}
