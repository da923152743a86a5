/*
 * Gson reads a lab test entry in which every field is nullable, so any key absent from the JSON
 * stays null.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class PatientLabTest(

    @SerializedName("id")
    var id: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("payment_status")
    var payment_status: Int?
)
