/*
 * Gson-mapped agency with its city id and schedule list.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class AgencyItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("city_id")
    var city_id: String,
    @SerializedName("schedules")
    var schedules: ArrayList<Schedules>
) {
    /**
     * String conversion yields only the name, without the id, city or schedules.
     */
    override fun toString(): String {
        return name
    }
}
