/*
 * Reads the request status from the home repository; invoke takes no arguments and returns the
 * repository's result.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.HomeRepository

class GetRequestStatusUseCase(repository: HomeRepository) : BaseUseCase<HomeRepository>(repository) {
    suspend operator fun invoke() = repository.getRequestStatus()
}
