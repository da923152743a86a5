/*
 * Holds a token and a password, which Gson writes under the token and password JSON keys.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("password")
    val password: String
){
    override fun toString(): String {
        return "ResetPasswordRequest(token=$token, password=$password)"
    }
}
