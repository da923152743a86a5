package sa.ixvanix.genome.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// DI Injecting view models
val viewModelModule = module {
    // Each definition is resolved lazily, so a missing binding fails only when that view model is
    // first requested, not when this module loads.
    viewModel(definition = splashViewModelDefinition)
    viewModel(definition = loginViewModelDefinition)
    viewModel(definition = forgetPasswordViewModelDefinition)
    viewModel(definition = otpViewModelDefinition)
    viewModel(definition = resetPasswordViewModelDefinition)
    viewModel(definition = homeViewModelDefinition)
    viewModel(definition = appointmentsViewModelDefinition)
    viewModel(definition = nextAppointmentViewModelDefinition)
    viewModel(definition = pastAppointmentsViewModelDefinition)
    viewModel(definition = appointmentDetailsViewModelDefinition)
    viewModel(definition = profileViewModelDefinition)
}
