/*
 * Creates the argument-free GuestScreenRepository that repositoryModule registers as a Koin
 * singleton.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenRepository

/**
 * The suppression covers the uppercase function name.
 */
@Suppress("FunctionName")
internal fun GuestScreenRepositoryFactory(scope: Scope, params: DefinitionParameters): GuestScreenRepository {
    return GuestScreenRepository()
}
