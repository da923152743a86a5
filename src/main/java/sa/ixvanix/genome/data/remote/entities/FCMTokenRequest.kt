/*
 * Request body that sends the token under the key fcm_token.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class FCMTokenRequest(
    @SerializedName("fcm_token")
    private val token: String
)
