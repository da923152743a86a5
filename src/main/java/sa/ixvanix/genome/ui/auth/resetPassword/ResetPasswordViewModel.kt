/*
 * Checks a new password and its confirmation, and sends the reset request only when both pass.
 * Each field's result goes to its own one-shot LiveData event. When both pass, the token and
 * password go to the reset use case through performNetworkCall, with resetPasswordStatus as the
 * target for the result. Checking runs on every call, so the field events fire even when no
 * request is sent.
 */
package sa.ixvanix.genome.ui.auth.resetPassword

import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.ResetPasswordUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class ResetPasswordViewModel(
    repository: ResetPasswordRepository,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : BaseViewModel(repository) {

    val resetPasswordStatus = SingleLiveEvent<Status>()

    val passwordErrorStatus = SingleLiveEvent<Status>()
    val confirmPasswordErrorStatus = SingleLiveEvent<Status>()

    fun resetPassword(token: String, password: String, confirmPassword: String) {

        // Both fields must be valid before the request is sent
        if (isValidData(password, confirmPassword) == 2)

            performNetworkCall(
                { resetPasswordUseCase.invoke(token, password) },
                resetPasswordStatus
            )
    }

    /**
     * Returns how many of the two fields passed, from 0 to 2, and each when stops at its first
     * failing check. For example, "abc" and "abc" give 0, because a length of 3 is under 8 and
     * fails both blocks.
     */
    private fun isValidData(password: String, confirmPassword: String): Int {
        var successCount = 0

        when {
            // Empty is checked before length, so an empty field shows required_field and not
            // invalid_password.
            password.isEmpty() -> passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
            password.length < 8 -> passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
            else -> {passwordErrorStatus.postValue(Status.Success(true));successCount++ }
        }

        when {
            confirmPassword.isEmpty() -> confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
            password.length < 8 -> confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
            password != confirmPassword -> confirmPasswordErrorStatus.postValue(Status.Error(messageResourceId = R.string.not_matched_passwords))
            else -> {confirmPasswordErrorStatus.postValue(Status.Success(true));successCount++ }
        }

        return successCount
    }


}
