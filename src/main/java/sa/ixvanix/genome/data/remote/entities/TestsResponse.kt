/*
 * Pairs a message string with the test items found under the JSON key list.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TestsResponse(

    @SerializedName("message") var message: String,
    @SerializedName("list") var list: ArrayList<TestItem>
)
