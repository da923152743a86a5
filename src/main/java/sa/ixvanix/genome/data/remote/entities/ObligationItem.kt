/*
 * Flat Gson mapping for one obligation record; property names copy the snake_case JSON keys, and
 * every field except id is nullable.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ObligationItem(
    @SerializedName("id")
    var id: String,

    @SerializedName("lab_test_id")
    var lab_test_id: String?,

    @SerializedName("lab_test_name")
    var lab_test_name: String?,

    @SerializedName("obligation_type_name")
    var obligation_type_name: String?,

    @SerializedName("obligation_type")
    var obligation_type: Int?,

    @SerializedName("approval_date")
    var approval_date: String?,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("status_name")
    var status_name: String?,

    @SerializedName("url")
    var url: String?
)
