/*
 * Builds the paged payment stream: a Pager that makes a fresh MyPaymentsListDataSource whenever
 * paging starts or is invalidated, exposed as a flow of pages.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import sa.ixvanix.genome.base.BaseRepository
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.data.remote.entities.PaymentItem

class MyPaymentsRepository(private val apiCalls: UserApiCalls) : BaseRepository() {

        fun getMyPayments(): Flow<PagingData<PaymentItem>> {
                // pageSize sets how far ahead Paging loads, but the data source sends only a page
                // number, so the server alone decides how many items each page has.
                return Pager(
                        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                        pagingSourceFactory = { MyPaymentsListDataSource(apiCalls) })
                        .flow
        }

}
