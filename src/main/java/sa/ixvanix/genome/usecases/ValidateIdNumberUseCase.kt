/*
 * Sends an ID number to the info repository for validation and returns the raw Retrofit Response,
 * leaving status and body checks to the caller.
 */
package sa.ixvanix.genome.usecases

import retrofit2.Response
import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoRepository

class ValidateIdNumberUseCase constructor(repository: InfoRepository) :
    BaseUseCase<InfoRepository>(repository) {
    suspend operator fun invoke(idNumber: String): Response<BaseResponse<Any>> {
        return repository.validateIdNumber(idNumber)
    }
}
