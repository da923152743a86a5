/*
 * Sends a phone number to the contacts repository for validation and returns the raw Retrofit
 * Response, leaving status and body checks to the caller.
 */
package sa.ixvanix.genome.usecases

import retrofit2.Response
import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsRepository

class ValidatePhoneUseCase constructor(repository: ContactsRepository) :
    BaseUseCase<ContactsRepository>(repository) {
    suspend operator fun invoke(phone: String): Response<BaseResponse<Any>> {
        return repository.validatePhone(phone)
    }
}
