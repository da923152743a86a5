/*
 * Builds the InsuranceLettersRepository from the list package, passing it UserApiCalls resolved
 * from the Koin scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersRepository

/**
 * Another class with the same simple name is wired in InsuranceLettersRepositoryDefinition; the
 * import picks this one.
 */
internal val InsuranceLettersListRepositoryDefinition: Function2<Scope, DefinitionParameters, InsuranceLettersRepository> = { scope, _ ->
    InsuranceLettersRepository(scope.get<UserApiCalls>())
}
