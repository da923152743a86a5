/*
 * Passes a filled AccountInfo to the password repository's createAccount call and returns its
 * result.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.entities.AccountInfo
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordRepository

class CreateAccountUseCase(
    repository: PasswordRepository
) : BaseUseCase<PasswordRepository>(repository) {
    /**
     * The AccountInfo goes through as the same object, with no checks here.
     */
    suspend operator fun invoke(accountInfo: AccountInfo) =
        repository.createAccount(accountInfo)
}
