/*
 * Holds one bookable record as Gson decodes it from JSON. Each numeric code (status, type,
 * purpose, role) comes paired with the display name sent beside it, and the user and agency names
 * are included.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each property to its JSON key, so a Kotlin name can differ from the wire
 * name, as labTestId does for patient_lab_test_id. The dates arrive and stay as unparsed strings.
 */
data class Bookable(
    @SerializedName("id")
    var id:                    String,
    @SerializedName("status")
    var status:                Int?,
    @SerializedName("status_name")
    var status_name:           String?,
    @SerializedName("start_date")
    var start_date:            String?   ,
    @SerializedName("end_date")
    var end_date:              String?  ,
    @SerializedName("type")
    var type:                  Int?,
    @SerializedName("type_name")
    var type_name:             String?,
    @SerializedName("purpose")
    var purpose:               Int?,
    @SerializedName("purpose_name")
    var purpose_name:          String?,
    @SerializedName("user_id")
    var user_id:               Int?,
    @SerializedName("user_name")
    var user_name:             String?,
    @SerializedName("role_id")
    var role_id:               Int?,
    @SerializedName("role_name")
    var role_name:             String?,
    @SerializedName("join_url")
    var join_url:              String?  ,
    @SerializedName("file_sharing_link")
    var file_sharing_link:     String?  ,
    @SerializedName("message")
    var message:               String,
    @SerializedName("date")
    var date:                  String?  ,
    @SerializedName("agency_name")
    var agency_name:           String?  ,
    @SerializedName("patient_lab_test_id")
    var labTestId:             String?
    )
