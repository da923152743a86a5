/*
 * Request body sending the phone number under the key phone_number.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ValidatePhoneRequest(
    @SerializedName("phone_number")
    private val phone: String
)
