/*
 * Loads payment history for the Paging library one numbered page at a time, starting at page 1 and
 * asking the API for each page by its number. Each page's keys come from its own number, and
 * paging forward stops at the first empty page.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.PaymentItem
import java.io.IOException

private const val STARTING_PAGE_INDEX = 1

class MyPaymentsListDataSource(private val apiCalls: UserApiCalls) : PagingSource<Int, PaymentItem>() {
    override fun getRefreshKey(state: PagingState<Int, PaymentItem>): Int? {
        return STARTING_PAGE_INDEX
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentItem> {
        // A null key means a first load, and refresh also always restarts at page 1, so both begin
        // here.
        val position = params.key ?: STARTING_PAGE_INDEX
        return try {
            val response = apiCalls.getPayments(position)
            if (response.body() == null && response.errorBody() != null) {
                // something went wrong, return an error
                return LoadResult.Error(
                    IOException(
                        response.errorBody()?.string()
                    )
                )
            }
            // If the body and the error body are both missing, this yields an empty list, which
            // also ends paging.
            val data = response.body()?.data  ?: emptyList()
            // For page 3 with items the keys are 2 and 4, while page 1 gets no previous key and an
            // empty page gets no next key.
            LoadResult.Page(
                data = data,
                if (position == STARTING_PAGE_INDEX) null else position - 1,
                if (data.isNotEmpty()) {
                    position + 1
                } else {
                    null
                }
            )

        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

}
