/*
 * Loads past appointments from the user API one page at a time for the paging library, using page
 * numbers that start at 1 as keys.
 */
package sa.ixvanix.genome.ui.main.appointments.past

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.AppointmentItem

private const val STARTING_PAGE_INDEX = 1

class PastAppointmentsListDataSource(
    private val apiCalls: UserApiCalls
) : PagingSource<Int, AppointmentItem>() {

    // A refresh always restarts from the first page.
    override fun getRefreshKey(state: PagingState<Int, AppointmentItem>): Int? {
        return STARTING_PAGE_INDEX
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppointmentItem> {
        return try {
            // A null key means the first load or a refresh, so loading starts at page 1.
            val currentPage = params.key ?: STARTING_PAGE_INDEX
            val response = apiCalls.getPastAppointments(page = currentPage)
            // A missing body with an error body becomes an Error that carries the error body's
            // text. A response with neither goes on and yields an empty page.
            if (response.body() == null && response.errorBody() != null) {
                return LoadResult.Error(IOException(response.errorBody()?.string()))
            }
            val safeData = response.body()?.data ?: emptyList()
            // Example: page 3 with items gives prevKey 2 and nextKey 4. An empty page gives
            // nextKey null, which stops forward loading, and page 1 gives prevKey null.
            LoadResult.Page(
                data = safeData,
                prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                nextKey = if (safeData.isNotEmpty()) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
