/*
 * Registers every use case of the app in a Koin module so that callers can inject them instead of
 * constructing them. Each definition builds its use case from one dependency that Koin resolves
 * with get(). The module must be loaded into Koin together with the modules that define those
 * dependencies.
 */
package sa.ixvanix.genome.di

import org.koin.dsl.module
import sa.ixvanix.genome.usecases.AddAppointmentUseCase
import sa.ixvanix.genome.usecases.AddUserAppointmentUseCase
import sa.ixvanix.genome.usecases.CitiesUseCase
import sa.ixvanix.genome.usecases.ConfirmOTPUseCase
import sa.ixvanix.genome.usecases.ConfirmObligationUseCase
import sa.ixvanix.genome.usecases.CreateAccountUseCase
import sa.ixvanix.genome.usecases.DeleteReportUseCase
import sa.ixvanix.genome.usecases.ForgetPasswordUseCase
import sa.ixvanix.genome.usecases.GetObligationUseCase
import sa.ixvanix.genome.usecases.GetRequestStatusUseCase
import sa.ixvanix.genome.usecases.GetTestsListUseCase
import sa.ixvanix.genome.usecases.GetUpcomingAppointmentsUseCase
import sa.ixvanix.genome.usecases.GetUserUseCase
import sa.ixvanix.genome.usecases.LoginOTPUseCase
import sa.ixvanix.genome.usecases.LoginUseCase
import sa.ixvanix.genome.usecases.LogoutUseCase
import sa.ixvanix.genome.usecases.PayUseCase
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.ResetPasswordUseCase
import sa.ixvanix.genome.usecases.SaveFCMTokenUseCase
import sa.ixvanix.genome.usecases.SendOTPUseCase
import sa.ixvanix.genome.usecases.SetRequestNotificationAsReadUseCase
import sa.ixvanix.genome.usecases.ShowLabTestUseCase
import sa.ixvanix.genome.usecases.ShowReportUseCase
import sa.ixvanix.genome.usecases.UpdateProfileUseCase
import sa.ixvanix.genome.usecases.UploadReportUseCase
import sa.ixvanix.genome.usecases.UserLoginStatusUseCase
import sa.ixvanix.genome.usecases.ValidateIdNumberUseCase
import sa.ixvanix.genome.usecases.ValidatePhoneUseCase

/**
 * Using factory rather than single means each injection builds a new use case object, so any state
 * a use case holds is never shared between callers.
 */
val useCaseModule = module {
    // Each get() infers its type from the constructor parameter. If a use case's constructor
    // changes type, a matching definition must exist in some loaded module, or Koin throws when
    // that use case is first requested.
    factory { UserLoginStatusUseCase(get()) }
    factory { AddAppointmentUseCase(get()) }
    factory { SendOTPUseCase(get()) }
    factory { ConfirmOTPUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { LoginOTPUseCase(get()) }
    factory { ValidateIdNumberUseCase(get()) }
    factory { RegionsUseCase(get()) }
    factory { CitiesUseCase(get()) }
    factory { ValidatePhoneUseCase(get()) }
    factory { CreateAccountUseCase(get()) }
    factory { ForgetPasswordUseCase(get()) }
    factory { ResetPasswordUseCase(get()) }
    factory { AddUserAppointmentUseCase(get()) }
    factory { GetUserUseCase(get()) }
    factory { GetRequestStatusUseCase(get()) }
    factory { SetRequestNotificationAsReadUseCase(get()) }
    factory { SaveFCMTokenUseCase(get()) }
    factory { GetUpcomingAppointmentsUseCase(get()) }
    factory { UploadReportUseCase(get()) }
    factory { ShowReportUseCase(get()) }
    factory { DeleteReportUseCase(get()) }
    factory { GetTestsListUseCase(get()) }
    factory { GetObligationUseCase(get()) }
    factory { ConfirmObligationUseCase(get()) }
    factory { ShowLabTestUseCase(get()) }
    factory { PayUseCase(get()) }
    factory { LogoutUseCase(get()) }
    // The order of these lines carries no meaning because Koin resolves definitions lazily on
    // request, so new use cases can be added anywhere in the block.
    factory { UpdateProfileUseCase(get()) }
}
