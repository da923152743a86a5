/*
 * Each getApprovedTests call passes the repository request and listStatus to performNetworkCall;
 * the fragment observes listStatus for Loading, Success and Error.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class ApprovedTestsViewModel(
    private val repository: ApprovedTestsRepository
) : BaseViewModel(repository) {

    val listStatus = SingleLiveEvent<Status>()

    fun getApprovedTests() {
        performNetworkCall({ repository.getApprovedTests() },
            listStatus)
    }
}
