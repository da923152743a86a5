/*
 * Adds nothing to BaseRepository and only backs DeleteConfirmationViewModel.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation

import sa.ixvanix.genome.base.BaseRepository

class DeleteConfirmationRepository : BaseRepository() {
}
