package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import java.io.IOException

/**
 * Pages are numbered from 1, so the first request asks for page 1.
 */
private const val STARTING_PAGE_INDEX = 1

/**
 * Pages the insurance letters loaded through [UserApiCalls.insuranceLetters]
 * @param apiCalls user api used for retrofit calls
 * @param status status passed to the insurance letters request
 */
class InsuranceLettersListDataSource(
    private val apiCalls: UserApiCalls,
    private val status: Int
) :
    PagingSource<Int, InsuranceItem>() {

    // Refreshing always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, InsuranceItem>): Int {
        return STARTING_PAGE_INDEX
    }

    /**
     * Loads one page of letters for [status]. An empty page stops further loading, because nextKey
     * is then null.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InsuranceItem> {

        // Start refresh at page 1 if undefined.
        val nextPageNumber = params.key ?: STARTING_PAGE_INDEX

        return try {
            // Call the method on the apiCalls to fetch one page of data.
            val apiResponse =
                apiCalls.insuranceLetters(nextPageNumber, status)
            val insuranceLetters: List<InsuranceItem>

            // An error is returned only when there is an error body and no body. A null body with
            // no error body yields an empty page.
            if (apiResponse.body() == null && apiResponse.errorBody() != null)
                return LoadResult.Error(
                    IOException(apiResponse.errorBody()?.string())
                )
            else {
                // A missing body or missing data gives an empty page
                insuranceLetters = apiResponse.body()?.data ?: emptyList()
            }

            // Example: page 2 with items gives nextKey 3. Page 1 has no prevKey.
            LoadResult.Page(
                data = insuranceLetters,
                prevKey = if (nextPageNumber.equals(STARTING_PAGE_INDEX)) null else nextPageNumber - 1,
                nextKey = if (insuranceLetters.isNotEmpty()) nextPageNumber + 1 else null
            )
        } catch (exception: IOException) {
            // IOException and HttpException become LoadResult.Error. Any other exception
            // propagates.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
