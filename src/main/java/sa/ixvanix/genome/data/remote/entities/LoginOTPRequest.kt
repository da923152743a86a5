/*
 * Login request body serialized to JSON by Gson; because its vals are private, other Kotlin code
 * cannot read them back.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class LoginOTPRequest(
    @SerializedName("username")
    private val username: String,

    @SerializedName("password")
    private val password: String,

    @SerializedName("required_otp")
    private val requiredOtp: Boolean,

    @SerializedName("otp_code")
    private val otpCode: String?
)
