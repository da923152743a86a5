/*
 * Holds one insurance entry that Gson fills from JSON, matching each property to the key in its
 * SerializedName annotation.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class InsuranceItem(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("created_at")
    var created_at: String
)
