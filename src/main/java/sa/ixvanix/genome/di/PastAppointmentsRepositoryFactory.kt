/*
 * Builds PastAppointmentsRepository for the Koin singleton, giving it the UserApiCalls instance
 * resolved from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsRepository

@Suppress("FunctionName")
internal fun PastAppointmentsRepositoryFactory(scope: Scope, params: DefinitionParameters): PastAppointmentsRepository {
    // Throws if Koin has no UserApiCalls definition loaded.
    val userApiCalls = scope.get<UserApiCalls>()
    return PastAppointmentsRepository(userApiCalls)
}
