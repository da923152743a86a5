/*
 * Gson model that pairs a list of WorkingDay entries with a separate text field.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The working_days list is nullable, while working_days_text is declared non-null.
 */
data class WorkingDaysResponse(

        @SerializedName("working_days")
        var working_days: ArrayList<WorkingDay>?,

        @SerializedName("working_days_text")
        var working_days_text: String
)
