/*
 * Gson model holding one nullable text read from key text.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class Paragraph(
    @SerializedName("text")
    val text: String?
)
