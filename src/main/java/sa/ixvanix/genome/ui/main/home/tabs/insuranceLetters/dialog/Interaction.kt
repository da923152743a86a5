package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog

import sa.ixvanix.genome.data.remote.entities.TestItem

/**
 * Receives checkbox changes from [InsuranceLabTestsPagedListAdapter], one call per toggle.
 */
interface Interaction {

    /**
     * Used when an item in the recyclerView is checked or unchecked
     * @param position position of the item in the list
     * @param item the changed item
     */
    fun onItemChecked(position: Int, item: TestItem)
}
