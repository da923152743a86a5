/*
 * Wraps the user API calls behind the insurance-letters screens. Create and delete are suspend
 * calls passed straight through to the API. The two paged lists are Paging 3 pagers whose data
 * sources fetch insurance letters or lab tests for a status code. Each pager's factory builds a
 * fresh data source whenever paging invalidates, so every source keeps the status it was given,
 * and a different status needs a new call.
 */
package sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import sa.ixvanix.genome.data.remote.entities.LabTestItem
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.dialog.InsuranceLabTestsListDataSource

class InsuranceLettersRepository(
    private val apiCalls: UserApiCalls
) : BaseRepository() {

    suspend fun createInsurance(
        isCurrentRequest: Boolean,
        patientLabTests: ArrayList<LabTestItem>
    ): Response<BaseResponse<Any>> =
        apiCalls.createInsurance(isCurrentRequest, patientLabTests)

    suspend fun deleteInsurance(id: String): Response<BaseResponse<Any>> =
        apiCalls.deleteInsurance(id)

    fun getInsuranceLetters(
        status: Int
    ): Flow<PagingData<InsuranceItem>> {
        // Pages of 20 with placeholders off, so the list's size counts only items loaded so far,
        // not the server's total.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                InsuranceLettersListDataSource(
                    apiCalls,
                    status
                )
            }
        ).flow
    }

    fun getInsuranceLabTests(
        status: Int
    ): Flow<PagingData<TestItem>> {
        // Same paging setup as the letters pager, but over lab tests from the dialog's data
        // source, so both lists page the same way.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                InsuranceLabTestsListDataSource(
                    apiCalls,
                    status
                )
            }
        ).flow
    }
}
