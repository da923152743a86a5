/*
 * Builds a Pager that serves obligations in pages of 20 without placeholders, creating a new
 * ObligationsListDataSource over the same API client each time the Paging library asks for a
 * source, such as after a refresh.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ObligationItem

class ObligationsRepository(private val apiCalls: UserApiCalls) : BaseRepository() {

    fun getObligations(): Flow<PagingData<ObligationItem>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { ObligationsListDataSource(apiCalls) }
        ).flow
    }
}
