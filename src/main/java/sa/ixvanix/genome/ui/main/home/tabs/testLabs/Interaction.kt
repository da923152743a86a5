package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import sa.ixvanix.genome.data.remote.entities.TestItem

/**
 * Callback for a tapped test row; item may be null when no data was loaded for that row.
 */
interface Interaction {
    fun onDetailsItemClicked(position: Int, item: TestItem?)
}
