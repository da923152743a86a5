/*
 * Lists cities, narrows them with a case-insensitive name search and marks selected entries with a
 * check image. items keeps the full list while mDisplayItems holds what is shown. performFiltering
 * builds a subset from items, normally off the main thread, then publishResults swaps
 * mDisplayItems and redraws. Row taps go to onCitySelected.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.utils.extensions.toLowercaseRoot
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class CitiesAdapter( private var items : ArrayList<CityItem>, private val onCitySelected: OnCitySelected) : RecyclerView.Adapter<AreaViewHolder>(),
    Filterable {
    /**
     * Starts as the same list object as items, so before any search the whole list is shown.
     */
    var mDisplayItems : ArrayList<CityItem> = items
    private var filterText: String? = null

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(filterText: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering stores an ArrayList of CityItem in
                // values on both of its paths.
                mDisplayItems = filterResults.values as ArrayList<CityItem>
                this@CitiesAdapter.filterText = filterText.toString()
                notifyDataSetChanged()
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val auxiliaryData = ArrayList<CityItem>()
                // A null or empty query restores the full list, for example after the search text
                // is cleared.
                if (charSequence.isNullOrEmpty()) {
                    filterResults.count = items.size
                    filterResults.values = items
                } else {
                    // The query and every name pass through the same toLowercaseRoot step, then
                    // contains ignores case, so the query can match anywhere inside a name.
                    val query = toLowercaseRoot(charSequence.toString())
                    for (d in 0 until items.size) {
                        val lowercaseName = toLowercaseRoot(items[d].name)
                        if (lowercaseName.contains(query, true)) {
                            auxiliaryData.add(items[d])
                        }
                    }

                    filterResults.count = auxiliaryData.size
                    filterResults.values = auxiliaryData
                }

                return filterResults
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        return AreaViewHolder.from(parent)
    }

    override fun getItemCount() = mDisplayItems.size

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        try {
            holder.tvName.text = mDisplayItems[position].name
            // selected is nullable; only an explicit true shows the check, and hiding it otherwise
            // also clears a recycled row.
            if(mDisplayItems[position].selected != null && mDisplayItems[position].selected == true) {
                holder.imgCheck.showView()
            } else {
                holder.imgCheck.hideView()
            }
            holder.itemView.setOnClickListener { onCitySelected.onSelected(mDisplayItems[position]) }
        }catch (e : IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    fun setSelected(pos : Int?) {
        if(pos != null && pos != RecyclerView.NO_POSITION) {
            // pos indexes mDisplayItems, so under a filter it is a position in the filtered list,
            // and the flag lands on the CityItem object that items also holds.
            mDisplayItems[pos].selected = true
            notifyItemChanged(pos)
        }
    }


}
