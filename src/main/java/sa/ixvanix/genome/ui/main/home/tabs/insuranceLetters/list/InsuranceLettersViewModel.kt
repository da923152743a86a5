/*
 * Gives the UI the insurance-letter actions and paged lists. Create and delete run through
 * performNetworkCall, which reports results on createStatus and deleteStatus. The paged lists are
 * plain fields that start as empty flows. Each call to getInsuranceLetters or getInsuranceLabTests
 * replaces its field, so the UI should collect listData or labTestData only after the matching
 * call.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import sa.ixvanix.genome.data.remote.entities.LabTestItem
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class InsuranceLettersViewModel(
    private val repository: InsuranceLettersRepository
) : BaseViewModel(
    repository
) {
    /**
     * Emits nothing until replaced. Because the field is reassigned rather than updated, anything
     * still collecting the old flow never sees the new pager.
     */
    var listData = flowOf<PagingData<InsuranceItem>>()
    var labTestData = flowOf<PagingData<TestItem>>()
    var createStatus = SingleLiveEvent<Status>()
    var deleteStatus = SingleLiveEvent<Status>()
    var refresh = SingleLiveEvent<Boolean>()

    fun createInsurance(
        isCurrentRequest: Boolean,
        patientLabTests: ArrayList<LabTestItem>
    ) {
        performNetworkCall({
            repository.createInsurance(isCurrentRequest, patientLabTests)
        }, createStatus)
    }

    fun deleteInsurance(id: String) {
        performNetworkCall({
            repository.deleteInsurance(id)
        }, deleteStatus)
    }

    fun getInsuranceLetters(status: Int) {
        isNetworkConnected()
        // cachedIn keeps loaded pages alive in viewModelScope, so a view that collects again, for
        // example after rotation, reuses them instead of reloading from page one.
        listData = repository.getInsuranceLetters(
            status
        ).flowOn(
            Dispatchers.Main
        ).cachedIn(
            viewModelScope
        )

    }

    fun getInsuranceLabTests(status: Int) {
        isNetworkConnected()
        // Same as the letters list: each call swaps in a new cached pager for the given status.
        labTestData = repository.getInsuranceLabTests(
            status
        ).flowOn(
            Dispatchers.Main
        ).cachedIn(
            viewModelScope
        )

    }

}
