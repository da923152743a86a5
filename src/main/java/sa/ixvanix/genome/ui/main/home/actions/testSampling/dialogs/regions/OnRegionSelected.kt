/*
 * Callback that RegionsAdapter fires with the region of a tapped row.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions

import sa.ixvanix.genome.data.remote.entities.RegionItem

interface OnRegionSelected {
    fun onSelected(item : RegionItem)
}
