/*
 * Builds a TestSamplingViewModel for Koin. It resolves a repository, a ShowLabTestUseCase and a
 * RegionsUseCase from the scope and passes them to the constructor in that order.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingRepository
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingViewModel
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.ShowLabTestUseCase

object TestSamplingViewModelDefinition: Function2<Scope, DefinitionParameters, TestSamplingViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): TestSamplingViewModel {
        val repository = scope.get<TestSamplingRepository>()
        // The payment definition also resolves ShowLabTestUseCase. Each lookup succeeds only if a
        // definition for it is registered.
        val showLabTestUseCase = scope.get<ShowLabTestUseCase>()
        val regionsUseCase = scope.get<RegionsUseCase>()
        // The constructor takes its arguments positionally: repository first, then the
        // show-lab-test use case, then the regions use case.
        return TestSamplingViewModel(repository, showLabTestUseCase, regionsUseCase)
    }
}
