/*
 * Gson writes these private fields under the snake_case keys given; being private, they have no
 * getters for other Kotlin code.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class AddAppointmentRequest(
    @SerializedName("name")
    private val name: String,
    @SerializedName("phone_number")
    private val phoneNumber: String,
    @SerializedName("message_text")
    private val messageText: String,
    @SerializedName("country_code")
    private val countryCode: String,
    @SerializedName("request_source")
    private val requestSource: Int
)
