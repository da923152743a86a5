/*
 * Fetches the regions list from the contacts repository, which CitiesUseCase also uses for cities.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsRepository

class RegionsUseCase(repository: ContactsRepository) : BaseUseCase<ContactsRepository>(repository) {
    suspend operator fun invoke() = repository.getRegions()
}
