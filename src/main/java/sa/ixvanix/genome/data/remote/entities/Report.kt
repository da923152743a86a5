/*
 * Describes one uploaded report file as Gson reads it from JSON. Every property except id is
 * nullable, so keys that are missing or null stay null.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("extension")
    var extension: String?,
    @SerializedName("type")
    var type: Int?,
    @SerializedName("uploaded_by")
    var uploaded_by: String?,
    @SerializedName("uploaded_at")
    var uploaded_at: String?,
){
    /**
     * Lists every property in constructor order, in the same form as the data class's generated
     * toString.
     */
    override fun toString(): String {
        return "Report(id=$id, name=$name, url=$url, extension=$extension, type=$type, uploaded_by=$uploaded_by, uploaded_at=$uploaded_at)"
    }
}
