/*
 * Loads a lab test by id from the payment repository, which PayUseCase also uses for payments.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentRepository

class ShowLabTestUseCase(
    paymentRepository: PaymentRepository
) : BaseUseCase<PaymentRepository>(paymentRepository) {

    suspend operator fun invoke(id: String) = repository.showLabTest(id)

}
