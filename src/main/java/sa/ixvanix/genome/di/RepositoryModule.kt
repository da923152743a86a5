package sa.ixvanix.genome.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each repository is a Koin single, built once on first request; parameters passed to later get
 * calls never reach its factory.
 */
val repositoryModule: Module = module {
    single { SplashRepositoryFactory(this, it) }
    single { GuestScreenRepositoryFactory(this, it) }
    single { LoginRepositoryFactory(this, it) }
    single { ForgetPasswordRepositoryFactory(this, it) }
    single { OTPRepositoryFactory(this, it) }
    single { ResetPasswordRepositoryFactory(this, it) }
    single { HomeRepositoryFactory(this, it) }
    single { AppointmentsRepositoryFactory(this, it) }
    single { NextAppointmentRepositoryFactory(this, it) }
    single { PastAppointmentsRepositoryFactory(this, it) }
    single { AppointmentDetailsRepositoryFactory(this, it) }
    single { ProfileRepositoryFactory(this, it) }
    single { ReportsRepositoryFactory(this, it) }
    single { OurStoryRepositoryFactory(this, it) }
    single { MyPaymentsRepositoryFactory(this, it) }
    single { EditProfileRepositoryFactory(this, it) }
}
