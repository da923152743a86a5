/*
 * Callbacks the insurance-letters list raises for an item's details and download actions, with its
 * position.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import sa.ixvanix.genome.data.remote.entities.InsuranceItem

interface Interaction {
    fun onDetailsItemClicked(position: Int, item: InsuranceItem)
    fun onDownloadItemClicked(position: Int, item: InsuranceItem)
}
