package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.WorkingTime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.Schedules
import sa.ixvanix.genome.databinding.ItemWorkingTimeBinding

/**
 * One row per week day of the agency: the day name, then its hours or "day off".
 */
class WorkingTimesAdapter :
    ListAdapter<Schedules, WorkingTimesAdapter.WorkingTimeViewHolder>(SchedulesDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkingTimeViewHolder {
        return WorkingTimeViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: WorkingTimeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class WorkingTimeViewHolder(private val binding: ItemWorkingTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Schedules) {
            binding.tvDay.text = item.day_name
            binding.tvTime.text = if (item.is_working_day) "${item.from_hour} - ${item.to_hour}"
            else binding.tvTime.context.getString(R.string.day_off)
        }

        companion object {
            fun from(parent: ViewGroup): WorkingTimeViewHolder {
                val binding = ItemWorkingTimeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WorkingTimeViewHolder(binding)
            }
        }
    }

    class SchedulesDiffUtil : DiffUtil.ItemCallback<Schedules>() {
        override fun areItemsTheSame(oldItem: Schedules, newItem: Schedules): Boolean {
            return oldItem.day == newItem.day
        }

        override fun areContentsTheSame(oldItem: Schedules, newItem: Schedules): Boolean {
            return oldItem == newItem
        }
    }
}
