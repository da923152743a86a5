/*
 * Thin data layer for the single-payment screen: each suspend method hands its arguments straight
 * to UserApiCalls and returns the Retrofit Response untouched, leaving status handling to the
 * caller, while setPayment writes a flag through the shared preferences that BaseRepository
 * exposes.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment

import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.BankAccount
import sa.ixvanix.genome.data.remote.entities.CheckoutResponse
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.PaymentStatusResponse
import sa.ixvanix.genome.data.remote.entities.TestItem

class PaymentRepository(private val apiCalls: UserApiCalls) : BaseRepository() {

    suspend fun showLabTest(id: String): Response<BaseResponse<TestItem>> = apiCalls.showLabTest(id)

    suspend fun getBankAccounts(): Response<BaseResponse<java.util.ArrayList<BankAccount>>> = apiCalls.getBankAccounts()

    /**
     * The nullable file, online method and installments are forwarded unchanged; the response here
     * is CheckoutResponse itself, not wrapped in BaseResponse like the other calls.
     */
    suspend fun pay(
        id: String,
        payment_method: Int,
        file: FileData?,
        online_payment_method: Int?,
        installments: Int?
    ): Response<CheckoutResponse> = apiCalls.pay(id, payment_method, file, online_payment_method, installments)


    suspend fun paymentStatus(id: String, checkoutId: String): Response<BaseResponse<PaymentStatusResponse>> {
        return apiCalls.paymentStatus(id, checkoutId)
    }

    fun setPayment(isPayment: Boolean) {
        localDataUtils.sharedPreferencesUtils.setPayment(isPayment)
    }

}
