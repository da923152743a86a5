/*
 * Reads the user's info from the home repository through a suspending invoke that takes no
 * arguments.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.HomeRepository

class GetUserUseCase(repository: HomeRepository) : BaseUseCase<HomeRepository>(repository) {
    suspend operator fun invoke() = repository.getUserInfo()
}
