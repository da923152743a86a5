/*
 * Account-creation payload for Gson, whose SerializedName annotations map the camelCase properties
 * to snake_case JSON keys.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Name, identification number, phone number, password, city id and source must be given; gender,
 * social status, birthday and email default to null.
 */
data class CreateAccountRequest(
    @SerializedName("name")
    var name: String,
    @SerializedName("identification_number")
    var identificationNumber: String,
    @SerializedName("gender_type")
    var genderType: Int? = null,
    @SerializedName("social_status")
    var socialStatus: Int? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String,
    @SerializedName("email")
    var email: String?=null,
    @SerializedName("password")
    var password: String,
    @SerializedName("city_id")
    var cityId: String,
    @SerializedName("source")
    var source: Int
)
