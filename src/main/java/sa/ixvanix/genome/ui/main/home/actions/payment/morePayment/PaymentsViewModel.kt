/*
 * Adds nothing to BaseViewModel; it only passes a PaymentsRepository up to it.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.morePayment

import sa.ixvanix.genome.base.BaseViewModel

class PaymentsViewModel(repository: PaymentsRepository) : BaseViewModel(repository) {
}
