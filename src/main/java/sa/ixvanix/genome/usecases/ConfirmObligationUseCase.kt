/*
 * Sends a list of test strings to the obligations repository's confirmObligation call and returns
 * its result.
 */
package sa.ixvanix.genome.usecases

import sa.ixvanix.genome.base.BaseUseCase
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsRepository

/**
 * The constructor argument is handed to BaseUseCase, and invoke reaches it as repository.
 */
class ConfirmObligationUseCase(
    repositoryRequest: RequestObligationsRepository
) : BaseUseCase<RequestObligationsRepository>(repositoryRequest) {

    suspend operator fun invoke(tests: ArrayList<String>) = repository.confirmObligation(tests)
}
