package sa.ixvanix.genome.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every answer: the payload, a message, and the field errors of a failed validation.
 */
data class BaseResponse<T>(
    @SerializedName("data")
    val data: T?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("errors")
    val errors: Map<String, List<String>>?
)
