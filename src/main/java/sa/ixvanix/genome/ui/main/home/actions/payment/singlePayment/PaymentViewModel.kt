/*
 * Runs the single-payment screen's requests: each fetch or payment method starts
 * performNetworkCall with a suspend call and the SingleLiveEvent its result goes to, so a screen
 * observes labTestStatus, bankAccountsStatus, payStatus or paymentStatus to learn the outcome.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.usecases.PayUseCase
import sa.ixvanix.genome.usecases.ShowLabTestUseCase
import sa.ixvanix.genome.utils.Status

class PaymentViewModel(private val repository: PaymentRepository, private val showLabTestUseCase: ShowLabTestUseCase, private val payUseCase: PayUseCase) :
    BaseViewModel(repository) {

    val labTestStatus = SingleLiveEvent<Status>()
    val bankAccountsStatus = SingleLiveEvent<Status>()
    val payStatus = SingleLiveEvent<Status>()
    val paymentStatus = SingleLiveEvent<Status>()


    fun getBankAccounts() {
        performNetworkCall({ repository.getBankAccounts() }, bankAccountsStatus)
    }

    /**
     * Goes through PayUseCase rather than the repository, just as getLabTest goes through
     * ShowLabTestUseCase.
     */
    fun pay(id: String, payment_method: Int, file: FileData?, online_payment_method: Int?,installments: Int?){
        performNetworkCall( {payUseCase(id, payment_method,file,online_payment_method,installments)}, payStatus)
    }

    fun paymentStatus(id: String, checkoutId: String){
        performNetworkCall({repository.paymentStatus(id,checkoutId)},paymentStatus)
    }

    fun getLabTest(id: String) {
        performNetworkCall({ showLabTestUseCase(id) }, labTestStatus)
    }

    /**
     * Runs at once on the calling thread, outside performNetworkCall, and posts no status.
     */
    fun setPayment(isMade:Boolean){
        repository.setPayment(isMade)
    }

}
