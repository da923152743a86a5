/*
 * Gson model of one working day: a day number and name, plus from and to hours held as strings.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so Gson leaves any key missing from the JSON as null.
 */
data class WorkingDay(
        @SerializedName("day")
        var day: Int?,

        @SerializedName("day_name")
        var day_name: String?,

        @SerializedName("from_hour")
        var from_hour: String?,

        @SerializedName("to_hour")
        var to_hour: String?
)
