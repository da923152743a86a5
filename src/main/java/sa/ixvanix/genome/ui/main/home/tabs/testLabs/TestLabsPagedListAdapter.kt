/*
 * Binds pages of TestItem into list rows and reports taps through Interaction. Items with status 6
 * to 10 show only the third row with the status name. Any other status shows the first two rows
 * with approval and payment state. Each bind first resets visibility and the status colour,
 * because holders are recycled between items. Items are diffed by plain equality.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.ItemTestLabsBinding
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class TestLabsPagedListAdapter(
    private val interaction: Interaction
) : PagingDataAdapter<TestItem, RecyclerView.ViewHolder>(TestItemDiffUtil()) {

    class TestItemViewHolder(private val binding: ItemTestLabsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once, when the holder is created, so each bind can restore the layout's own
         * colour list after an earlier item with status 8 turned it red.
         */
        private val samplingColors = binding.tvSampling.textColors

        fun bind(item: TestItem?, interaction: Interaction) {
            item?.apply {
                binding.tvName.text = this.lab_test_name
                // All three rows are hidden and the status text takes the layout's colour first, so a
                // recycled view does not keep rows shown or the red for its previous item.
                binding.ll1.hideView()
                binding.ll2.hideView()
                binding.ll3.hideView()
                binding.tvSampling.setTextColor(samplingColors)
                // Statuses 6, 7, 9 and 10 are handled the same way: the third row is shown with
                // the server's status name. Only 8 also turns that text red.
                when(this.status) {
                    6 -> {
                        binding.ll3.showView()
                        binding.tvSampling.text = this.status_name
                    }
                    7 -> {
                        binding.ll3.showView()
                        binding.tvSampling.text = this.status_name
                    }
                    8 -> {
                        binding.ll3.showView()
                        binding.tvSampling.text = this.status_name
                        binding.tvSampling.setTextColor(binding.tvPayment.context.getColor(R.color.color_ed5e5e))
                    }
                    9 -> {
                        binding.ll3.showView()
                        binding.tvSampling.text = this.status_name
                    }
                    10 -> {
                        binding.ll3.showView()
                        binding.tvSampling.text = this.status_name
                    }
                    else -> {
                        binding.ll1.showView()
                        binding.ll2.showView()
                        // A null is_approved is treated like false, so a test with no approval
                        // value is shown with the reject text in red.
                        if(this.is_approved != null && this.is_approved == true) {
                            binding.pledgeStatus.setTextColor(binding.tvPayment.context.getColor(R.color.taupe))
                            binding.pledgeStatus.text = binding.pledgeStatus.context.getString(R.string.accept)
                        } else {
                            binding.pledgeStatus.setTextColor(binding.tvPayment.context.getColor(R.color.color_ed5e5e))
                            binding.pledgeStatus.text = binding.pledgeStatus.context.getString(R.string.reject)
                        }
                        binding.tvPayment.text = this.payment_status_name
                        // Payment status 1, 4 or 5 gives red, 2 gives color_eda628 and 3 gives
                        // egg_blue; any other value leaves the text colour as it was.
                        when(this.payment_status) {
                            1, 4, 5 -> {
                                binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.color_ed5e5e))
                            }
                            2 -> {
                                binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.color_eda628))
                            }
                            3 -> {
                                binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.egg_blue))
                            }
                        }
                    }
                }
                binding.root.setOnClickListener {
                    // absoluteAdapterPosition is read when the row is tapped, not when it is
                    // bound, so it matches the row's current place; it is NO_POSITION (-1) if the
                    // holder has already left the adapter.
                    interaction.onDetailsItemClicked(
                        absoluteAdapterPosition,
                        this
                    )
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): TestItemViewHolder {
                return TestItemViewHolder(
                    ItemTestLabsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * onCreateViewHolder only ever makes TestItemViewHolder, so this cast holds. getItem can
     * return null for a placeholder that has not loaded yet, and bind then leaves the row
     * untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestItemViewHolder).bind(getItem(position), interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestItemViewHolder.from(parent)

    /**
     * Identity and content both use equals, so an item whose fields change counts as a different
     * item rather than an update of the same one.
     */
    class TestItemDiffUtil : DiffUtil.ItemCallback<TestItem>() {
        override fun areItemsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem == newItem
        }
    }
}
