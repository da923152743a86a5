/*
 * Holds one lab test record as Gson maps it from JSON, binding each property to the snake_case key
 * named in its annotation. The nested reference lab, payment and sampling reservation objects map
 * to their own entity classes. Both response wrappers in this package carry lists of these items.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * The checked property has no annotation, so Gson binds it to a JSON key named checked. Its
 * declared default is false.
 */
data class TestItem(

    @SerializedName("id") var id: String,
    @SerializedName("lab_test_id") var lab_test_id: String?,
    @SerializedName("lab_test_name") var lab_test_name: String?,
    @SerializedName("lab_test_price") var lab_test_price: Double?,
    @SerializedName("notes") var notes: String,
    @SerializedName("status") var status: Int?,
    @SerializedName("created_at") var created_at: String?,
    @SerializedName("status_name") var status_name: String?,

    @SerializedName("request_status") var request_status: Int?,
    @SerializedName("request_status_name") var request_status_name: String?,
    @SerializedName("request_stage") var request_stage: Int?,
    @SerializedName("request_stage_name") var request_stage_name: String?,
    @SerializedName("reference_lab") var reference_lab: ReferenceLab?,

    @SerializedName("payment_status_name") var payment_status_name: String?,
    @SerializedName("payment_status") var payment_status: Int?,
    @SerializedName("is_approved") var is_approved: Boolean?,
    @SerializedName("payment") var payment: Payment?,

    @SerializedName("samplingReservation")
    var samplingReservation: SamplingReservation?,

    var checked: Boolean? = false

)
