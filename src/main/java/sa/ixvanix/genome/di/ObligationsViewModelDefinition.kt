/*
 * Gives Koin a factory that builds ObligationsViewModel from the ObligationsRepository bound in
 * the requesting scope; get throws if that repository is unbound.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsRepository
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsViewModel

internal object ObligationsViewModelDefinition  : Function2<Scope, DefinitionParameters, ObligationsViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        ObligationsViewModel(
            scope.get<ObligationsRepository>(),
        )
}
