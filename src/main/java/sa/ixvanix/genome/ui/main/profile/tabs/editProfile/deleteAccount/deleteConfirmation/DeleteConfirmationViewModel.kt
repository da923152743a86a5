/*
 * Only hands its repository to BaseViewModel, and the confirmation activity returns it from
 * getViewModel.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation

import sa.ixvanix.genome.base.BaseViewModel

class DeleteConfirmationViewModel(private val repository: DeleteConfirmationRepository) : BaseViewModel(repository) {


}
