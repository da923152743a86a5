/*
 * Sends an id number and password to the login repository and returns its login result unchanged.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.login.LoginRepository

class LoginUseCase(
    repository: LoginRepository
) : BaseUseCase<LoginRepository>(repository) {

    suspend operator fun invoke(idNumber: String, password: String) =
        repository.login(idNumber, password)
}
