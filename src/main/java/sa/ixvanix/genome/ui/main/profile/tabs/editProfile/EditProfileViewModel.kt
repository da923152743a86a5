/*
 * Validates and submits profile edits, and loads the region, city and OTP data the edit screen
 * needs. editProfile first runs isValidData, which posts a result to each of the city, email and
 * phone error events and counts the fields that passed. Only a full count starts the update
 * request, and its outcome arrives on updateProfileStatus. The other requests each wrap one use
 * case, report on their own status event, and go through the inherited performNetworkCall.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.EditProfile
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.usecases.CitiesUseCase
import sa.ixvanix.genome.usecases.RegionsUseCase
import sa.ixvanix.genome.usecases.SendOTPUseCase
import sa.ixvanix.genome.usecases.UpdateProfileUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class EditProfileViewModel(
    private val repository: EditProfileRepository,
    private val regionsUseCase: RegionsUseCase,
    private val citiesUseCase: CitiesUseCase,
    private val sendOTPUseCase: SendOTPUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
) : BaseViewModel(repository) {


    /**
     * Each field has its own event so the screen can mark each input separately, and isValidData
     * posts to all three on every call, so an earlier Error is replaced by Success once that field
     * becomes valid.
     */
    val phoneErrorStatus = SingleLiveEvent<Status>()
    val emailErrorStatus = SingleLiveEvent<Status>()
    val cityErrorStatus = SingleLiveEvent<Status>()
    val regionsStatus = SingleLiveEvent<Status>()

    val citiesStatus = SingleLiveEvent<Status>()
    fun editProfile(

        context: Context,
        reqFile: FileData?,
        birthdate: String,
        phone: String,
        countryCode: String,
        country_dial_code_st: String,
        email: String,
        selectedStatus: Int,
        address: String,
        selectedCity: String,
         isImageRemoved: Boolean
    ) {

        // 3 means city, email and phone all passed validation
        when (isValidData(context, email, phone, countryCode, selectedCity)) {

            // Any other count, from 0 to 2, sends nothing. For example, a valid city and phone
            // with the email "abc" give 2, so only the email error shows.
            3 -> {
                // The phone is sent in the international form that validation parsed, whether it
                // was typed with a trunk 0 or with its dial code.
                performNetworkCall(
                    {

                        // last flag is 1 when the photo was deleted and no new file is sent
                        val editProfile = EditProfile(
                            birthdate,
                            phone.toInternationalPhone(context, countryCode),
                            email,
                            selectedStatus,
                            selectedCity,
                            address,
                            if(reqFile == null && isImageRemoved) 1 else 0
                        )
                        updateProfileUseCase.invoke(reqFile, editProfile)
                    },
                    updateProfileStatus
                )
            }
        }

    }

    val otpStatus = SingleLiveEvent<Status>()
    fun sendOTP(phone: String) {
        performNetworkCall(
            { sendOTPUseCase.invoke(phone) },
            otpStatus
        )
    }

    fun getRegions() {
        performNetworkCall(
            { regionsUseCase.invoke() },
            regionsStatus
        )
    }

    /**
     * City results go to citiesStatus, apart from regionsStatus, so the two lists are reported
     * separately.
     */
    fun getCities(id: String) {
        performNetworkCall(
            { citiesUseCase.invoke(id) },
            citiesStatus
        )
    }

    /**
     * Returns how many of the three fields passed, from 0 to 3, rather than a Boolean. Every check
     * posts its own Success or Error even when an earlier one failed, so all fields are updated on
     * each call.
     */
    private fun isValidData(
        context: Context,
        email: String,
        phoneText: String,
        countryCode: String,
        city: String
    ): Int {
        var validationCount = 0


        if (city.isEmpty()) {
            cityErrorStatus.postValue(Status.Error(messageResourceId = R.string.required_field))

        } else {
            cityErrorStatus.postValue(Status.Success(true))
            validationCount += 1

        }
        // An empty email is accepted and counted, and only a non-empty value is checked against
        // the platform email pattern.
        if (email.isEmpty()) {
            emailErrorStatus.postValue(Status.Success(true))
            validationCount += 1
        } else if (email.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            emailErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_email))
        } else {
            emailErrorStatus.postValue(Status.Success(true))
            validationCount += 1

        }

        if (phoneText.isEmpty()) {
            phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_phone))
        } else {
            // The number is parsed with countryCode as the default region, so a number typed in
            // local form is read in that country's numbering plan.
            val phoneUtil =
                PhoneNumberUtil.createInstance(context)

            // parse throws when the text cannot be read as a number at all, and that case reports
            // the same invalid_phone message as a number that parses but is not valid.
            try {

                val number: Phonenumber.PhoneNumber? =
                    phoneUtil.parse(phoneText, countryCode)
                if (number != null && phoneUtil.isValidNumber(number)
                ) {
                    phoneErrorStatus.postValue(Status.Success(true))
                    validationCount += 1

                } else {
                    phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
                }

            } catch (e: Exception) {
                phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
            }
        }

        return validationCount
    }

    /**
     * Receives the outcome of the update started in editProfile, and nothing is posted here when
     * validation fails.
     */
    val updateProfileStatus = SingleLiveEvent<Status>()

    fun getToken(): String {
        return repository.getToken()
    }

}
