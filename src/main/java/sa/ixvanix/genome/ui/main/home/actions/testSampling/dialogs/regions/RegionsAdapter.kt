/*
 * Lists regions in a RecyclerView, marks selected ones with a check, and narrows the list by a
 * text filter. The full list stays in items, while mDisplayItems holds what is shown. Both start
 * as the same list, and publishResults swaps mDisplayItems for each filter result. Row taps go to
 * onRegionSelected with the item shown at that position.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.utils.extensions.toLowercaseRoot
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class RegionsAdapter(
    private var items: ArrayList<RegionItem>,
    private val onRegionSelected: OnRegionSelected
) :
    RecyclerView.Adapter<AreaViewHolder>(), Filterable {
    /**
     * Positions in onBindViewHolder, getItemCount and setSelected all index this list, not items.
     */
    var mDisplayItems: ArrayList<RegionItem> = items
    private var filterText: String? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                mDisplayItems = filterResults.values as ArrayList<RegionItem>
                filterText = charSequence.toString()
                notifyDataSetChanged()
            }

            /**
             * Android's Filter calls this off the main thread and hands the result to
             * publishResults on the main thread. An empty or null query gives back items itself.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredItems: ArrayList<RegionItem>?
                if (charSequence == null || charSequence.isEmpty()) {
                    results.count = items.size
                    results.values = items
                } else {
                    // Both sides pass through toLowercaseRoot, and contains ignores case, so the
                    // query "ri" matches any name holding "ri" or "RI".
                    val query = charSequence.toString().toLowercaseRoot()
                    filteredItems = ArrayList()
                    items.indices.forEach {
                        if (items[it].name.toLowercaseRoot()
                                .contains(query, true)
                        ) {
                            filteredItems.add(items[it])
                        }
                    }
                    results.count = filteredItems.size
                    results.values = filteredItems
                }
                return results
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        return AreaViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        try {
            holder.tvName.text = mDisplayItems[position].name
            // A selected value of null counts as not selected.
            if (mDisplayItems[position].selected == null || mDisplayItems[position].selected == false) {
                holder.imgCheck.hideView()
            } else {
                holder.imgCheck.showView()
            }
            holder.itemView.setOnClickListener {
                onRegionSelected.onSelected(mDisplayItems[position])
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return mDisplayItems.size
    }

    /**
     * A null position or NO_POSITION (-1) does nothing. Otherwise the item's selected flag is set
     * and only that row is rebound.
     */
    fun setSelected(pos: Int?) {
        if (pos == null || pos == RecyclerView.NO_POSITION) return
        mDisplayItems[pos].selected = true
        notifyItemChanged(pos)
    }

}
