/*
 * Gives Koin a factory that builds RequestObligationsViewModel from its repository,
 * GetTestsListUseCase and ConfirmObligationUseCase, each resolved from the requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsRepository
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsViewModel
import sa.ixvanix.genome.usecases.ConfirmObligationUseCase
import sa.ixvanix.genome.usecases.GetTestsListUseCase

internal object RequestObligationsViewModelDefinition  : Function2<Scope, DefinitionParameters, RequestObligationsViewModel> {
    /**
     * Lookups run in listed order and feed the constructor by position; a missing binding throws
     * before construction.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        RequestObligationsViewModel(
            scope.get<RequestObligationsRepository>(),
            scope.get<GetTestsListUseCase>(),
            scope.get<ConfirmObligationUseCase>(),
        )
}
