/*
 * Feeds a drop-down list with one row per Country, showing its flag and its code. getView builds
 * each row by inflating a new binding through CountryViewHolder.from. It sets the flag drawable as
 * the row's background and the country code as its text.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.data.local.entities.Country
import sa.ixvanix.genome.databinding.CounytySpinnerItemBinding

class CustomDropDownAdapter(private val list: ArrayList<Country>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Country {
        return list.get(position)
    }

    /**
     * Every position reports id 0, so ids do not tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vh: CountryViewHolder = CountryViewHolder.from(parent)
        vh.imgFlag.setBackgroundResource(list.get(position).flag)
        vh.name.text = list.get(position).code
        return vh.itemView
    }

    /**
     * Keeps the binding's root as itemView, which getView returns as the row.
     */
    class CountryViewHolder(binding: CounytySpinnerItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val imgFlag = binding.imgFlag
        val name = binding.tvName

        companion object {
            fun from(parent: ViewGroup): CountryViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false, so the inflated root is returned unattached and the
                // drop-down adds it to parent itself.
                val binding = CounytySpinnerItemBinding.inflate(layoutInflater, parent, false)
                return CountryViewHolder(binding)
            }
        }
    }
}
