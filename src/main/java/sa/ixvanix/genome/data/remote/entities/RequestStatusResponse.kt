/*
 * Carries the status of a request as Gson parses it from JSON: numeric status and appointment
 * codes, a message, an optional join URL and an optional nested PatientLabTest.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Only is_notified is renamed, to camel-case isNotified; every other property keeps its JSON key
 * as its name.
 */
data class RequestStatusResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("request_status")
    var request_status: Int,
    @SerializedName("appointment_type")
    var appointment_type: Int?,
    @SerializedName("appointment_reason_id")
    var appointment_reason_id: Int?,
    @SerializedName("message")
    var message: String,
    @SerializedName("join_url")
    var join_url: String?,
    @SerializedName("is_notified")
    var isNotified: Int,
    @SerializedName("patient_lab_test")
    var patient_lab_test: PatientLabTest?
){
    override fun toString(): String {
        return "RequestStatusResponse(id=$id, request_status=$request_status, appointment_type=$appointment_type, appointment_reason_id=$appointment_reason_id, message=$message, join_url=$join_url, isNotified=$isNotified, patient_lab_test=$patient_lab_test)"
    }
}
