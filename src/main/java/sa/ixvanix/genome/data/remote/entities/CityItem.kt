/*
 * A city decoded from JSON, plus a local selected flag that has no JSON key.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class CityItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name:String,
    var selected: Boolean? = false
    ) {

    /**
     * Yields only the name, so adapters that render items through toString show it.
     */
    override fun toString(): String = name
}
