/*
 * Gives Koin a factory that builds EditProfileViewModel from a repository and four use cases found
 * in the requesting scope.
 */
package sa.ixvanix.genome.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileViewModel
import sa.ixvanix.genome.usecases.CitiesUseCase
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.SendOTPUseCase
import sa.ixvanix.genome.usecases.UpdateProfileUseCase

internal object EditProfileViewModelDefinition  : Function2<Scope, DefinitionParameters, EditProfileViewModel> {
    /**
     * Arguments match the constructor by position; the get calls run top to bottom and the first
     * unbound type throws, leaving the rest unresolved.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        EditProfileViewModel(
            scope.get<EditProfileRepository>(),
            scope.get<RegionsUseCase>(),
            scope.get<CitiesUseCase>(),
            scope.get<SendOTPUseCase>(),
            scope.get<UpdateProfileUseCase>(),
        )
}
