/*
 * Immutable payload sending a phone number and OTP code under snake_case JSON keys.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ForgetPasswordRequest(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("otp_code")
    val otpCode: String
)
