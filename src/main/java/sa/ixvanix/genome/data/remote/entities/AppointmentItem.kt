/*
 * Decodes a short appointment entry from JSON: its id, a numeric type with its display name, and
 * an optional nested Bookable.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class AppointmentItem(
    @SerializedName("id")
    var id: String,

    @SerializedName("type")
    var type: Int,

    @SerializedName("type_name")
    var type_name: String?,

    @SerializedName("bookable")
    var bookable: Bookable?
)
