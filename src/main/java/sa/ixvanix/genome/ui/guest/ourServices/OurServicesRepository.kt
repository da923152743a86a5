/*
 * Repository for the services screen that adds nothing to BaseRepository.
 */
package sa.ixvanix.genome.ui.guest.ourServices

import sa.ixvanix.genome.base.BaseRepository

class OurServicesRepository : BaseRepository() {


}
