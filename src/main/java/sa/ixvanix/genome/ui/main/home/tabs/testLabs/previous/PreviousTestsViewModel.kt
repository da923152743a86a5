/*
 * Holds the paged previous-tests stream for its screen, rebuilding it from the repository whenever
 * getPreviousTests is called.
 */
package sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.TestItem

class PreviousTestsViewModel(private val repository: PreviousTestsRepository): BaseViewModel(repository) {

    /**
     * Empty until getPreviousTests runs, so collectors must read it after that call; each call
     * replaces it with a new stream.
     */
    var listData  : Flow<PagingData<TestItem>> = flowOf()
    fun getPreviousTests() {
        isNetworkConnected()
        listData = repository.getPreviousTests()
            .flowOn(Dispatchers.Main)
            .cachedIn(viewModelScope)
    }
}
