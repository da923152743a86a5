/*
 * Lets Koin build TestLabsViewModel from the TestLabsRepository bound in the requesting scope; get
 * throws if it is unbound, so no view model results.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsViewModel

internal object TestLabsViewModelDefinition : Function2<Scope, DefinitionParameters, TestLabsViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        TestLabsViewModel(
            scope.get<TestLabsRepository>(),
        )
}
