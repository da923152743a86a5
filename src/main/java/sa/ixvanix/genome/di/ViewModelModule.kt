/*
 * Registers the app's view models listed below with Koin in a single module, so activities and
 * fragments can obtain them through Koin's view model injection. Most entries pass a named
 * definition value of type Scope.(DefinitionParameters) -> T, while three build the instance
 * inline, and both forms behave the same way. No dependency is resolved at registration time: the
 * get() calls inside a definition run only when that view model is first requested. The order of
 * entries therefore does not matter, but a type with no binding in any loaded module fails at that
 * moment rather than at startup.
 */
package sa.ixvanix.genome.di

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountViewModel
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsViewModel
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoViewModel
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordViewModel
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyViewModel
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordViewModel
import sa.ixvanix.genome.ui.auth.login.LoginViewModel
import sa.ixvanix.genome.ui.auth.otp.OTPViewModel
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordViewModel
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationViewModel
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsViewModel
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenViewModel
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesViewModel
import sa.ixvanix.genome.ui.main.appointments.AppointmentsViewModel
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsViewModel
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentViewModel
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsViewModel
import sa.ixvanix.genome.ui.main.home.HomeViewModel
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsViewModel
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationViewModel
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsViewModel
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentViewModel
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingViewModel
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersViewModel
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersViewModel as InsuranceLettersListViewModel
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsViewModel
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsViewModel
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsViewModel
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsViewModel
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsViewModel
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous.PreviousTestsViewModel
import sa.ixvanix.genome.ui.main.profile.ProfileViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsViewModel
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryViewModel
import sa.ixvanix.genome.ui.splash.SplashViewModel

/**
 * The module has no effect until it is passed to startKoin or loadKoinModules. Each viewModel
 * entry creates its instance through the owner's ViewModelStore, so a screen that is recreated,
 * for example on rotation, gets back the existing instance instead of running the definition
 * again.
 */
val viewModelModule = module {
    viewModel(definition = splashViewModelDefinition)
    viewModel(definition = GuestScreenViewModelDefinition)
    viewModel(definition = OurServicesViewModelDefinition)
    viewModel(definition = ContactUsViewModelDefinition)
    viewModel(definition = AppointmentReservationViewModelDefinition)
    viewModel(definition = CreateAccountViewModelDefinition)
    // In the inline definitions the constructor's arity decides how many get() calls are needed,
    // and each call's type is inferred from the matching parameter. Adding a constructor argument
    // therefore means adding a get() here and making sure its type is registered in some loaded
    // module.
    viewModel { InfoViewModel(get(), get()) }
    viewModel { ContactsViewModel(get(), get(), get(), get()) }
    viewModel { PasswordViewModel(get(), get()) }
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
    viewModel(definition = ReportsViewModelDefinition)
    viewModel(definition = OurStoryViewModelDefinition)
    viewModel(definition = MyPaymentsViewModelDefinition)
    viewModel(definition = EditProfileViewModelDefinition)
    viewModel(definition = DeleteAccountViewModelDefinition)
    viewModel(definition = DeleteConfirmationViewModelDefinition)
    viewModel(definition = RequestObligationsViewModelDefinition)
    viewModel(definition = ObligationViewModelDefinition)
    viewModel(definition = ObligationsViewModelDefinition)
    viewModel(definition = TestLabsViewModelDefinition)
    viewModel(definition = ApprovedTestsViewModelDefinition)
    viewModel(definition = NotApprovedTestsViewModelDefinition)
    viewModel(definition = PreviousTestsViewModelDefinition)
    viewModel(definition = PaymentViewModelDefinition)
    viewModel(definition = PaymentsViewModelDefinition)
    viewModel(definition = TestSamplingViewModelDefinition)
    viewModel(definition = PrivacyPolicyViewModelDefinition)
    // Two different classes share the simple name InsuranceLettersViewModel, so the one from the
    // list package is imported under an alias. Because Koin keys definitions by class, these two
    // registrations coexist instead of overriding each other.
    viewModel(definition = InsuranceLettersViewModelDefinition)
    viewModel(definition = InsuranceLettersListViewModelDefinition)
}
