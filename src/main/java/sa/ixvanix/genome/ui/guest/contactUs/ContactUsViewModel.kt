/*
 * Forwards its repository to BaseViewModel and adds no state or behaviour of its own.
 */
package sa.ixvanix.genome.ui.guest.contactUs

import sa.ixvanix.genome.base.BaseViewModel

class ContactUsViewModel(private val repository: ContactUsRepository) : BaseViewModel(repository)
