/*
 * View model for the guest screen that passes its repository to BaseViewModel.
 */
package sa.ixvanix.genome.ui.guest.guestScreen

import sa.ixvanix.genome.base.BaseViewModel

class GuestScreenViewModel(
    private val repository: GuestScreenRepository
) : BaseViewModel(repository) {


}
