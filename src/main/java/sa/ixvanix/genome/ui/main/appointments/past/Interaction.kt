/*
 * Callback a host implements to receive a tapped appointment item and its list position.
 */
package sa.ixvanix.genome.ui.main.appointments.past

import sa.ixvanix.genome.data.remote.entities.AppointmentItem

interface Interaction {
    fun onDetailsItemClicked(position : Int , item : AppointmentItem)
}
