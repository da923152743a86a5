/*
 * Creates the PaymentsViewModel for Koin, injecting the PaymentsRepository it resolves from the
 * given scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsRepository
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsViewModel

/**
 * These types come from the morePayment package, separate from the singlePayment types used by the
 * PaymentViewModel definition.
 */
object PaymentsViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentsViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): PaymentsViewModel {
        val repository = scope.get<PaymentsRepository>()
        return PaymentsViewModel(repository)
    }
}
