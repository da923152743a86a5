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
    single<SplashRepository> { SplashRepository(get()) }

    // Guest
    single<GuestScreenRepository> { GuestScreenRepository(get()) }
    // Each single is built lazily on first request and that one instance is then shared by every
    // caller for the life of the Koin context.
    single<OurServicesRepository> { OurServicesRepository(get()) }
    single<ContactUsRepository> { ContactUsRepository(get()) }
    single<AppointmentReservationRepository> { AppointmentReservationRepository(get()) }

    // Auth
    single<CreateAccountRepository> { CreateAccountRepository(get()) }
    // get() resolves the constructor argument by type from whatever modules are loaded; if none
    // provides it, resolution fails when this repository is first requested, not at startup.
    single<InfoRepository> { InfoRepository(get()) }
    single<ContactsRepository> { ContactsRepository(get()) }
    single<PasswordRepository> { PasswordRepository(get()) }
    single<LoginRepository> { LoginRepository(get()) }
    single<ForgetPasswordRepository> { ForgetPasswordRepository(get()) }
    single<OTPRepository> { OTPRepository(get()) }
    single<ResetPasswordRepository> { ResetPasswordRepository(get()) }

    // Main
    single<HomeRepository> { HomeRepository(get()) }
    // Declaration order within the module does not matter, because dependencies are looked up only
    // when a definition is first resolved.
    single<AppointmentsRepository> { AppointmentsRepository(get()) }
    single<NextAppointmentRepository> { NextAppointmentRepository(get()) }
    single<PastAppointmentsRepository> { PastAppointmentsRepository(get()) }
    single<AppointmentDetailsRepository> { AppointmentDetailsRepository(get()) }
    single<ProfileRepository> { ProfileRepository(get()) }
    single<ReportsRepository> { ReportsRepository(get()) }
    single<OurStoryRepository> { OurStoryRepository(get()) }
    single<MyPaymentsRepository> { MyPaymentsRepository(get()) }
    single<EditProfileRepository> { EditProfileRepository(get()) }
    single<DeleteAccountRepository> { DeleteAccountRepository(get()) }
    single<DeleteConfirmationRepository> { DeleteConfirmationRepository(get()) }
    // RequestObligationsRepository, ObligationRepository and ObligationsRepository are three
    // distinct types, so each needs its own definition.
    single<RequestObligationsRepository> { RequestObligationsRepository(get()) }
    single<ObligationRepository> { ObligationRepository(get()) }
    single<ObligationsRepository> { ObligationsRepository(get()) }
    single<TestLabsRepository> { TestLabsRepository(get()) }
    single<ApprovedTestsRepository> { ApprovedTestsRepository(get()) }
    single<NotApprovedTestsRepository> { NotApprovedTestsRepository(get()) }
    single<PreviousTestsRepository> { PreviousTestsRepository(get()) }

    // Actions
    single<PaymentRepository> { PaymentRepository(get()) }
    // PaymentsRepository is a different type from PaymentRepository above, so this does not
    // replace that binding.
    single<PaymentsRepository> { PaymentsRepository(get()) }
    single<TestSamplingRepository> { TestSamplingRepository(get()) }

    // Privacy Policy -----------------------------------------------------

    single<PrivacyPolicyRepository> { PrivacyPolicyRepository(get()) }

    // Insurance Letters
    single<InsuranceLettersRepository> { InsuranceLettersRepository(get()) }
    // This type shares its simple name with the imported InsuranceLettersRepository, so the fully
    // qualified name is needed here. Koin keys definitions by full type, so the two register as
    // separate singletons without overriding each other.
    single<sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersRepository> {
        sa.ixvanix.genome.ui.main.home.tabs.insuranceLetters.list.InsuranceLettersRepository(get())
    }

}
