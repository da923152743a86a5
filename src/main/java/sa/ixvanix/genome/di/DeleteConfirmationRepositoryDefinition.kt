/*
 * Supplies Koin with a DeleteConfirmationRepository that has no constructor dependencies.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationRepository

/**
 * The scope and the parameters are both ignored, so nothing else must be registered first.
 */
internal val DeleteConfirmationRepositoryDefinition: Function2<Scope, DefinitionParameters, DeleteConfirmationRepository> = { _, _ ->
   DeleteConfirmationRepository()
}
