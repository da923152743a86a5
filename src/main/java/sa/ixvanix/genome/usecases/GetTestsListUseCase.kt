/*
 * Fetches the tests list from the obligations repository, the same repository type that
 * ConfirmObligationUseCase sends test lists to.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsRepository

class GetTestsListUseCase(
    repositoryRequest: RequestObligationsRepository
) : BaseUseCase<RequestObligationsRepository>(repositoryRequest) {

    suspend operator fun invoke() = repository.getTestsList()
}
