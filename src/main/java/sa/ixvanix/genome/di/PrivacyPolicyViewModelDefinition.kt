/*
 * Builds the PrivacyPolicyViewModel for Koin, handing it the PrivacyPolicyRepository resolved from
 * the supplied scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyRepository
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyViewModel

object PrivacyPolicyViewModelDefinition: Function2<Scope, DefinitionParameters, PrivacyPolicyViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): PrivacyPolicyViewModel {
        // The repository is resolved by its type from the privacyPolicy package under
        // createAccount.password, as the import selects.
        val repository = scope.get<PrivacyPolicyRepository>()
        return PrivacyPolicyViewModel(repository)
    }
}
