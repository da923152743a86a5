/*
 * Request body that Gson writes as a JSON object whose approved_lab_tests array holds the given
 * strings.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ConfirmObligationRequest(
    @SerializedName("approved_lab_tests")
    var data: ArrayList<String>
)
