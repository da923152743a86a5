/*
 * Reports whether a user is logged in by asking the splash repository; this call does not suspend.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.splash.SplashRepository

class UserLoginStatusUseCase constructor(splashRepository: SplashRepository) :
    BaseUseCase<SplashRepository>(splashRepository) {

    operator fun invoke(): Boolean {
        return repository.isUserLoggedIn()
    }


}
