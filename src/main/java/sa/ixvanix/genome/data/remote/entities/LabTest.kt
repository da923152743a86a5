/*
 * Gson target for one lab test record with an id, an optional name and an optional price.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class LabTest(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("price")
    var price: Double?
)
