/*
 * Exposes two actions, loading a tests list and confirming obligations, and each passes its use
 * case call as a lambda to the inherited performNetworkCall along with its own Status event, so
 * observers can tell the two results apart.
 */
package sa.ixvanix.genome.ui.main.home.actions.obligations

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.ConfirmObligationUseCase
import sa.ixvanix.genome.usecases.GetTestsListUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class RequestObligationsViewModel(private val  repositoryRequest: RequestObligationsRepository,
                                  private val getTestsListUseCase: GetTestsListUseCase,
                                  private val confirmObligationUseCase: ConfirmObligationUseCase
) : BaseViewModel(repositoryRequest){

    /**
     * Each request has its own event, so list and confirmation outcomes never share a field.
     */
    val listStatus = SingleLiveEvent<Status>()
    val confirmStatus = SingleLiveEvent<Status>()

    fun getTestsList(){
        performNetworkCall({ getTestsListUseCase.invoke() }, listStatus)
    }
    fun confirmObligation(data: ArrayList<String>){
        performNetworkCall({ confirmObligationUseCase.invoke(data) }, confirmStatus)
    }
}
