/*
 * Request body that pairs an integer payment method with a bank transfer image held as FileData.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
    @SerializedName("payment_method") var payment_method: Int,
    @SerializedName("bank_transfer_image") var bank_transfer_image: FileData
)
