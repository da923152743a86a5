/*
 * Constructs AppointmentsRepository for its repositoryModule singleton; nothing is pulled from the
 * Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.appointments.AppointmentsRepository

/**
 * The PascalCase name needs this suppression.
 */
@Suppress("FunctionName")
internal fun AppointmentsRepositoryFactory(scope: Scope, params: DefinitionParameters): AppointmentsRepository {
    return AppointmentsRepository()
}
