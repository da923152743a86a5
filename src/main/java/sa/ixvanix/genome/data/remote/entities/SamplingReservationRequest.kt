/*
 * Carries a non-null agency id and date; agency_id cannot be reassigned.
 */
package sa.ixvanix.genome.data.remote.entities

data class SamplingReservationRequest(
    val agency_id: String,
    var date: String
)
