/*
 * Describes the item a PaymentItem was paid for, as Gson reads it from the nested paymentable
 * object.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Only id and online_payment_method are declared non-nullable, and every other field may be null.
 */
data class Paymentable(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("creatable_type") var creatable_type: String?,
    @SerializedName("creatable_id") var creatable_id: String?,
    @SerializedName("created_at") var created_at: String?,
    @SerializedName("online_payment_method") var online_payment_method: Int,
    @SerializedName("payment_method_name") var payment_method_name: String?
)
