/*
 * Holds one day's hours mapped from JSON: a day number and name, from and to hours kept as
 * strings, and a working-day flag.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Schedules(
    @SerializedName("day")
    var day: Int,

    @SerializedName("day_name")
    var day_name: String,

    @SerializedName("from_hour")
    var from_hour: String,

    @SerializedName("to_hour")
    var to_hour: String,

    @SerializedName("is_working_day")
    var is_working_day: Boolean
)
