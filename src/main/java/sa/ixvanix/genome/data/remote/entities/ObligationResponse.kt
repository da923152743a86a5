/*
 * Gson fills this data class from a JSON object holding a patient, its lab test and a list of
 * obligations.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class ObligationResponse(

    @SerializedName("patient")
    var patient: Patient,

    @SerializedName("lab_test")
    var lab_test: LabTest,

    @SerializedName("obligation")
    var obligation: ArrayList<Obligation>
)
