/*
 * Supplies Koin with a ContactUsRepository built directly, with nothing resolved from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsRepository

internal object ContactUsRepositoryFactory : Function2<Scope, DefinitionParameters, ContactUsRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactUsRepository {
        // Each invoke call constructs a fresh instance.
        return ContactUsRepository()
    }

}
