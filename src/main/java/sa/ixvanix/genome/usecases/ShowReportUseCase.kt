/*
 * Loads one report by id from the reports repository, the same one DeleteReportUseCase deletes
 * through.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository

class ShowReportUseCase(repository: ReportsRepository) : BaseUseCase<ReportsRepository>(repository) {
    suspend operator fun invoke(id: String) = repository.getReport(id)
}
