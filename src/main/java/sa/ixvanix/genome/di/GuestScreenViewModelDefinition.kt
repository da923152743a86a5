/*
 * Gives Koin a factory that builds GuestScreenViewModel from the GuestScreenRepository bound in
 * the requesting scope; an unbound repository makes get throw.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenRepository
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenViewModel

internal object GuestScreenViewModelDefinition  : Function2<Scope, DefinitionParameters, GuestScreenViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        GuestScreenViewModel(
            scope.get<GuestScreenRepository>(),
        )
}
