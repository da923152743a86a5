/*
 * Fetches cities from the contacts repository for the given id, through a suspending invoke with
 * no extra logic.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsRepository

class CitiesUseCase(repository: ContactsRepository) : BaseUseCase<ContactsRepository>(repository) {
    suspend operator fun invoke(id: String) = repository.getCities(id)
}
