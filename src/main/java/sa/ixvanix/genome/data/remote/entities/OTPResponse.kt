/*
 * Reads the JSON key token into userToken, so Kotlin code uses the renamed property.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class OTPResponse(
    @SerializedName("token")
    var userToken: String
)
