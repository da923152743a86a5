/*
 * Creates AppointmentDetailsRepository for its Koin singleton in repositoryModule, with no
 * dependencies.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsRepository

/**
 * Silences the function-naming warning raised by this PascalCase name.
 */
@Suppress("FunctionName")
internal fun AppointmentDetailsRepositoryFactory(scope: Scope, params: DefinitionParameters): AppointmentDetailsRepository {
    return AppointmentDetailsRepository()
}
