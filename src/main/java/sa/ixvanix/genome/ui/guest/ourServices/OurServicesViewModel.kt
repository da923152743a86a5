/*
 * View model for the services screen that passes its repository to BaseViewModel.
 */
package sa.ixvanix.genome.ui.guest.ourServices

import sa.ixvanix.genome.base.BaseViewModel

class OurServicesViewModel(
    private val repository: OurServicesRepository
) : BaseViewModel(repository) {


}
