/*
 * Loads the not-approved tests from the repository and confirms obligations through a use case,
 * each through the base class's performNetworkCall reporting to its own status event.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.ConfirmObligationUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class NotApprovedTestsViewModel(private val repository: NotApprovedTestsRepository,
                                private val confirmObligationUseCase: ConfirmObligationUseCase): BaseViewModel(repository) {

    val listStatus = SingleLiveEvent<Status>()
    /**
     * Separate from listStatus so that confirmation results are observed apart from list loading.
     */
    val confirmStatus = SingleLiveEvent<Status>()

    fun getNotApprovedTests() {
        performNetworkCall( { repository.getNotApprovedTests() }, listStatus)
    }

    fun confirmObligation( data: ArrayList<String>) {
        performNetworkCall({ confirmObligationUseCase.invoke( data ) }, confirmStatus)
    }

}
