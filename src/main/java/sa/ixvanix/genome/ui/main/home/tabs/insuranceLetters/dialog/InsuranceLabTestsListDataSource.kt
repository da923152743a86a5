package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.TestItem
import java.io.IOException

/**
 * Pages are numbered from 1, so the first request asks for page 1.
 */
private const val STARTING_PAGE_INDEX = 1

/**
 * Pages the lab tests loaded through [UserApiCalls.insuranceLabTests]
 * @param apiCalls user api used for retrofit calls
 * @param status status passed to the lab tests request
 */
class InsuranceLabTestsListDataSource(
    private val apiCalls: UserApiCalls,
    private val status: Int
) :
    PagingSource<Int, TestItem>() {

    // Refreshing always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, TestItem>): Int {
        return STARTING_PAGE_INDEX
    }

    /**
     * Loads one page for [status]. An empty page ends the list, because nextKey then becomes null.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TestItem> {

        // Start refresh at page 1 if undefined.
        val nextPageNumber = params.key ?: STARTING_PAGE_INDEX

        return try {
            // Call the method on the apiCalls to fetch one page of data.
            val apiResponse = apiCalls.insuranceLabTests(nextPageNumber, status)
            val labTests: List<TestItem>

            // Only a response with an error body and no body becomes an error. A null body without
            // an error body falls through to an empty page.
            if (apiResponse.body() == null && apiResponse.errorBody() != null)
                return LoadResult.Error(
                    IOException(apiResponse.errorBody()?.string())
                )
            else {
                // A missing body or missing data gives an empty page
                labTests = apiResponse.body()?.data ?: emptyList()
            }

            // Example: page 3 with items gives nextKey 4. The first page never has a prevKey.
            LoadResult.Page(
                data = labTests,
                prevKey = if (nextPageNumber.equals(STARTING_PAGE_INDEX)) null else nextPageNumber - 1,
                nextKey = if (labTests.isNotEmpty()) nextPageNumber + 1 else null
            )
        } catch (exception: IOException) {
            // Network and HTTP failures are returned as LoadResult.Error instead of being thrown.
            // Other exceptions still propagate.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
