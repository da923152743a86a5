/*
 * Shows pages of lab tests in a RecyclerView, each row with a name, a date line and a checkbox.
 * onCreateViewHolder inflates a row through TestItemViewHolder.from, and onBindViewHolder passes
 * the item at that position and the shared Interaction to bind. Toggling a checkbox writes the new
 * state into the item itself and reports it with the row's position. TestItemDiffUtil compares
 * whole items with ==.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.ItemInsuranceLabTestBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay

/**
 * Lab tests paged list adapter
 * reports checked items through [Interaction]
 */
class InsuranceLabTestsPagedListAdapter(private val interaction: Interaction) :
    PagingDataAdapter<TestItem, RecyclerView.ViewHolder>(TestItemDiffUtil()) {

    /**
     * The cast holds because onCreateViewHolder only creates TestItemViewHolder; getItem can
     * return null for a placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestItemViewHolder).bind(getItem(position), interaction)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TestItemViewHolder.from(
            parent
        )
    }


    /**
     * ViewHolder to put data into items
     */
    class TestItemViewHolder
        (private val binding: ItemInsuranceLabTestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TestItem?, interaction: Interaction) {

            // A null item leaves the recycled row's views and listener as they were.
            item?.also {

                binding.tvName.text = it.lab_test_name
                // The text reads as the day, a space, the equal_day string, a space, then the
                // date.
                binding.tvDate.text =
                    StringBuilder().append(it.created_at?.getDay()).append(' ')
                        .append(binding.tvDate.context.getString(R.string.equal_day)).append(' ')
                        .append(it.created_at?.getDate())
                        .toString()


                // Removing the old listener first stops the next line, on a recycled row, from
                // firing the previous item's listener.
                binding.checkbox.setOnCheckedChangeListener(null)
                // A null checked value shows as unchecked.
                binding.checkbox.isChecked = it.checked == true
                // The state is stored in the item so that the line above restores it when the row
                // is bound again after scrolling.
                binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
                    item.checked = b
                    interaction.onItemChecked(absoluteAdapterPosition, item)

                }

            }
        }

        companion object {
            /**
             * static method to create ViewHolder with required items
             * ViewHolder is object to get views inside xml file like Button, TextView, ...
             * @return the created TestItemViewHolder
             */
            fun from(parent: ViewGroup): TestItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val binding =
                    ItemInsuranceLabTestBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                return TestItemViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * DiffUtil to make difference equals from one list to another to be able matches old data to Adapter
     */
    class TestItemDiffUtil : DiffUtil.ItemCallback<TestItem>() {
        /**
         * Identity uses full equality, so an item whose fields change counts as a different item
         * rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem == newItem
        }

    }
}
