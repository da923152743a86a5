package sa.ixvanix.genome.ui.main.appointments.next

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.ui.main.appointments.past.Interaction
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsPagedListAdapter.AppointmentDiffUtil
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsPagedListAdapter.AppointmentViewHolder

/**
 * Upcoming appointments, drawn with the same row as the past ones; a tap reports to interaction.
 */
class NextAppointmentsAdapter(
    private val interaction: Interaction
) : ListAdapter<AppointmentItem, AppointmentViewHolder>(AppointmentDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder =
        AppointmentViewHolder.from(parent)

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        holder.bind(getItem(position), interaction)
    }
}
