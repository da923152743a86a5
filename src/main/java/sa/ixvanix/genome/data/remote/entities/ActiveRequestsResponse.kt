/*
 * Gson maps the JSON key has_active_request onto one non-null flag.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ActiveRequestsResponse(
    @SerializedName("has_active_request")
    var has_active_request: Boolean
)
