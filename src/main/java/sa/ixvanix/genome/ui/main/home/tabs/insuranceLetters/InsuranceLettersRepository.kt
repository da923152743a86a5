/*
 * Declares a repository that adds nothing to BaseRepository.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters

import sa.ixvanix.genome.base.BaseRepository

class InsuranceLettersRepository : BaseRepository()
