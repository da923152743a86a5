/*
 * Fetches obligations from the remote API one numbered page at a time for the Paging library,
 * starting at page 1. Each load becomes either a page whose keys point to the neighbouring page
 * numbers or an error result.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.ObligationItem
import java.io.IOException

private const val STARTING_PAGE_INDEX = 1

class ObligationsListDataSource(private val apiCalls: UserApiCalls) :
    PagingSource<Int, ObligationItem>() {


    /**
     * A refresh always restarts from the first page, whatever position the list was at.
     */
    override fun getRefreshKey(state: PagingState<Int, ObligationItem>): Int? {
        return STARTING_PAGE_INDEX
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ObligationItem> {
        val page = params.key ?: STARTING_PAGE_INDEX
        try {
            val response = apiCalls.getObligations(page)
            // A missing body with an error body present becomes an error result carrying the error
            // body's text.
            if(response.body() == null && response.errorBody() != null)
                return LoadResult.Error(IOException(response.errorBody()?.string()))

            // A null body without an error body yields an empty page, which also ends paging.
            val obligations: List<ObligationItem> = response.body()?.data ?: listOf()

            // Page 1 has no previous key, and an empty page stops further loads; for example, page
            // 3 with items gives prevKey 2 and nextKey 4.
            return LoadResult.Page(
                data = obligations,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if(obligations.isNotEmpty()) page + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
