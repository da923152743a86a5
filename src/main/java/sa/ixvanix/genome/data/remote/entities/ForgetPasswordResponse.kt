package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * The reset token that ResetPasswordRequest sends back.
 */
data class ForgetPasswordResponse(
    @SerializedName("token")
    val token: String
)
