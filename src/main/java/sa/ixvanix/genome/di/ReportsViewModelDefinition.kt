/*
 * Gives Koin a factory that builds ReportsViewModel from its repository plus the upload, show and
 * delete report use cases, all resolved from the requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsViewModel
import sa.ixvanix.genome.usecases.DeleteReportUseCase
import sa.ixvanix.genome.usecases.ShowReportUseCase
import sa.ixvanix.genome.usecases.UploadReportUseCase

internal object ReportsViewModelDefinition  : Function2<Scope, DefinitionParameters, ReportsViewModel> {
    /**
     * Arguments are positional, so this order must mirror the constructor; any unbound type makes
     * get throw.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        ReportsViewModel(
            scope.get<ReportsRepository>(),
            scope.get<UploadReportUseCase>(),
            scope.get<ShowReportUseCase>(),
            scope.get<DeleteReportUseCase>(),
        )
}
