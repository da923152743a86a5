/*
 * Builds the InsuranceLettersViewModel from the insuranceLetters package for Koin, using the
 * repository it resolves from the given scope.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersRepository
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersViewModel

object InsuranceLettersViewModelDefinition: Function2<Scope, DefinitionParameters, InsuranceLettersViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): InsuranceLettersViewModel {
        // The repository and view model here come from the insuranceLetters package itself, not
        // from its list subpackage.
        val repository = scope.get<InsuranceLettersRepository>()
        return InsuranceLettersViewModel(repository)
    }
}
