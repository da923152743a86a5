/*
 * Repository for the guest screen that adds nothing to BaseRepository.
 */
package sa.ixvanix.genome.ui.guest.guestScreen

import sa.ixvanix.genome.base.BaseRepository

class GuestScreenRepository : BaseRepository() {


}
