/*
 * Holds the views of one region row, the name text and the check mark, which RegionsAdapter fills
 * in and shows or hides on each bind.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sa.ixvanix.genome.databinding.ItemCityBinding

class AreaViewHolder(binding: ItemCityBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val tvName: TextView = binding.tvCity
    val imgCheck: ImageView = binding.imgCheck

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): AreaViewHolder = AreaViewHolder(
            ItemCityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
