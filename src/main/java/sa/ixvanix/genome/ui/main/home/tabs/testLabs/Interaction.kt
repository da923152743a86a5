package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import sa.ixvanix.genome.data.remote.entities.TestItem

/**
 * Callback for a tapped test row; a row with no loaded data is not bound, so item is never null.
 */
interface Interaction {
    fun onDetailsItemClicked(position: Int, item: TestItem)
}
