/*
 * Creates OurStoryRepository for its Koin singleton; it needs no injected dependencies.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryRepository

/**
 * Suppressed because the function name is PascalCase.
 */
@Suppress("FunctionName")
internal fun OurStoryRepositoryFactory(scope: Scope, params: DefinitionParameters): OurStoryRepository {
    return OurStoryRepository()
}
