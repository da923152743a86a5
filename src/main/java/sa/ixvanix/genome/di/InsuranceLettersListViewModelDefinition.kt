/*
 * Builds the InsuranceLettersViewModel from the insuranceLetters.list package for Koin, using the
 * repository from that same package.
 */
package sa.ixvanix.genome.di


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersRepository
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersViewModel

object InsuranceLettersListViewModelDefinition: Function2<Scope, DefinitionParameters, InsuranceLettersViewModel> {

    override operator fun invoke(scope: Scope, it: DefinitionParameters): InsuranceLettersViewModel {
        // Another definition builds a view model with this same simple name from the parent
        // package. The imports here select the list variants, so edits must keep these import
        // paths.
        val repository = scope.get<InsuranceLettersRepository>()
        return InsuranceLettersViewModel(repository)
    }
}
