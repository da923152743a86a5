/*
 * Exposes the previous tests as a paged flow backed by PreviousTestsListDataSource.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestItem

class PreviousTestsRepository(private val apiCalls: UserApiCalls) : BaseRepository(){

    fun getPreviousTests() : Flow<PagingData<TestItem>> {
        // Loads pages of 20 without placeholders; the factory builds a new data source whenever
        // the pager asks for one, as on refresh.
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                PreviousTestsListDataSource(apiCalls)
            }
        ).flow
    }
}
