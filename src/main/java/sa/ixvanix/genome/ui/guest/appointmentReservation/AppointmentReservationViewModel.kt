/*
 * Checks the appointment form input and sends it through one of two use cases. Each field's result
 * goes to its own SingleLiveEvent, so the view can show an error per field. The request's outcome
 * goes to appointmentStatus through performNetworkCall. The full form checks name, phone and
 * message and sends only when all three pass. The message-only overload checks just the message.
 * Each check posts its result even when an earlier field failed, so every field's error appears at
 * once.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.regex.Pattern
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.AddAppointmentUseCase
import sa.ixvanix.genome.usecases.AddUserAppointmentUseCase
import sa.ixvanix.genome.utils.Constants
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class AppointmentReservationViewModel(
    private val addAppointmentUseCase: AddAppointmentUseCase,
    private val addUserAppointmentUseCase: AddUserAppointmentUseCase ,
    repository: AppointmentReservationRepository
) :
    BaseViewModel(repository) {

    /**
     * Carries the request's outcome, posted by performNetworkCall; it is never set during
     * validation.
     */
    val appointmentStatus = SingleLiveEvent<Status>()
    val nameErrorStatus = SingleLiveEvent<Status>()
    val phoneErrorStatus = SingleLiveEvent<Status>()
    val messageErrorStatus = SingleLiveEvent<Status>()

    /**
     * countryCode is the region used both to parse the phone during validation and to format it
     * for sending.
     */
    fun addAppointment(context: Context,name: String?, phone: String?, message: String?,countryCode:String,country_dial_code_st:String) {

        // 3 means name, phone and message are all valid
        when (isValidData(context, name, phone, message,countryCode)) {
            // Any total below 3 sends nothing, because the field events already hold the errors;
            // for example, a valid name and message with a bad phone give 2, so no request is
            // made.
            3 -> {
                // The phone!! below cannot fail here, because a total of 3 requires that the phone
                // passed its non-empty check.
                performNetworkCall({
                    // Sends the number as validation parsed it, not the dial code joined to the text.
                    addAppointmentUseCase(
                        name ?: "", phone!!.toInternationalPhone(context, countryCode), message ?: "",countryCode
                    )
                }, appointmentStatus)
            }

        }

    }

    /**
     * Message-only overload: it posts the message state and calls addUserAppointmentUseCase only
     * when the message is non-empty.
     */
    fun addAppointment( message: String?) {

        when (isValidData( message)) {
            true -> {
                performNetworkCall({
                    addUserAppointmentUseCase(
                         message ?: ""
                    )
                }, appointmentStatus)
            }
            false -> {}
        }

    }
    private fun isValidData(
        context: Context,
        name: String?,
        phone: String?,
        message: String?,
        countryCode: String
    ): Int {
        // Counts the checks that pass, one for each field, so the result ranges from 0 to 3.
        var validData = 0
        if (name.isNullOrEmpty()) {
            nameErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_name))
        } else {
            // matches() requires the whole name to fit Constants.NAME_PATTERN, not just part of
            // it.
            val namePattern = Pattern.compile(Constants.NAME_PATTERN)
            val m = namePattern.matcher(name)
            if (m.matches()) {

                nameErrorStatus.postValue(Status.Success(true))
                validData += 1
            } else {
                nameErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_name))
            }
        }
        if (phone.isNullOrEmpty()) {
            phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_phone))
        } else {
            val phoneUtil = PhoneNumberUtil.createInstance(context)

            try {
                // countryCode is the default region, so a number without a leading + is read as a
                // national number of that region.
                val phoneNumber: Phonenumber.PhoneNumber? = phoneUtil.parse(phone, countryCode)

                if (phoneNumber != null && phoneUtil.isValidNumber(phoneNumber)) {

                    phoneErrorStatus.postValue(Status.Success(true))
                    validData += 1
                } else {
                    phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
                }
            } catch (e: Exception) {
                // Text that cannot be parsed throws; it gets the same invalid_phone error as a
                // number that parses but is not valid.
                phoneErrorStatus.postValue(Status.Error(messageResourceId = R.string.invalid_phone))
            }
        }

        // The message only has to be non-empty; no pattern is checked.
        if (message.isNullOrEmpty()) {
            messageErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_message))
        } else {
            messageErrorStatus.postValue(Status.Success(true))
            validData += 1

        }
        return validData
    }
    private fun isValidData( message: String?): Boolean {
        var validData = false

        if (message.isNullOrEmpty()) {
            messageErrorStatus.postValue(Status.Error(messageResourceId = R.string.enter_message))
        } else {
            messageErrorStatus.postValue(Status.Success(true))
            validData = true

        }
        return validData
    }
}
