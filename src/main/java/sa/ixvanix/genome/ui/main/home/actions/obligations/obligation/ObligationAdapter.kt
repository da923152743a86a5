package sa.ixvanix.genome.ui.main.home.actions.obligations.obligation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.data.remote.entities.Obligation
import sa.ixvanix.genome.databinding.ItemObligationBinding

/**
 * One row per obligation section: its title, then its paragraphs one per line.
 */
class ObligationAdapter :
    ListAdapter<Obligation, ObligationAdapter.ObligationViewHolder>(ObligationDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObligationViewHolder {
        return ObligationViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ObligationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ObligationViewHolder(private val binding: ItemObligationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Obligation) {
            binding.tvTitle.text = item.title
            binding.tvParagraphs.text = item.paragraphs?.mapNotNull { it.text }?.joinToString("\n")
        }

        companion object {
            fun from(parent: ViewGroup): ObligationViewHolder {
                val binding = ItemObligationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ObligationViewHolder(binding)
            }
        }
    }

    class ObligationDiffUtil : DiffUtil.ItemCallback<Obligation>() {
        override fun areItemsTheSame(oldItem: Obligation, newItem: Obligation): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Obligation, newItem: Obligation): Boolean {
            return oldItem == newItem
        }
    }
}
