/*
 * Only message text and source are sent, under message_text and request_source.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class AddUserAppointmentRequest(
    @SerializedName("message_text")
    private val messageText: String,
    @SerializedName("request_source")
    private val requestSource: Int
)
