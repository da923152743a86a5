package sa.ixvanix.genome.ui.auth.createAccount

import sa.ixvanix.genome.base.BaseRepository

/**
 * Adds nothing to BaseRepository; it gives CreateAccountViewModel its own repository type.
 */
class CreateAccountRepository : BaseRepository()
