/*
 * Response model carrying an OTP code and a flag telling whether data was saved.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("otp_code")
    var otp_code: String,
    @SerializedName("is_data_saved")
    var is_data_saved: Boolean
)
