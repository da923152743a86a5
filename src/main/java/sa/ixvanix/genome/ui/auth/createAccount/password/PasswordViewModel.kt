/*
 * Checks a password, its confirmation and an acceptance flag, and reports each check on its own
 * one-shot event so the screen can mark each field. createAccount writes the password into the
 * given AccountInfo, then starts the account-creation use case through performNetworkCall only
 * when all three checks pass. The result of that call goes to createAccountStatus. Every call
 * posts fresh values for both password fields, so earlier errors are replaced.
 */
package sa.ixvanix.genome.ui.auth.createAccount.password

import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.AccountInfo
import sa.ixvanix.genome.usecases.CreateAccountUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class PasswordViewModel(
    private val createAccountUseCase: CreateAccountUseCase,
    repository: PasswordRepository
) : BaseViewModel(repository) {

    val createAccountStatus = SingleLiveEvent<Status>()

    val passwordErrorStatus = SingleLiveEvent<Status>()
    val confirmPasswordErrorStatus = SingleLiveEvent<Status>()
    val isAcceptedErrorStatus = SingleLiveEvent<Status>()


    fun createAccount(isAccepted: Boolean, password: String, confirmPassword: String, accountInfo: AccountInfo) {
        // The password is stored on the caller's AccountInfo before validation, so it is set even
        // when the checks fail and no request is sent.
        accountInfo.password = password

        if(isValidData(isAccepted, password, confirmPassword) == 3)
            performNetworkCall({ createAccountUseCase(accountInfo) }, createAccountStatus)
    }

    // Returns the number of passed checks; 3 means all fields are valid
    private fun isValidData(isAccepted: Boolean, password: String, confirmPassword: String): Int {
        // Counts passed checks; createAccount compares the total against 3.
        var passed = 0

        if(password.isEmpty()) {
            passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
        } else {
            if(password.length < 8) {
                passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
            } else {
                passwordErrorStatus.postValue(Status.Success(true))
                passed++
            }
        }

        if(confirmPassword.isEmpty()) {
            confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
        } else {
            // The confirmation field is judged by the main password's length, so a 5-character
            // password shows invalid_password on both fields even when the two entries match.
            if(password.length < 8) {
                confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
            } else if(password != confirmPassword) {
                confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.not_matched_passwords))
            } else {
                confirmPasswordErrorStatus.postValue(Status.Success(true))
                passed++
            }
        }

        // The acceptance check runs only after both password checks pass; otherwise
        // isAcceptedErrorStatus gets no new value and passed stays below 3.
        if(passed == 2) {
            if(!isAccepted) {
                isAcceptedErrorStatus.postValue(Status.Error())
            } else {
                isAcceptedErrorStatus.postValue(Status.Success(true))
                passed++
            }
        }

        return passed
    }

}
