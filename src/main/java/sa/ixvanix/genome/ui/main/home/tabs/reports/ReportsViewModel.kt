/*
 * Exposes reports to the UI. It holds a paged list flow that getReports replaces. Upload, show and
 * delete each run their use case through performNetworkCall and report to their own status event.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.Report
import sa.ixvanix.genome.usecases.DeleteReportUseCase
import sa.ixvanix.genome.usecases.ShowReportUseCase
import sa.ixvanix.genome.usecases.UploadReportUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class ReportsViewModel(
    private val repository: ReportsRepository,
    private val uploadReportUseCase: UploadReportUseCase,
    private val showReportUseCase: ShowReportUseCase,
    private val deleteReportUseCase: DeleteReportUseCase
): BaseViewModel(repository) {

    /**
     * Starts as an empty flow that emits nothing. getReports swaps in a new reference, so the UI
     * must collect listData only after calling it.
     */
    var listData: Flow<PagingData<Report>> = flowOf<PagingData<Report>>()

    /**
     * Each action has its own status event, so the UI can tell which operation a status belongs
     * to.
     */
    val uploadStatus = SingleLiveEvent<Status>()
    val showStatus = SingleLiveEvent<Status>()
    val deleteStatus = SingleLiveEvent<Status>()

    fun getReports() {
        isNetworkConnected()
        // cachedIn(viewModelScope) keeps loaded pages for new collectors while the view model is
        // alive. Each getReports call starts a new Pager and a new cache.
        listData =
            repository.getReports()
                .flowOn(Dispatchers.Main)
                .cachedIn(viewModelScope)
    }

    fun uploadReport(file: FileData) {
        performNetworkCall(
            { uploadReportUseCase(file) },
            status = uploadStatus
        )
    }

    fun showReport(id: String) {
        performNetworkCall(
            { showReportUseCase(id) },
            status = showStatus
        )
    }

    fun deleteReport(id: String) {
        performNetworkCall(
            { deleteReportUseCase(id) },
            status = deleteStatus
        )
    }
}
