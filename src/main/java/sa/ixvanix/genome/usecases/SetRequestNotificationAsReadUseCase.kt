/*
 * Marks the request notification with the given id as read through the home repository's
 * suspending call.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.HomeRepository

class SetRequestNotificationAsReadUseCase(repository: HomeRepository) : BaseUseCase<HomeRepository>(repository) {
    suspend operator fun invoke(id: String) = repository.setRequestNotificationAsRead(id)
}
