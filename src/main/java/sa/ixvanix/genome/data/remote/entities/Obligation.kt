/*
 * Groups a title with an optional list of Paragraph objects that Gson reads from the paragraphs
 * key.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Obligation(
    @SerializedName("title")
    var title: String,

    @SerializedName("paragraphs")
    var paragraphs: ArrayList<Paragraph>?
)
