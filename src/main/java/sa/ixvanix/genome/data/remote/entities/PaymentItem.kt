/*
 * Holds one payment record as Gson reads it from JSON, with each field bound to the snake_case key
 * in its annotation and a nested Paymentable for the item paid for.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Status and payment method arrive as integer codes, with status_name as the matching text, and
 * price is a Double.
 */
data class PaymentItem(
    @SerializedName("id") var id: String,
    @SerializedName("patient_id") var patient_id: String?,
    @SerializedName("patient_name") var patient_name: String?,
    @SerializedName("lab_test_id") var lab_test_id: String?,
    @SerializedName("lab_test_name") var lab_test_name: String?,
    @SerializedName("payment_method") var payment_method: Int,
    @SerializedName("price") var price: Double,
    @SerializedName("status") var status: Int,
    @SerializedName("status_name") var status_name: String?,
    @SerializedName("created_at") var created_at: String?,
    @SerializedName("notes") var notes: String?,
    @SerializedName("is_new") var is_new: Boolean?,
    @SerializedName("invoice_url") var invoice_url: String?,
    @SerializedName("paymentable") var paymentable: Paymentable?
)
