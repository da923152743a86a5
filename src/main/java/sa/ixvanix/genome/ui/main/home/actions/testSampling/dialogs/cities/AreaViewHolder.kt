/*
 * Holds one city row and exposes its name text and check image for an adapter to fill; from
 * inflates the row into the parent without attaching it, because RecyclerView attaches rows
 * itself.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.databinding.ItemCityBinding

class AreaViewHolder(binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root) {
    val tvName: TextView = binding.tvCity
    val imgCheck: ImageView = binding.imgCheck

    companion object {
        fun from(parent: ViewGroup) : AreaViewHolder {
            val binding = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AreaViewHolder(binding)
        }
    }
}
