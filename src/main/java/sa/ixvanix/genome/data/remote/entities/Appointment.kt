/*
 * Holds one appointment as decoded from JSON by Gson, each property bound to its snake_case key
 * through @SerializedName, so Kotlin names can change freely but the annotation strings must match
 * the payload. The record is flat: patient, program, user and role details arrive already joined,
 * and each numeric code comes with a *_name string for display.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Int codes such as type, purpose, status and request_status are not nullable, so a key missing
 * from the JSON leaves them at 0 rather than null.
 */
data class Appointment(
    @SerializedName("id")
    var id: String,

    @SerializedName("start_date")
    var start_date: String?,
    @SerializedName("end_date")
    var end_date: String?,

    @SerializedName("patient_id")
    var patient_id: String?,
    @SerializedName("patient_name")
    var patient_name: String?,
    @SerializedName("patient_phone_number")
    var patient_phone_number: String?,
    @SerializedName("patient_image")
    var patient_image: String?,
    @SerializedName("patient_gender_type")
    var patient_gender_type: Int,

    @SerializedName("program_id")
    var program_id: String?,
    @SerializedName("program_name")
    var program_name: String?,

    @SerializedName("type")
    var type: Int,
    @SerializedName("type_name")
    var type_name: String?,
    @SerializedName("purpose")
    var purpose: Int,
    @SerializedName("purpose_name")
    var purpose_name: String?,

    @SerializedName("user_id")
    var user_id: Int,
    @SerializedName("user_name")
    var user_name: String?,
    @SerializedName("role_id")
    var role_id: Int,
    @SerializedName("role_name")
    var role_name: String?,

    @SerializedName("status")
    var status: Int,
    @SerializedName("status_name")
    var status_name: String?,

    @SerializedName("request_status")
    var request_status: Int,
    @SerializedName("request_status_name")
    var request_status_name: String?,

    @SerializedName("join_url")
    var join_url: String?,
    @SerializedName("file_sharing_link")
    var file_sharing_link: String?,

    @SerializedName("message")
    var message: String
)
