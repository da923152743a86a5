/*
 * Shows paged reports in a RecyclerView, with each row showing the name, a day-and-date line and
 * an icon for the report type. Each row sends taps on the whole row or on its delete button to the
 * Interaction, together with the row's position and its Report. onCreateViewHolder makes holders
 * through ReportViewHolder.from, and onBindViewHolder fills them from getItem. The diff callback
 * uses report equality both to match items and to compare their contents.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.Report
import sa.ixvanix.genome.databinding.ItemReportBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay

class ReportsPagedListAdapter(private val interaction: Interaction) :
    PagingDataAdapter<Report, RecyclerView.ViewHolder>(ReportDiffUtil()) {

    /**
     * getItem returns a nullable Report, so bind gets null for a missing item and then sets
     * nothing. The cast holds because onCreateViewHolder only ever creates ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReportViewHolder).bind(getItem(position), interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportViewHolder.from(parent)
    }

    class ReportViewHolder(
        private val binding: ItemReportBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Report?, interaction: Interaction) {
            item?.let {
                binding.tvName.text = it.name
                binding.tvDate.text =
                    "${it.uploaded_at?.getDay()} ${binding.tvDate.context.getString(R.string.equal_day)} ${it.uploaded_at?.getDate()}"
                // Type 1 gets the PDF icon and any other value gets the image icon.
                if (it.type == 1) binding.type.setImageResource(R.drawable.pdf)
                else binding.type.setImageResource(R.drawable.image)
                // absoluteAdapterPosition is read when the tap happens, so it gives the row's
                // current position even if items moved after binding.
                binding.root.setOnClickListener {
                    interaction.onDetailsItemClicked(absoluteAdapterPosition, item)
                }
                binding.delete.setOnClickListener {
                    interaction.onDeleteItemClicked(absoluteAdapterPosition, item)
                }
            }
        }
        companion object {
            fun from(parent: ViewGroup) : ReportViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemReportBinding.inflate(inflater, parent, false)
                return ReportViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use equals, so if any field of a report changes, DiffUtil treats it as one item
     * removed and another inserted.
     */
    class ReportDiffUtil : DiffUtil.ItemCallback<Report>() {
        override fun areItemsTheSame(oldItem: Report, newItem: Report): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: Report, newItem: Report): Boolean {
            return oldItem == newItem
        }
    }
}
