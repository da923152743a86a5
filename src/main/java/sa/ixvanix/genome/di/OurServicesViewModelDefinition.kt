/*
 * Lets Koin build OurServicesViewModel by fetching OurServicesRepository from the requesting
 * scope; each call yields a new view model and fails if the repository is unbound.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesRepository
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesViewModel

internal object OurServicesViewModelDefinition  : Function2<Scope, DefinitionParameters, OurServicesViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        OurServicesViewModel(
            scope.get<OurServicesRepository>(),
        )
}
