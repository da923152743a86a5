/*
 * Gives Koin a CreateAccountRepository built with no dependencies from the scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountRepository

internal object CreateAccountRepositoryFactory : Function2<Scope, DefinitionParameters, CreateAccountRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateAccountRepository {
        // A new instance is constructed on every invoke call.
        return CreateAccountRepository()
    }

}
