/*
 * Maps the JSON keys ar and en to two nullable strings.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class UserName(
    @SerializedName("ar") var ar: String?,
    @SerializedName("en") var en: String?,
)
