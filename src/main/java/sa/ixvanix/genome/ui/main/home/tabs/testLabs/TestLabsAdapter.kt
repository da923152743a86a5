package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.data.remote.entities.TestItem

/**
 * Non-paged list of test rows, bound exactly as in [TestLabsPagedListAdapter].
 */
class TestLabsAdapter(
    private val interaction: Interaction
) : ListAdapter<TestItem, RecyclerView.ViewHolder>(TestLabsPagedListAdapter.TestItemDiffUtil()) {

    interface Interaction : sa.ixvanix.genome.ui.main.home.tabs.testLabs.Interaction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestLabsPagedListAdapter.TestItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestLabsPagedListAdapter.TestItemViewHolder).bind(getItem(position), interaction)
    }

    /**
     * Sets is_approved of the row whose id is [action] to [actionTaken] and redraws that row; an
     * id not in the list changes nothing.
     */
    fun changeItemData(action: String?, actionTaken: Boolean?) {
        val position = currentList.indexOfFirst { it.id == action }
        if (position != -1) {
            getItem(position).is_approved = actionTaken
            notifyItemChanged(position)
        }
    }

    /**
     * True when no row is paid (3) or has a payment under review (2), so nothing can be
     * confirmed as paid yet.
     */
    fun payed(): Boolean = currentList.none { it.payment_status == 2 || it.payment_status == 3 }
}
