/*
 * Checks an id number and a password and, only when both pass, runs the login use case through
 * performNetworkCall with deleteAccountStatus as the result event. Each check posts its own Error
 * or Success to a per-field event, so the screen can mark each input on its own.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.delete

import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.LoginUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class DeleteAccountViewModel(private val repository: DeleteAccountRepository, private val loginUseCase: LoginUseCase) : BaseViewModel(repository) {

    val idNumberErrorStatus = SingleLiveEvent<Status>()
    val passwordErrorStatus = SingleLiveEvent<Status>()
    val deleteAccountStatus = SingleLiveEvent<Status>()


    fun sendOTP(id: String, password: String) {
        when (isValidData(id, password)) {
            // Counts of 0 or 1 fall through with no call, since the field errors are already
            // posted. For example, a 5-character id and a 9-character password give a count of 1.
            2 -> performNetworkCall({ loginUseCase(id, password) }, deleteAccountStatus)

        }

    }

    // Returns how many of the two fields are valid; 2 means both id and password passed.
    private fun isValidData(idNumber: String, password: String): Int {
        // Both checks always run, so one call posts to both field events even when the id fails.
        var count = 0
        //for idNumber
        if (idNumber.isEmpty()) {
            idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_id))
        } else if (idNumber.length < 10) {
            idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_id_length))
        } else {
            count++
            idNumberErrorStatus.postValue(Status.Success(true))

        }
        //for password
        if (password.isEmpty()) {
            passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_password))
        } else if (password.length < 8) {
            passwordErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_password))
        } else {
            count++
            passwordErrorStatus.postValue(Status.Success(true))


        }
        return count
    }
}
