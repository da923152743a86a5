/*
 * Callback the obligations list raises when a row is tapped for details.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

import sa.ixvanix.genome.data.remote.entities.ObligationItem

interface Interaction {
    fun onDetailsItemClicked(position: Int, item: ObligationItem)
}
