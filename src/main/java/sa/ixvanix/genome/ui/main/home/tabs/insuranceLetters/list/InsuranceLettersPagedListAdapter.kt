package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import sa.ixvanix.genome.databinding.ItemInsuranceLetterBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay

/**
 * Insurance letters paged list adapter
 * reports item and download clicks through [Interaction]
 */
class InsuranceLettersPagedListAdapter(private val interaction: Interaction) :
    PagingDataAdapter<InsuranceItem, RecyclerView.ViewHolder>(InsuranceItemDiffUtil()) {

    /**
     * A null item from getItem leaves the recycled views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InsuranceItemViewHolder).bind(getItem(position), interaction)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return InsuranceItemViewHolder.from(
            parent
        )
    }

    /**
     * get item id from adapter at specific position
     */
    fun getInsuranceItemId(position: Int): String {
        // Indexes the loaded items of the snapshot, which excludes placeholders, so positions
        // count from the first loaded item. A position outside them throws
        // IndexOutOfBoundsException.
        return snapshot().items[position].id
    }

    /**
     * ViewHolder to put data into items
     */
    class InsuranceItemViewHolder
        (private val binding: ItemInsuranceLetterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InsuranceItem?, interaction: Interaction) {

            item?.also {
                // The text reads as day, the equal_day string, then date, separated by spaces.
                // created_at is used without a null check here.
                binding.tvDate.text =
                    StringBuilder().append(it.created_at.getDay()).append(' ')
                        .append(binding.tvDate.context.getString(R.string.equal_day)).append(' ')
                        .append(it.created_at.getDate())
                        .toString()

                // Tapping anywhere on the row reports the item. The position is read at click time
                // and is -1 (NO_POSITION) if the holder was detached.
                binding.root.setOnClickListener {
                    interaction.onDetailsItemClicked(
                        absoluteAdapterPosition,
                        item
                    )
                }

                // The download button has its own listener, so it reports a download instead of
                // the row click.
                binding.download.setOnClickListener {
                    interaction.onDownloadItemClicked(absoluteAdapterPosition, item)
                }
            }
        }

        companion object {
            /**
             * static method to create ViewHolder with required items
             * ViewHolder is object to get views inside xml file like Button, TextView, ...
             * @return the created InsuranceItemViewHolder
             */
            fun from(parent: ViewGroup): InsuranceItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the item view itself.
                val binding =
                    ItemInsuranceLetterBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                return InsuranceItemViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * DiffUtil to make difference equals from one list to another to be able matches old data to Adapter
     */
    class InsuranceItemDiffUtil : DiffUtil.ItemCallback<InsuranceItem>() {
        /**
         * Identity and contents share one equality check. A changed item is replaced as a
         * different item rather than rebound in place.
         */
        override fun areItemsTheSame(oldItem: InsuranceItem, newItem: InsuranceItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InsuranceItem, newItem: InsuranceItem): Boolean {
            return oldItem == newItem
        }

    }
}
