/*
 * Holds the paged list for the past-appointments screen. listData starts as an empty flow and is
 * replaced only when getPastAppointments runs, so observers must collect it after that call.
 */
package sa.ixvanix.genome.ui.main.appointments.past

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.AppointmentItem

class PastAppointmentsViewModel(
    private val repository: PastAppointmentsRepository
) : BaseViewModel(repository) {
    var listData: Flow<PagingData<AppointmentItem>> = flowOf()

    fun getPastAppointments() {
        isNetworkConnected()
        // cachedIn keeps the loaded pages for as long as viewModelScope lives. Each call builds a
        // new Pager.
        listData =
            repository.getPastAppointments().flowOn(Dispatchers.Main).cachedIn(viewModelScope)
    }
}
