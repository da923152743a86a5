/*
 * Adds nothing to BaseRepository; PaymentsViewModel takes it as its constructor repository.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.morePayment

import sa.ixvanix.genome.base.BaseRepository

class PaymentsRepository : BaseRepository() {
}
