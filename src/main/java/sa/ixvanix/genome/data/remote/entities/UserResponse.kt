package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Response class for user details
 */
data class UserResponse(

        @SerializedName("id")
        var id: String,

        @SerializedName("identification_number")
        var identification_number: String,

        @SerializedName("phone_number")
        var phone_number: String,

        @SerializedName("email")
        var email: String?,

        @SerializedName("profile_image")
        var profile_image: String?,

        @SerializedName("gender_type")
        var gender_type: String,

        @SerializedName("birthday")
        var birthday: String,

        @SerializedName("program_id")
        var program_id: String?,

        @SerializedName("program_name")
        var program_name: String?,

        @SerializedName("reference_number")
        var reference_number: String?,

        @SerializedName("social_status")
        var social_status: Int?,

        @SerializedName("source")
        var source: String?,

        @SerializedName("source_name")
        var source_name: String?,

        @SerializedName("city_id")
        var city_id: String?,

        @SerializedName("city_name")
        var city_name: String?,

        @SerializedName("region_id")
        var region_id: String?,

        @SerializedName("birthplace_id")
        var birthplace_id: String?,

        @SerializedName("region_name")
        var region_name: String?,

        @SerializedName("contact_method")
        var contact_method: String?,

        @SerializedName("patient_type")
        var patient_type: String?,

        @SerializedName("examination_type")
        var examination_type: String?,

        @SerializedName("name")
        var name: UserName?,

        @SerializedName("address")
        var address: String?,

        @SerializedName("welcome_message")
        var welcome_message: String?

)
