package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentRepository

class PayUseCase(
    repository: PaymentRepository
) : BaseUseCase<PaymentRepository>(repository) {
    /**
     * onlinePayment and installments may be null and are forwarded as null. payment_method is
     * required; a null file means online payment.
     */
    suspend operator fun invoke(
        id: String,
        payment_method: Int,
        file: FileData?,
        onlinePayment: Int?,
        installments: Int?
    ) = repository.pay(id, payment_method, file, onlinePayment, installments)
}
