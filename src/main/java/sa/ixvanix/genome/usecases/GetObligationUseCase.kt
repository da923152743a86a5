/*
 * Loads one obligation by id from the obligation repository as a suspending call with no extra
 * logic.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationRepository

class GetObligationUseCase(repository: ObligationRepository) :
    BaseUseCase<ObligationRepository>(repository) {
    suspend operator fun invoke(id: String) = repository.getObligation(id)
}
