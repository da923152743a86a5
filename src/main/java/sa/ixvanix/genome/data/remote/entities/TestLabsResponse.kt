/*
 * Pairs a request status code with the test items found under the JSON key list.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TestLabsResponse(

    @SerializedName("request_status") var request_status: Int?,
    @SerializedName("list") var list: ArrayList<TestItem>
)
