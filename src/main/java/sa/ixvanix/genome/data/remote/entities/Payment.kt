/*
 * Gson reads a payment record in which price and created_at stay raw strings.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * status and payment_method hold integer codes, with payment_method_name carrying the method's
 * readable name, and paymentable is a nested object.
 */
data class Payment(

    @SerializedName("id")
    var id: String,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("price")
    var price: String?,

    @SerializedName("payment_method")
    var payment_method: Int?,

    @SerializedName("created_at")
    var created_at: String?,

    @SerializedName("payment_method_name")
    var payment_method_name: String?,

    @SerializedName("paymentable")
    var paymentable: Paymentable?
)
