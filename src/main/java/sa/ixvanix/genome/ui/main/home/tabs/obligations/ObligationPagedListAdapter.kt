/*
 * Binds paged ObligationItem data to RecyclerView rows. The adapter creates each row through
 * ObligationItemViewHolder.from, binds the item at each position, and uses the diff callback to
 * compare items when new paging data arrives. A row shows the test name, the obligation type, the
 * approval date when present, an icon chosen by obligation type, and a status label shown only for
 * status 5. Tapping a row reports its position and item to the Interaction.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.ObligationItem
import sa.ixvanix.genome.databinding.ItemObligationsBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay
import sa.ixvanix.genome.utils.extensions.getDrawableCompat
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class ObligationPagedListAdapter(private val interaction: Interaction) :
    PagingDataAdapter<ObligationItem,
            RecyclerView.ViewHolder>(
        ObligationItemDiffUtil()
    ) {

    /**
     * getItem can return null for a position whose data has not loaded; bind then skips the item
     * and leaves the row's views unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ObligationItemViewHolder).bind(getItem(position), interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ObligationItemViewHolder.from(parent)
    }

    class ObligationItemViewHolder(private val binding: ItemObligationsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: ObligationItem?, interaction: Interaction) {
            item?.let {
                binding.tvName.text = item.lab_test_name
                binding.tvType.text = item.obligation_type_name
                // An obligation without an approval date shows no date, not "null".
                binding.tvDate.text = item.approval_date?.let { date ->
                    date.getDay() + " " + binding.tvDate.context.getString(R.string.equal_day) + " " + date.getDate()
                }.orEmpty()
                // Type 1 gets the pdf icon; every other type, including unknown values, gets the
                // image icon.
                if (it.obligation_type != 1) {
                    binding.type.setImageResource(R.drawable.image)
                } else {
                    binding.type.setImageResource(R.drawable.pdf)
                }
                binding.tvStatus.text = item.status_name
                // Only status 5 shows the label, in red on a light-red background. Hiding it in
                // every other case also clears a label left visible by a recycled row.
                if (item.status != 5)
                    binding.tvStatus.hideView()
                else {
                    binding.tvStatus.showView()
                    binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_ed5e5e))
                    binding.tvStatus.background =
                        binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_red)
                }

                // absoluteAdapterPosition is read when the tap happens, so it reflects the row's
                // current place. It may be RecyclerView.NO_POSITION while the row is being
                // removed.
                binding.root.setOnClickListener {
                    interaction.onDetailsItemClicked(
                        this.absoluteAdapterPosition,
                        item
                    )
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ObligationItemViewHolder {
                // Passing false leaves attaching to RecyclerView. The parent is still given so the
                // row's layout params from XML apply.
                val binding = ItemObligationsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return ObligationItemViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use equals, so an item whose fields changed counts as a different item. DiffUtil
     * then removes and inserts it instead of rebinding it in place.
     */
    class ObligationItemDiffUtil() : DiffUtil.ItemCallback<ObligationItem>() {
        override fun areItemsTheSame(oldItem: ObligationItem, newItem: ObligationItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ObligationItem, newItem: ObligationItem): Boolean {
            return oldItem == newItem
        }
    }
}
