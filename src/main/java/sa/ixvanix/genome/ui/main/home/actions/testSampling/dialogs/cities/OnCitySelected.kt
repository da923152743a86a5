/*
 * Callback that CitiesDialog hands to CitiesAdapter for reporting a chosen CityItem.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities

import sa.ixvanix.genome.data.remote.entities.CityItem

interface OnCitySelected {
    fun onSelected(item: CityItem)
}
