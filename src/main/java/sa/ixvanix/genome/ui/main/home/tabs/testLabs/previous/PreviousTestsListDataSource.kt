/*
 * Pages through the user's previous tests for Jetpack Paging, fetching one numbered page per load
 * from the remote API, starting at page 1. Each load turns the HTTP response, or an IOException or
 * HttpException, into either a page with neighbouring keys or an error result.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestItem

private const val STARTING_PAGE_INDEX = 1
class PreviousTestsListDataSource(private val apiCalls: UserApiCalls) : PagingSource<Int, TestItem>() {
    /**
     * Ignores the scroll position in state, so every refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, TestItem>): Int? {
        return STARTING_PAGE_INDEX
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TestItem> {
        // A null key means the initial load.
        val page = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response = apiCalls.getPreviousTests(page)
            // Only a missing body together with an error body counts as failure; a response with
            // neither falls through to an empty page.
            if(response.body() == null && response.errorBody() != null){
                LoadResult.Error(IOException(response.errorBody()?.string()))
            }else{
                val items = response.body()?.data ?: emptyList()
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                    nextKey = if (items.isNotEmpty()) page + 1 else null
                )
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

}
