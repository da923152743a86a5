/*
 * Supplies report data to the view model. It builds a paging flow backed by ReportsListDataSource,
 * and its three suspend calls go straight to UserApiCalls.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.Report

class ReportsRepository(
    private val apiCalls: UserApiCalls
): BaseRepository() {

    /**
     * Each call builds a new Pager. The factory gives a fresh data source whenever paging
     * invalidates. Pages hold 20 items, and placeholders are off, so no null slots are shown for
     * rows not yet loaded.
     */
    fun getReports(): Flow<PagingData<Report>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ReportsListDataSource(apiCalls) }
        ).flow

    /**
     * Returns the raw Retrofit Response, so the caller must check whether it succeeded.
     */
    suspend fun addReport(file: FileData) : Response<BaseResponse<Any>> {
        return apiCalls.addReport(file)
    }

    suspend fun getReport(id: String) : Response<BaseResponse<Report>> {
        return apiCalls.getReport(id)
    }

    suspend fun deleteReport(id: String) : Response<BaseResponse<Any>> {
        return apiCalls.deleteReport(id)
    }
}
