/*
 * Asks the reports repository to delete the report with the given id, suspending until it returns.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository

class DeleteReportUseCase(repository: ReportsRepository) : BaseUseCase<ReportsRepository>(repository) {
    suspend operator fun invoke(id: String) = repository.deleteReport(id)
}
