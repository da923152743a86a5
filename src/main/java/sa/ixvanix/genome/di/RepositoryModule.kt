/*
 * Binds each repository type to one Koin singleton, which is created lazily on first injection and
 * then shared. Two styles are mixed. One is a lambda that forwards its receiver Scope (this) and
 * its DefinitionParameters (it) to a factory function. The other passes a definition value through
 * the named definition argument. Factories that need UserApiCalls resolve it from that Scope when
 * they run, so some loaded module must bind it before first use. The order of declarations here
 * does not affect resolution.
 */
package sa.ixvanix.genome.di

import org.koin.dsl.module
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountRepository
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsRepository
import sa.ixvanix.genome.ui.auth.createAccount.info.InfoRepository
import sa.ixvanix.genome.ui.auth.createAccount.password.PasswordRepository
import sa.ixvanix.genome.ui.auth.createAccount.password.privacyPolicy.PrivacyPolicyRepository
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordRepository
import sa.ixvanix.genome.ui.auth.login.LoginRepository
import sa.ixvanix.genome.ui.auth.otp.OTPRepository
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordRepository
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationRepository
import sa.ixvanix.genome.ui.guest.contactUs.ContactUsRepository
import sa.ixvanix.genome.ui.guest.guestScreen.GuestScreenRepository
import sa.ixvanix.genome.ui.guest.ourServices.OurServicesRepository
import sa.ixvanix.genome.ui.main.appointments.AppointmentsRepository
import sa.ixvanix.genome.ui.main.appointments.details.AppointmentDetailsRepository
import sa.ixvanix.genome.ui.main.appointments.next.NextAppointmentRepository
import sa.ixvanix.genome.ui.main.appointments.past.PastAppointmentsRepository
import sa.ixvanix.genome.ui.main.home.HomeRepository
import sa.ixvanix.genome.ui.main.home.actions.obligations.RequestObligationsRepository
import sa.ixvanix.genome.ui.main.home.actions.obligations.obligation.ObligationRepository
import sa.ixvanix.genome.ui.main.home.actions.payment.morePayment.PaymentsRepository
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.PaymentRepository
import sa.ixvanix.genome.ui.main.home.actions.testSampling.TestSamplingRepository
import sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.InsuranceLettersRepository
import sa.ixvanix.genome.ui.main.home.tabs.obligations.ObligationsRepository
import sa.ixvanix.genome.ui.main.home.tabs.reports.ReportsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.TestLabsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.approved.ApprovedTestsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.notApproved.NotApprovedTestsRepository
import sa.ixvanix.genome.ui.main.home.tabs.testLabs.previous.PreviousTestsRepository
import sa.ixvanix.genome.ui.main.profile.ProfileRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete.DeleteAccountRepository
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.deleteConfirmation.DeleteConfirmationRepository
import sa.ixvanix.genome.ui.main.profile.tabs.myPayments.MyPaymentsRepository
import sa.ixvanix.genome.ui.main.profile.tabs.ourStory.OurStoryRepository
import sa.ixvanix.genome.ui.splash.SplashRepository

/**
 * Registers every repository as a Koin singleton.
 */
