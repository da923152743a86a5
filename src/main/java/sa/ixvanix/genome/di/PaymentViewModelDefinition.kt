/*
 * Builds the single-payment PaymentViewModel for Koin. It resolves its repository, a
 * ShowLabTestUseCase and a PayUseCase from the scope, then passes them to the constructor in that
 * order.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentRepository
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentViewModel
import sa.ixvanix.genome.usecases.PayUseCase
import sa.ixvanix.genome.usecases.ShowLabTestUseCase

object PaymentViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): PaymentViewModel {
        val repository = scope.get<PaymentRepository>()
        // The test sampling definition also resolves ShowLabTestUseCase. Whether both get the same
        // instance depends on how it is registered.
        val showLabTestUseCase = scope.get<ShowLabTestUseCase>()
        val payUseCase = scope.get<PayUseCase>()
        // The arguments go positionally, in the order repository, show-lab-test use case, pay use
        // case.
        return PaymentViewModel(repository, showLabTestUseCase, payUseCase)
    }
}
