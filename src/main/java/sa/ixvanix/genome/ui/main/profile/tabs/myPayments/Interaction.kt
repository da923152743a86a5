/*
 * Callback reporting a tapped payment item's details and its position.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import sa.ixvanix.genome.data.remote.entities.PaymentItem

interface Interaction {
    fun onDetailsItemClicked(position: Int, item: PaymentItem)
}
