package sa.ixvanix.genome.ui.main.home.actions.obligations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.ItemRequestObligationBinding
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

/**
 * Lab tests whose obligations wait for acceptance; the check mark follows each row's `checked`.
 */
class RequestObligationsAdapter(private val interaction: Interaction) :
    ListAdapter<TestItem, RequestObligationsAdapter.RequestObligationViewHolder>(TestItemDiffUtil()) {

    /**
     * The row tapped last.
     */
    var item: TestItem? = null

    interface Interaction {
        fun onItemSelected(position: Int, item: TestItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestObligationViewHolder {
        return RequestObligationViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RequestObligationViewHolder, position: Int) {
        val row = getItem(position)
        holder.bind(row)
        holder.itemView.setOnClickListener {
            item = row
            interaction.onItemSelected(holder.absoluteAdapterPosition, row)
        }
    }

    /**
     * Marks the row whose id is `action` as accepted or not, as ObligationActivity reported.
     */
    fun changeItemData(action: String?, actionTaken: Boolean?) {
        val index = currentList.indexOfFirst { it.id == action }
        if (index == -1) return
        currentList[index].checked = actionTaken
        notifyItemChanged(index)
    }

    class RequestObligationViewHolder(private val binding: ItemRequestObligationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TestItem) {
            binding.tvName.text = item.lab_test_name
            if (item.checked == true) binding.imgCheck.showView() else binding.imgCheck.hideView()
        }

        companion object {
            fun from(parent: ViewGroup): RequestObligationViewHolder {
                val binding = ItemRequestObligationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return RequestObligationViewHolder(binding)
            }
        }
    }

    class TestItemDiffUtil : DiffUtil.ItemCallback<TestItem>() {
        override fun areItemsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TestItem, newItem: TestItem): Boolean {
            return oldItem == newItem
        }
    }
}
