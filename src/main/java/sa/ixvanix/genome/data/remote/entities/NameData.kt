/*
 * Holds two strings read from the JSON keys ar and en.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class NameData(
    @SerializedName("ar")
    var ar: String,

    @SerializedName("en")
    var en: String
)
