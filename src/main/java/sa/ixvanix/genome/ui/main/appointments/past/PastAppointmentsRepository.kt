/*
 * Builds the paged stream of past appointments. Each time paging needs a source it creates a new
 * PastAppointmentsListDataSource over the same API, with pages of 20 and no placeholders.
 */
package sa.ixvanix.genome.ui.main.appointments.past

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.AppointmentItem

class PastAppointmentsRepository(private val apiCalls: UserApiCalls) : BaseRepository() {
    fun getPastAppointments(): Flow<PagingData<AppointmentItem>> = Pager(
        config = PagingConfig(
            pageSize = 20, enablePlaceholders = false
        ), pagingSourceFactory = { PastAppointmentsListDataSource(apiCalls) }).flow
}
