package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Sends the ID number under the same key as LoginOTPRequest.
 */
data class LoginRequest(
    @SerializedName("username")
    private val idNumber: String,

    @SerializedName("password")
    private val password: String
)
