/*
 * Gives Koin a factory that builds MyPaymentsViewModel from the MyPaymentsRepository bound in the
 * requesting scope, creating a new instance on every call.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsRepository
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsViewModel

internal object MyPaymentsViewModelDefinition  : Function2<Scope, DefinitionParameters, MyPaymentsViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        MyPaymentsViewModel(
            scope.get<MyPaymentsRepository>(),
        )
}
