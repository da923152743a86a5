/*
 * Validates a phone number against the selected country with libphonenumber and requests a
 * one-time code through SendOTPUseCase only when the number is valid. Validation results go to
 * phoneErrorStatus for the inline error. The request's progress and outcome go to
 * validatePhoneStatus through the base class's performNetworkCall.
 */
package sa.ixvanix.genome.ui.auth.forgetPassword

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.SendOTPUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class ForgetPasswordViewModel(
    repository: ForgetPasswordRepository,
    private val sendOTPUseCase: SendOTPUseCase
) : BaseViewModel(repository) {
    val phoneErrorStatus = SingleLiveEvent<Status>()
    val validatePhoneStatus = SingleLiveEvent<Status>()
    fun validatePhone(
        context: Context,
        phone: String,
        countryCode: String,
        country_dial_code_st: String
    ) {
        if (isValidData(context, phone, countryCode)) {
            // No request is made unless validation passes. The number is sent as validation parsed
            // it, so a locally typed leading 0 or a typed dial code is not sent twice.
            performNetworkCall({ sendOTPUseCase(phone.toInternationalPhone(context, countryCode)) }, validatePhoneStatus)
        }
    }


    /**
     * Each branch posts one result to phoneErrorStatus, and the method returns true only for a
     * number that parses and that libphonenumber accepts as valid. For example, an empty string
     * posts enter_phone and returns false at once. Text that cannot be parsed for the region
     * throws, posts invalid_phone and falls through to the final false.
     */
    private fun isValidData(context: Context, phone: String, countryCode: String): Boolean {
        when {
            phone.isEmpty() -> {
                phoneErrorStatus.postValue(
                    Status.Error(
                        messageResourceId = R.string.enter_phone
                    )
                )
                return false
            }

            else -> {
                val phoneUtil = PhoneNumberUtil.createInstance(context)

                try {

                    // A number without a leading + is read as a national number of the given
                    // region, while one with + carries its own country code.
                    val number: Phonenumber.PhoneNumber? =
                        phoneUtil.parse(phone, countryCode)

                    if (number == null || !phoneUtil.isValidNumber(number)) {
                        phoneErrorStatus.postValue(
                            Status.Error(
                                messageResourceId = R.string.invalid_phone
                            )
                        )
                        return false
                    }
                    phoneErrorStatus.postValue(Status.Success(true))
                    return true

                } catch (e: Exception) {
                    phoneErrorStatus.postValue(
                        Status.Error(
                            messageResourceId = R.string.invalid_phone
                        )
                    )
                }

            }

        }
        // Reached only from the catch branch, because every other branch returns earlier.
        return false
    }
}
