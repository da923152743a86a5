/*
 * Checks the personal details entered for an account locally, then asks the server to validate the
 * ID number. validateIdNumber calls isValidData, which posts a Success or Error status to one
 * event per field and returns how many of the five fields passed. Only a full count of five starts
 * performNetworkCall, which is paired with idValidationStatus.
 */
package sa.ixvanix.genome.ui.auth.createAccount.info

import java.util.regex.Pattern
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.ValidateIdNumberUseCase
import sa.ixvanix.genome.utils.Constants
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class InfoViewModel(private val validateIdNumberUseCase: ValidateIdNumberUseCase,repository: InfoRepository): BaseViewModel(repository) {

    val idValidationStatus = SingleLiveEvent<Status>()
    val nameErrorStatus = SingleLiveEvent<Status>()
    val idNumberErrorStatus = SingleLiveEvent<Status>()
    val birthdayErrorStatus = SingleLiveEvent<Status>()
    val genderErrorStatus = SingleLiveEvent<Status>()
    val statusErrorStatus = SingleLiveEvent<Status>()

    fun validateIdNumber(name:String,idNumber:String,birthday:String,gender:Int,status:Int){
        // All five fields must be valid
        if(isValidData(name,idNumber,birthday,gender,status) == 5)
            // Only the ID number is sent; the name, birthday, gender and status are checked
            // locally and not included in the request.
            performNetworkCall(
                { validateIdNumberUseCase.invoke(idNumber) },
                idValidationStatus
            )
    }
    
    /**
     * All five checks run on every call, so each field shows its own message at once. The return
     * value ranges from 0 to 5.
     */
    private fun isValidData(name: String, idNumber: String, birthday:String, gender:Int,status:Int): Int {
        var returnCounter = 0

        when {
            name.isEmpty() -> {
                nameErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_name))
            }
            // At least two words of Arabic letters
            !Pattern.compile(Constants.NAME_PATTERN).matcher(name).matches() -> {
                nameErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_name))
            }
            // Reached only after the pattern has matched, so a short name that fails the pattern
            // gets invalid_name instead of this message.
            name.length < 3 -> {
                nameErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_name_length))
            }
            else -> {
                nameErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }
       
        when {
            idNumber.isEmpty() -> idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_id))
            // Only a minimum of 10 characters is enforced here: "12345" fails, while any text of
            // 10 or more characters passes.
            idNumber.length < 10 -> idNumberErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_id_length))
            else -> {
                idNumberErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        when {
            // The birthday is only checked for being non-empty; its format is not parsed here.
            birthday.isEmpty() -> birthdayErrorStatus.postValue(Status.Error(messageResourceId = R.string.create_Account_birthdate_hint))
            else -> {
                birthdayErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        when {
            // Any gender value below 1, such as 0 or -1, is refused, and 1 and above pass with no
            // further check. Status below follows the same rule.
            gender < 1 -> {
                genderErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
            }
            else -> {
                genderErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        when {
            status < 1 -> {
                statusErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
            }
            else -> {
                statusErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        return returnCounter
    }

}
