/*
 * Holds the obligations paging stream for the screen; each getObligations call replaces listData
 * with a new repository stream cached in viewModelScope.
 */
package sa.ixvanix.genome.ui.main.home.tabs.obligations

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.ObligationItem

class ObligationsViewModel(private val repository: ObligationsRepository) :
    BaseViewModel(repository) {

    /**
     * Starts as an empty flow, so the screen must collect it again after getObligations replaces
     * it.
     */
    var listData: Flow<PagingData<ObligationItem>> = flowOf()

    fun getObligations() {
        isNetworkConnected()
        listData = repository.getObligations()
            .flowOn(Dispatchers.Main)
            .cachedIn(viewModelScope)
    }
}
