package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Request class for validating user identity
 * @param identificationNumber identity number
 */
data class ValidateIdRequest(
        @SerializedName("identification_number")
        val identificationNumber: String
)
