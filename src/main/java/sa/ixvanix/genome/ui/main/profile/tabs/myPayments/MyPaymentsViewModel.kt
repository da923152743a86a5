/*
 * Holds the payment list flow for the screen, filled from the repository when getMyPayments is
 * called.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.PaymentItem

class MyPaymentsViewModel(
        private val repository: MyPaymentsRepository
) : BaseViewModel(repository) {


        /**
         * This is an empty flow until getMyPayments runs. Each call assigns a new flow, so
         * observers must collect after calling it.
         */
        var listData: Flow<PagingData<PaymentItem>> = flowOf()

        fun getMyPayments() {
                isNetworkConnected().let {
                        // cachedIn keeps loaded pages in viewModelScope, so a new collector, such
                        // as one after a rotation, reuses them instead of reloading.
                        listData = repository.getMyPayments().flowOn(Dispatchers.Main).cachedIn(viewModelScope)
                }
        }


}
