/*
 * Wraps a single nullable integer payment status read from the payment_status key.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("payment_status") var payment_status: Int?
)
