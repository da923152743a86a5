/*
 * Holds a reference lab id together with the two nullable text values keyed ar and en.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ReferenceLab(
    @SerializedName("id") var id: String,
    @SerializedName("ar") var ar: String?,
    @SerializedName("en") var en: String?
)
