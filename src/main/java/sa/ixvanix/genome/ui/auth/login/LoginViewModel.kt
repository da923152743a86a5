/*
 * Checks login fields on the client and, only when both pass, sends a network login through one of
 * two use cases. login calls isValidData first, which posts an error or success to
 * idNumberErrorStatus and passwordErrorStatus and counts the valid fields. When the count is 2,
 * performNetworkCall runs the OTP use case and sends its result to tokenStatus if the call comes
 * from password reset, or the plain login use case with results in loginStatus otherwise.
 */
package sa.ixvanix.genome.ui.auth.login

import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.LoginOTPUseCase
import sa.ixvanix.genome.usecases.LoginUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val repository: LoginRepository,
    private val confirmOTPLoginUseCase: LoginOTPUseCase
) : BaseViewModel(repository) {

    val loginStatus = SingleLiveEvent<Status>()
    val idNumberErrorStatus = SingleLiveEvent<Status>()
    val passwordErrorStatus = SingleLiveEvent<Status>()
    val tokenStatus = SingleLiveEvent<Status>()

    fun login(idNumber: String?, password: String?, isFromResetPassword: Boolean) {
        // Both fields are always checked and both statuses posted, so the screen can show every
        // field error at once, not just the first.
        if (isValidData(idNumber, password) == 2) {
            if(isFromResetPassword)
                // Validation has already rejected null and empty values, so the ?: "" fallbacks
                // never apply here; the OTP code is passed as null on this path.
                performNetworkCall({ confirmOTPLoginUseCase.invoke(idNumber ?: "", password ?: "",null,isFromResetPassword)}, tokenStatus)
            else
                performNetworkCall({ loginUseCase.invoke(idNumber ?: "", password ?: "")}, loginStatus)
        }

    }

    // Returns the number of valid fields; 2 means both the ID number and the password are valid.
    private fun isValidData(idNumber: String?, password: String?): Int {
        var counter = 0

        if (idNumber.isNullOrEmpty())
            idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_id))
        else if(idNumber.length < 10) {
            idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_id_length))
        }
        else {
            idNumberErrorStatus.postValue(Status.Success(true))
            counter++
        }

        if (password.isNullOrEmpty())
            passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_password))
        else if(password.length < 8)
            passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
        else {
            passwordErrorStatus.postValue(Status.Success(true))
            counter++
        }


        return counter
    }

}
