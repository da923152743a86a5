/*
 * Exposes report upload as a suspend operator invoke that forwards the file to the reports
 * repository and returns its Retrofit Response as is.
 */
package sa.ixvanix.genome.usecases

import retrofit2.Response
import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository

class UploadReportUseCase constructor(repository: ReportsRepository) :
    BaseUseCase<ReportsRepository>(repository) {

    suspend operator fun invoke(file: FileData): Response<BaseResponse<Any>> {
        return repository.addReport(file)
    }


}
