/*
 * Supplies Koin with a TestLabsRepository that takes no constructor arguments.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsRepository

/**
 * Scope and parameters are both ignored.
 */
internal val TestLabsRepositoryDefinition: Function2<Scope, DefinitionParameters, TestLabsRepository> = { _, _ ->
   TestLabsRepository()
}
