package sa.ixvanix.genome.ui.auth.createAccount

import sa.ixvanix.genome.base.BaseViewModel

/**
 * The host activity's view model; the steps' data lives in CreateAccountSharedViewModel.
 */
class CreateAccountViewModel(
    private val repository: CreateAccountRepository
) : BaseViewModel(repository)
