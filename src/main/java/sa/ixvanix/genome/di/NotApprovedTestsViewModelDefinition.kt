/*
 * Builds a NotApprovedTestsViewModel for Koin. It resolves its repository and a
 * ConfirmObligationUseCase from the given scope and passes both to the constructor.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsViewModel
import sa.ixvanix.genome.usecases.ConfirmObligationUseCase

object NotApprovedTestsViewModelDefinition: Function2<Scope, DefinitionParameters, NotApprovedTestsViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): NotApprovedTestsViewModel {
        // Both lookups must succeed before construction. A missing definition for either type
        // makes Koin throw, and no view model is returned.
        val repository = scope.get<NotApprovedTestsRepository>()
        val confirmObligationUseCase = scope.get<ConfirmObligationUseCase>()
        // The constructor takes the repository first, then confirmObligationUseCase.
        return NotApprovedTestsViewModel(repository, confirmObligationUseCase)
    }
}
