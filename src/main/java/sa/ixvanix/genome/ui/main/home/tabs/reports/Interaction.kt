/*
 * These are callbacks through which a reports list passes a tapped row's position and Report to
 * its host.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import sa.ixvanix.genome.data.remote.entities.Report

interface Interaction {
    fun onDeleteItemClicked(position: Int, item: Report)
    fun onDetailsItemClicked(position: Int, item: Report)
}
