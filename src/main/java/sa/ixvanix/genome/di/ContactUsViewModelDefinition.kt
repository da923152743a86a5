/*
 * Builds a ContactUsViewModel for Koin from the ContactUsRepository resolved in the supplied
 * scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.guest.contactUs.ContactUsRepository
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsViewModel

object ContactUsViewModelDefinition: Function2<Scope, DefinitionParameters, ContactUsViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): ContactUsViewModel {
        // If no ContactUsRepository is registered within reach of this scope, this lookup throws a
        // Koin exception.
        val repository = scope.get<ContactUsRepository>()
        return ContactUsViewModel(repository)
    }
}
