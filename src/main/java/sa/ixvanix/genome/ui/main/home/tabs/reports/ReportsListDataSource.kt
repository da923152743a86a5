/*
 * Fetches reports from the remote API by page number for the Paging library, starting at page 1.
 * It turns error bodies, network failures and HTTP failures into error results instead of
 * throwing.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.Report
import java.io.IOException

private const val STARTING_PAGE_INDEX = 1

class ReportsListDataSource(private val apiCalls: UserApiCalls) : PagingSource<Int, Report>() {

    /**
     * Every refresh restarts at page 1 and ignores the current anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Report>): Int? {
        return STARTING_PAGE_INDEX
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Report> {
        val page = params.key ?: STARTING_PAGE_INDEX
        try {
            val response = apiCalls.getReports(page)
            if(response.body() == null && response.errorBody() != null)
                return LoadResult.Error(IOException(response.errorBody()?.string()))

            val reports: List<Report> = response.body()?.data ?: listOf()

            // An empty page stops further loads; for example, page 1 with items gives no previous
            // key and nextKey 2.
            return LoadResult.Page(
                data = reports,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if(reports.isNotEmpty()) page + 1 else null
            )
        } catch (exception: IOException) {
            // Both exception types become error results, so the failure reaches the Paging library
            // rather than escaping load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
