/*
 * Gives Koin a factory for DeleteConfirmationViewModel, whose only dependency is a repository
 * looked up in the requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationViewModel

internal object DeleteConfirmationViewModelDefinition  : Function2<Scope, DefinitionParameters, DeleteConfirmationViewModel> {
    /**
     * Each call builds a new view model; without a bound repository, get throws instead.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        DeleteConfirmationViewModel(
            scope.get<DeleteConfirmationRepository>(),
        )
}
