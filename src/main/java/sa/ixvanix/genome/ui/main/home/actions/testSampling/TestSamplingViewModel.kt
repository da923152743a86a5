/*
 * Exposes lab-test sampling data to the UI. Each public method passes a request lambda and its own
 * SingleLiveEvent to the inherited performNetworkCall, so observers read each result from the
 * matching status field. Creating a reservation also chains a lab-test reload.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.ShowLabTestUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class TestSamplingViewModel(
    private val repository: TestSamplingRepository,
    private val showLabTestUseCase: ShowLabTestUseCase,
    private val regionsUseCase: RegionsUseCase
) : BaseViewModel(repository) {

    /**
     * There is one single-shot status event per kind of request, and the UI observes the field
     * that matches the call it made.
     */
    val citiesStatus = SingleLiveEvent<Status>()
    val agenciesStatus = SingleLiveEvent<Status>()
    val cityErrorStatus = SingleLiveEvent<Status>()
    val regionErrorStatus = SingleLiveEvent<Status>()
    val labTestStatus = SingleLiveEvent<Status>()
    /**
     * Creating and updating a reservation both report here, so an observer cannot tell which of
     * the two produced a given status.
     */
    val samplingTestStatus = SingleLiveEvent<Status>()
    val workingDaysStatus = SingleLiveEvent<Status>()
    val selectedCity = SingleLiveEvent<Status>()
    val selectedRegion = SingleLiveEvent<Status>()
    val regionsStatus = SingleLiveEvent<Status>()


    fun getRegions() {
        performNetworkCall({ regionsUseCase() }, regionsStatus)
    }

    fun getCities(id : String) {
        performNetworkCall({ repository.getCities(id) }, citiesStatus)
    }

    fun getAgencies(id : String) {
        performNetworkCall({ repository.getAgencies(id) }, agenciesStatus)
    }

    fun getLabTest(id : String) {
        performNetworkCall({ showLabTestUseCase(id) }, labTestStatus)
    }

    fun getWorkingDays(labId:String, agencyId:String) {
        performNetworkCall({ repository.getWorkingDays(labId,agencyId) }, workingDaysStatus)
    }

    fun createSamplingReservation(labId: String, id: String, date: String){
        // Reload the lab's tests once the reservation succeeds
        performNetworkCall({ repository.createSamplingReservation(labId,id, date) }, samplingTestStatus){
            // This reload reports on labTestStatus, not samplingTestStatus, so the screen must
            // observe both to see the refreshed tests.
            getLabTest(labId)
        }
    }

    /**
     * Unlike creation, an update starts no follow-up lab-test reload.
     */
    fun updateSamplingReservation(labId: String, sId: String, agencyId: String, date: String){
        performNetworkCall({ repository.updateSamplingReservation(labId,sId,agencyId, date) }, samplingTestStatus)
    }
}
