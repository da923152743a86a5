/*
 * Saves an FCM token through the home repository.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.entities.FCMTokenRequest
import sa.ixvanix.genome.ui.main.home.HomeRepository

class SaveFCMTokenUseCase(repository: HomeRepository) : BaseUseCase<HomeRepository>(repository) {
    /**
     * The raw string is wrapped in an FCMTokenRequest first, so callers never build that request
     * themselves.
     */
    suspend operator fun invoke(token: String) = repository.saveFCMToken(FCMTokenRequest(token))
}
