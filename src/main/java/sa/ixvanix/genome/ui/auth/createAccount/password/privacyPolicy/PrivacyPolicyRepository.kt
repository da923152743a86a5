/*
 * Declares a repository that adds no members to BaseRepository.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy

import sa.ixvanix.genome.base.BaseRepository

class PrivacyPolicyRepository : BaseRepository() {


}
