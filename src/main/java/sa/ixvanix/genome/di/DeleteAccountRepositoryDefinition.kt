/*
 * Builds a DeleteAccountRepository for Koin from the UserApiCalls instance found in the resolving
 * scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountRepository

/**
 * Resolution throws if no UserApiCalls definition is reachable from that scope; any passed
 * parameters are unused.
 */
internal val DeleteAccountRepositoryDefinition: Function2<Scope, DefinitionParameters, DeleteAccountRepository> = { scope, _ ->
   DeleteAccountRepository(scope.get<UserApiCalls>())
}
