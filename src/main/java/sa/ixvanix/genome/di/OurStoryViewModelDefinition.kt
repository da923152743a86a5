/*
 * Lets Koin build OurStoryViewModel by fetching OurStoryRepository from the requesting scope and
 * handing it to the constructor, with get throwing if nothing is bound.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryRepository
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryViewModel

internal object OurStoryViewModelDefinition  : Function2<Scope, DefinitionParameters, OurStoryViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        OurStoryViewModel(
            scope.get<OurStoryRepository>(),
        )
}
