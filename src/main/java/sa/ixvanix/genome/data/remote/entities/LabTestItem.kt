/*
 * Wraps a single patient_lab_test_id string for JSON mapping through Gson.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class LabTestItem(
    @SerializedName("patient_lab_test_id")
    var patient_lab_test_id: String
)
