/*
 * Declares a view model that only passes its repository to BaseViewModel.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy

import sa.ixvanix.genome.base.BaseViewModel

class PrivacyPolicyViewModel(private val repository: PrivacyPolicyRepository) : BaseViewModel(repository) {
}
