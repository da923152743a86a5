/*
 * Creates a ContactsRepository for Koin by resolving UserApiCalls from the given scope and passing
 * it to the constructor.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsRepository

internal object ContactsRepositoryFactory : Function2<Scope, DefinitionParameters, ContactsRepository>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsRepository {
        // Fails if no UserApiCalls definition is visible from this scope.
        val userApi = scope.get<UserApiCalls>()
        return ContactsRepository(userApi)
    }

}