val repositoryModule = module {

    // Entry Points
    single<SplashRepository> { SplashRepositoryFactory(this, it) }

    // Guest
    single<GuestScreenRepository> { GuestScreenRepositoryFactory(this, it) }
    // OurServicesRepositoryDefinition is passed as the definition itself. Because it is a bare
    // name without ::, it must be a value of Koin's Scope.(DefinitionParameters) -> T type rather
    // than a function.
    single<OurServicesRepository>(definition = OurServicesRepositoryDefinition)
    // Despite the Factory suffix, this name is used as a definition value, so it cannot be a
    // two-parameter fun like the factories in this package.
    single<ContactUsRepository>(definition = ContactUsRepositoryFactory)
    // This uses the same definition-value form, and the type argument fixes the bound type.
    single<AppointmentReservationRepository>(definition = AppointmentReservationRepositoryFactory)

    // Auth
    single<CreateAccountRepository>(definition = CreateAccountRepositoryFactory)
    // These three bindings follow CreateAccountRepository's definition-value style, and Koin runs
    // each definition only once.
    single<InfoRepository>(definition = InfoRepositoryFactory)
    single<ContactsRepository>(definition = ContactsRepositoryFactory)
    single<PasswordRepository>(definition = PasswordRepositoryFactory)
    // From here the Auth bindings use the lambda form. Here this is the definition Scope and it is
    // the DefinitionParameters, both forwarded unchanged to the factory, which resolves
    // UserApiCalls from that Scope.
    single<LoginRepository> { LoginRepositoryFactory(this, it) }
    single<ForgetPasswordRepository> { ForgetPasswordRepositoryFactory(this, it) }
    single<OTPRepository> { OTPRepositoryFactory(this, it) }
    single<ResetPasswordRepository> { ResetPasswordRepositoryFactory(this, it) }

    // Main
    single<HomeRepository> { HomeRepositoryFactory(this, it) }
    // Among the lambda-form Main bindings, the Appointments, AppointmentDetails and OurStory
    // factories take nothing from the scope, while the rest resolve UserApiCalls.
    single<AppointmentsRepository> { AppointmentsRepositoryFactory(this, it) }
    single<NextAppointmentRepository> { NextAppointmentRepositoryFactory(this, it) }
    single<PastAppointmentsRepository> { PastAppointmentsRepositoryFactory(this, it) }
    single<AppointmentDetailsRepository> { AppointmentDetailsRepositoryFactory(this, it) }
    single<ProfileRepository> { ProfileRepositoryFactory(this, it) }
    single<ReportsRepository> { ReportsRepositoryFactory(this, it) }
    single<OurStoryRepository> { OurStoryRepositoryFactory(this, it) }
    single<MyPaymentsRepository> { MyPaymentsRepositoryFactory(this, it) }
    single<EditProfileRepository> { EditProfileRepositoryFactory(this, it) }
    // From here the Main bindings go back to definition values, which Koin invokes itself on first
    // request.
    single<DeleteAccountRepository>(definition = DeleteAccountRepositoryDefinition)
    single<DeleteConfirmationRepository>(definition = DeleteConfirmationRepositoryDefinition)
    single<RequestObligationsRepository>(definition = RequestObligationsRepositoryDefinition)
    single<ObligationRepository>(definition = ObligationRepositoryDefinition)
    single<ObligationsRepository>(definition = ObligationsRepositoryDefinition)
    single<TestLabsRepository>(definition = TestLabsRepositoryDefinition)
    single<ApprovedTestsRepository>(definition = ApprovedTestsRepositoryDefinition)
    single<NotApprovedTestsRepository>(definition = NotApprovedTestsRepositoryDefinition)
    single<PreviousTestsRepository>(definition = PreviousTestsRepositoryDefinition)

    // Actions
    single<PaymentRepository>(definition = PaymentRepositoryDefinition)
    // PaymentRepository and PaymentsRepository are distinct types from different packages, so they
    // become separate singletons despite their near-identical names.
    single<PaymentsRepository>(definition = PaymentsRepositoryDefinition)
    single<TestSamplingRepository>(definition = TestSamplingRepositoryDefinition)

    // Privacy Policy -----------------------------------------------------

    single<PrivacyPolicyRepository>(definition = PrivacyPolicyRepositoryDefinition)

    // Insurance Letters
    single<InsuranceLettersRepository>(definition = InsuranceLettersRepositoryDefinition)
    // This name is fully qualified because InsuranceLettersRepository is already imported from the
    // insuranceLetters package. The list-package type shares that simple name, and because Koin
    // keys singles by type, the two stay separate bindings.
    single<sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersRepository>(
        definition = InsuranceLettersListRepositoryDefinition
    )

}
