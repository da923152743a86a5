/*
 * Loads regions and cities, and sends a phone number for remote validation. Each request goes
 * through the base class's performNetworkCall and is paired with its own SingleLiveEvent.
 * validatePhone first runs the local checks in isValidData. Those checks post a Success or Error
 * status to the email, phone and city events and count how many fields passed. The phone request
 * goes out only when all three pass.
 */
package sa.ixvanix.genome.ui.auth.createAccount.contacts

import android.content.Context
import android.util.Patterns
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.CitiesUseCase
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.ValidatePhoneUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class ContactsViewModel(private val regionsUseCase: RegionsUseCase,private val citiesUseCase: CitiesUseCase,private val validatePhoneUseCase: ValidatePhoneUseCase,
                        repository: ContactsRepository): BaseViewModel(repository) {

    /**
     * Each error event carries Status.Success(true) when its field passes, or Status.Error with
     * the string resource id of the message to show.
     */
    val phoneErrorStatus = SingleLiveEvent<Status>()
    val emailErrorStatus = SingleLiveEvent<Status>()
    val cityErrorStatus = SingleLiveEvent<Status>()
    val regionsStatus = SingleLiveEvent<Status>()
    val citiesStatus = SingleLiveEvent<Status>()
    val validatePhoneStatus = SingleLiveEvent<Status>()
    val selectedCity = SingleLiveEvent<Status>()

    fun getRegions() {
        performNetworkCall(
            { regionsUseCase.invoke() },
            regionsStatus
        )
    }
    /**
     * The id is passed unchanged to the cities use case, and citiesStatus is the event handed
     * along with that call.
     */
    fun getCities(id:String) {
        performNetworkCall(
            { citiesUseCase.invoke(id) },
            citiesStatus
        )
    }

    fun validatePhone(context:Context,phone:String,countryCode:String,country_dial_code_st:String,
                      email:String,selectedCity:String){
        // Email, phone and city must all be valid
        if(isValidData(context,email,phone,countryCode,selectedCity) == 3){
            // The server gets the number parsed during validation, not the dial code joined to the
            // phone text as typed.
            performNetworkCall(
                { validatePhoneUseCase.invoke(phone.toInternationalPhone(context, countryCode)) },
                validatePhoneStatus
            )
        }
    }
    
    /**
     * Checks email, phone and city without stopping early, so every field gets a status on each
     * submit, and returns how many passed, from 0 to 3. For example, an empty email, a valid phone
     * and no city give 1 + 1 + 0 = 2, so validatePhone sends nothing.
     */
    private fun isValidData(context:Context,email: String,phone: String,countryCode:String,selectedCity: String): Int {
        var returnCounter = 0

        when {
            // An empty email passes and is counted, so only a non-empty address is matched against
            // the platform's EMAIL_ADDRESS pattern.
            email.isEmpty() -> {
                emailErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
            email.isNotEmpty() && (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> {
                emailErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_email))
            }
            else -> {
                emailErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        when {
            phone.isEmpty() -> phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_phone))
            else -> {
                val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
                try {
                    // countryCode is the default region, so a number typed without a leading + is
                    // read as a national number of that country. isValidNumber then applies that
                    // region's length and prefix rules.
                    val phoneNumber:Phonenumber.PhoneNumber? = phoneUtil.parse(phone, countryCode)
                    if(phoneNumber != null && phoneUtil.isValidNumber(phoneNumber)){
                        phoneErrorStatus.postValue(Status.Success(true))
                        returnCounter++
                    }
                    else phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
                }
                catch (e:Exception){
                    // parse throws when the text can't be read as a phone number, such as letters
                    // only. That case is reported as an invalid phone instead of escaping the
                    // method.
                    phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
                }
            }
        }
        when {
            // Only the presence of a selected city is checked here, not whether it belongs to the
            // loaded list.
            selectedCity.isEmpty() -> {
                cityErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))
            }
            else -> {
                cityErrorStatus.postValue(Status.Success(true))
                returnCounter++
            }
        }

        return returnCounter
    }

}
