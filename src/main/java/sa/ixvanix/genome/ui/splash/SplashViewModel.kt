/*
 * Answers the splash screen's login question by invoking UserLoginStatusUseCase; the repository
 * only goes to BaseViewModel.
 */
package sa.ixvanix.genome.ui.splash

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.UserLoginStatusUseCase

class SplashViewModel(
    repository: SplashRepository,
    private val loginStatusUseCase: UserLoginStatusUseCase
) : BaseViewModel(repository = repository) {

    fun checkUserStatus() = loginStatusUseCase()
}
