/*
 * Creates a CreateAccountViewModel for Koin, wiring in the CreateAccountRepository resolved from
 * the given scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountRepository
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountViewModel

object CreateAccountViewModelDefinition: Function2<Scope, DefinitionParameters, CreateAccountViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): CreateAccountViewModel {
        val repository = scope.get<CreateAccountRepository>()
        // The view model receives whatever repository instance Koin returned. Whether that
        // instance is shared with other callers depends on how the repository is registered.
        return CreateAccountViewModel(repository)
    }
}
