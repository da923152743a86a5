/*
 * Region entry that Gson reads from JSON; toString returns only the name, so text rendering of the
 * item shows the name alone.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class RegionItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    var selected: Boolean? = false
){
    override fun toString(): String {
        return name
    }
}
