/*
 * Gives Koin a factory that builds ObligationViewModel from its repository and
 * GetObligationUseCase, both resolved from the requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationRepository
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationViewModel
import sa.ixvanix.genome.usecases.GetObligationUseCase

internal object ObligationViewModelDefinition  : Function2<Scope, DefinitionParameters, ObligationViewModel> {
    /**
     * Order is positional, with the repository first and the use case second; either missing
     * binding makes get throw.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        ObligationViewModel(
            scope.get<ObligationRepository>(),
            scope.get<GetObligationUseCase>(),
        )
}
