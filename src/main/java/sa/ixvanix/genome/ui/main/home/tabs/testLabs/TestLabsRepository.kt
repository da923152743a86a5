/*
 * Repository for the test-labs screen, adding nothing to BaseRepository.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs

import sa.ixvanix.genome.base.BaseRepository

class TestLabsRepository : BaseRepository()
