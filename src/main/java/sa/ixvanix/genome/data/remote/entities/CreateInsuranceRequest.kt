/*
 * Request body pairing a current-request flag with lab test items, keyed by property names.
 */
package sa.ixvanix.genome.data.remote.entities

data class CreateInsuranceRequest(
    val is_current_request: Boolean,
    var patient_lab_tests: ArrayList<LabTestItem>
)
