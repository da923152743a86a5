/*
 * Adds nothing to BaseRepository and serves only as the repository type for ContactUsViewModel.
 */
package sa.ixvanix.genome.ui.guest.contactUs

import sa.ixvanix.genome.base.BaseRepository

class ContactUsRepository : BaseRepository()
