/*
 * Fetches one obligation's details by id: the use-case call is wrapped in a lambda and handed,
 * with obligationStatus, to the inherited performNetworkCall, and obligationStatus is the only
 * place this class exposes the outcome.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations.obligation

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.GetObligationUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class ObligationViewModel(
    private val repository: ObligationRepository,
    private val obligationUseCase: GetObligationUseCase
) :
    BaseViewModel(repository) {

    val obligationStatus = SingleLiveEvent<Status>()
    fun getObligationDetails(id: String) {
        performNetworkCall({ obligationUseCase.invoke(id) }, obligationStatus)
    }

}
