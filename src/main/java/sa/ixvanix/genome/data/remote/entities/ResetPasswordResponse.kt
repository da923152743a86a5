/*
 * Gson reads the identification_number key into identificationNumber, which stays null when the
 * key is missing or null.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("identification_number")
    val identificationNumber: String?
){
    override fun toString(): String {
        return "ResetPasswordResponse(identificationNumber=$identificationNumber)"
    }
}
