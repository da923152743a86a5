/*
 * Supplies the insuranceLetters-package InsuranceLettersRepository, which takes no constructor
 * arguments.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersRepository

/**
 * Neither the scope nor the definition parameters are used.
 */
internal val InsuranceLettersRepositoryDefinition: Function2<Scope, DefinitionParameters, InsuranceLettersRepository> = { _, _ ->
    InsuranceLettersRepository()
}
