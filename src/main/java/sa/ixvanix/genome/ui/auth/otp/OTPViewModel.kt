/*
 * Backs a one-time-code screen. Each request method runs a use case or repository call through
 * performNetworkCall and publishes the outcome on its own SingleLiveEvent. Both sendOTP overloads
 * report on loginStatus and both confirmOtp overloads report on tokenStatus, so observers cannot
 * tell which overload ran. Separately, startWithData runs a one-second countdown that posts a
 * ResendCodeState on counterStatus. The shared isResendActive flag is cleared by each sendOTP and
 * set only when the countdown finishes.
 */
package sa.ixvanix.genome.ui.auth.otp

import android.os.CountDownTimer
import java.util.Locale
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.ResendCodeState
import sa.ixvanix.genome.usecases.ForgetPasswordUseCase
import sa.ixvanix.genome.usecases.LoginOTPUseCase
import sa.ixvanix.genome.usecases.LoginUseCase
import sa.ixvanix.genome.usecases.SendOTPUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class OTPViewModel(
    private val repository: OTPRepository,
    private val loginUseCase: LoginUseCase,
    private val confirmOTPLoginUseCase: LoginOTPUseCase,
    private val sendOTPUseCase: SendOTPUseCase,
    private val forgetPasswordUseCase: ForgetPasswordUseCase
) : BaseViewModel(repository) {

    private lateinit var timer: CountDownTimer
    /**
     * Shared between the send calls and the timer callbacks; it stays false through every tick and
     * becomes true only in onFinish.
     */
    private var isResendActive = false
    private var remainingTime = ""

    val loginStatus = SingleLiveEvent<Status>()
    val counterStatus = SingleLiveEvent<Status>()
    val tokenStatus = SingleLiveEvent<Status>()
    val activeRequestsStatus = SingleLiveEvent<Status>()
    val deleteAccountStatus = SingleLiveEvent<Status>()

    fun sendOTP(phone: String) {
        isResendActive = false
        performNetworkCall({ sendOTPUseCase.invoke(phone) }, loginStatus)
    }

    fun confirmOtp(phone: String, otp: String) {
        performNetworkCall({ forgetPasswordUseCase.invoke(phone, otp) }, tokenStatus)
    }

    /** Send request using "idNumber" and "password" */
    fun sendOTP(idNumber: String, password: String) {
        isResendActive = false
        performNetworkCall({ loginUseCase.invoke(idNumber, password) }, loginStatus)
    }

    /** Send request using "idNumber", "password" and "otpCode" */
    fun confirmOtp(idNumber: String, password: String, otpCode: String) {
        performNetworkCall({
            confirmOTPLoginUseCase.invoke(
                idNumber,
                password,
                otpCode,
                false
            )
        }, tokenStatus)
    }

    fun startWithData(remainingBlockTime: Int) {
        // Cancels any earlier countdown first, so two timers never post to counterStatus at the
        // same time.
        if (::timer.isInitialized) timer.cancel()
        // The block time is in seconds, so 90 becomes 90000 ms, with a tick every 1000 ms.
        timer = object : CountDownTimer(remainingBlockTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms gives 125 s, so minutes are 125 % 3600 / 60 = 2 and seconds
                // are 125 % 60 = 5, shown as 02:05; whole hours are dropped by the % 3600.
                val secsUntilFinished = millisUntilFinished / 1000
                var min = String.format(
                    Locale.ENGLISH,
                    "%02d",
                    ((secsUntilFinished % 3600) / 60).toInt()
                )
                var sec = String.format(Locale.ENGLISH, "%02d", (secsUntilFinished % 60).toInt())
                if (min.length < 2) min = "0$min"
                if (sec.length < 2) sec = "0$min"
                remainingTime = "$min:$sec"
                counterStatus.postValue(Status.Success(ResendCodeState(isResendActive, remainingTime)))
            }

            override fun onFinish() {
                isResendActive = true
                remainingTime = "00:00"
                counterStatus.postValue(Status.Success(ResendCodeState(isResendActive, remainingTime)))
            }

        }
        timer.start()
    }

    fun deleteAccount(otpCode: String, saveData: Boolean) {
        performNetworkCall({ repository.deleteAccount(otpCode, saveData) }, deleteAccountStatus)
    }

    fun checkActiveRequests() {
        performNetworkCall({ repository.getActiveRequests() }, activeRequestsStatus)
    }

    // The countdown ends with the screen, not after it.
    override fun onCleared() {
        super.onCleared()
        // The guard is needed because startWithData may never have run, and reading an
        // uninitialized lateinit property throws.
        if (::timer.isInitialized) timer.cancel()
    }
}
