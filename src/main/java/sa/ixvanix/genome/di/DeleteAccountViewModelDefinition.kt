/*
 * Gives Koin a factory that builds a DeleteAccountViewModel from the dependencies found in the
 * requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountViewModel
import sa.ixvanix.genome.usecases.LoginUseCase

internal object DeleteAccountViewModelDefinition  : Function2<Scope, DefinitionParameters, DeleteAccountViewModel> {
    /**
     * Arguments are positional, so the repository must stay before LoginUseCase; a missing binding
     * makes get throw before construction.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        DeleteAccountViewModel(
            scope.get<DeleteAccountRepository>(),
            scope.get<LoginUseCase>(),
        )
}
