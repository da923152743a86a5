/*
 * Describes a server error body for Gson through the success, errors, message and msg keys;
 * outside code cannot reassign errors.
 */
package sa.ixvanix.genome.data.remote

import com.google.gson.annotations.SerializedName

open class ErrorResponse {

    @SerializedName("success")
    val success: Boolean? = false

    @SerializedName("errors")
    var errors: Map<String,List<String>>? = null
        private set

    @SerializedName("message")
    val message: String = ""

    @SerializedName("msg")
    val msg: String = ""

}
