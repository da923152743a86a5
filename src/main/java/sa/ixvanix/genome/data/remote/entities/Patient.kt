/*
 * Gson maps a patient's JSON keys onto these fields; only id is typed non-null, and the name
 * arrives as a nested object.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Patient(

    @SerializedName("id")
    var id: String,

    @SerializedName("identification_number")
    var identification_number: String?,

    @SerializedName("phone_number")
    var phone_number: String?,

    @SerializedName("birthday")
    var birthday: String?,

    @SerializedName("name")
    var name: NameData?
)
