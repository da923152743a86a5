/*
 * Wraps the user-facing UserApi endpoints in suspend functions that turn plain arguments into the
 * request objects or multipart parts each endpoint expects, then hand back whatever the endpoint
 * returns. The class keeps only the injected UserApi and no other state, so nothing here forces an
 * order between calls. Most methods just build a request entity and delegate. createAccount, pay
 * and editProfile first default or drop missing values, or pick an endpoint. Three helpers at the
 * end build one-entry part maps whose keys carry a filename, for the report attachment, the bank
 * transfer image and the profile image.
 */
package sa.ixvanix.genome.data.remote.apiCalls

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.api.UserApi
import sa.ixvanix.genome.data.remote.entities.AccountInfo
import sa.ixvanix.genome.data.remote.entities.ActiveRequestsResponse
import sa.ixvanix.genome.data.remote.entities.AddAppointmentRequest
import sa.ixvanix.genome.data.remote.entities.AddUserAppointmentRequest
import sa.ixvanix.genome.data.remote.entities.AgencyItem
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.data.remote.entities.BankAccount
import sa.ixvanix.genome.data.remote.entities.CheckoutResponse
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.data.remote.entities.ConfirmObligationRequest
import sa.ixvanix.genome.data.remote.entities.CreateAccountRequest
import sa.ixvanix.genome.data.remote.entities.CreateInsuranceRequest
import sa.ixvanix.genome.data.remote.entities.DeleteAccountResponse
import sa.ixvanix.genome.data.remote.entities.EditProfile
import sa.ixvanix.genome.data.remote.entities.FCMTokenRequest
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordRequest
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordResponse
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
import sa.ixvanix.genome.data.remote.entities.LabTestItem
import sa.ixvanix.genome.data.remote.entities.LoginOTPRequest
import sa.ixvanix.genome.data.remote.entities.LoginRequest
import sa.ixvanix.genome.data.remote.entities.OTPResponse
import sa.ixvanix.genome.data.remote.entities.ObligationItem
import sa.ixvanix.genome.data.remote.entities.ObligationResponse
import sa.ixvanix.genome.data.remote.entities.PaymentItem
import sa.ixvanix.genome.data.remote.entities.PaymentStatusResponse
import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.data.remote.entities.Report
import sa.ixvanix.genome.data.remote.entities.RequestStatusResponse
import sa.ixvanix.genome.data.remote.entities.ResetPasswordRequest
import sa.ixvanix.genome.data.remote.entities.ResetPasswordResponse
import sa.ixvanix.genome.data.remote.entities.SamplingReservationRequest
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.TestLabsResponse
import sa.ixvanix.genome.data.remote.entities.TestsResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.data.remote.entities.ValidateIdRequest
import sa.ixvanix.genome.data.remote.entities.ValidatePhoneRequest
import sa.ixvanix.genome.data.remote.entities.WorkingDaysResponse

/**
 * Every method except the three map helpers is a suspend function, so callers must run inside a
 * coroutine; the helpers are plain functions with no network access.
 */
class UserApiCalls(private val userApi: UserApi) {

    /**
     * Named arguments are needed because the parameter order differs from the request's fields:
     * phone fills phoneNumber and message fills messageText, and the two trailing values are given
     * in swapped order.
     */
    suspend fun addAppointment(name: String,
                               phone: String,
                               message: String,
                               countryCode: String,
                               requestSource: Int) = userApi.addAppointment(AddAppointmentRequest(name = name, phoneNumber = phone, messageText = message, requestSource = requestSource, countryCode = countryCode))


    /**
     * LoginRequest is built positionally, so idNumber must stay first and password second to match
     * its constructor.
     */
    suspend fun login(idNumber: String, password: String) =
        userApi.login(LoginRequest(idNumber, password))

    /**
     * requiredOtp is always the inverse of isFromResetPassword, so an OTP login that comes from a
     * password reset is sent with requiredOtp = false.
     */
    suspend fun loginOTP(idNumber: String, password: String, otpCode: String?, isFromResetPassword: Boolean) =
        userApi.loginOTP(LoginOTPRequest(idNumber, password, requiredOtp = !isFromResetPassword, otpCode = otpCode))

    suspend fun validateIdNumber(idNumber: String) =
        userApi.validateIdNumber(ValidateIdRequest(idNumber))

    suspend fun getRegions() =
        userApi.getRegions()

    /**
     * hasAgencies is passed through unchanged, including null.
     */
    suspend fun getCities(id: String, hasAgencies: Int?) =
        userApi.getCities(id, hasAgencies)

    suspend fun validatePhone(phone: String) =
        userApi.validatePhone(ValidatePhoneRequest(phone))

    /**
     * Missing name, idNumber, phone, password and cityId are sent as empty strings, while
     * birthdate and email may go out as null. gender and status are forced non-null with !!, so a
     * null in either throws NullPointerException before any request is made. A value below 1 is
     * sent as null and 1 or more is kept, for example gender 0 becomes null and gender 2 stays 2.
     */
    suspend fun createAccount(accountInfo: AccountInfo) = userApi.createAccount(
        CreateAccountRequest(
            accountInfo.name ?: "",
            accountInfo.idNumber ?: "",
            if (accountInfo.gender!! >= 1) accountInfo.gender else null,
            if (accountInfo.status!! >= 1) accountInfo.status else null,
            accountInfo.birthdate,
            accountInfo.phone ?: "",
            accountInfo.email,
            accountInfo.password ?: "",
            accountInfo.cityId ?: "", 7
        )
    )

    /**
     * Builds the same ValidatePhoneRequest body as validatePhone but calls a different endpoint.
     */
    suspend fun sendOTP(phone: String) = userApi.sendOTP(ValidatePhoneRequest(phone))

    suspend fun forgetPassword(phone: String, otp: String) = userApi.forgetPassword(ForgetPasswordRequest(phone, otp))

    suspend fun resetPassword(token: String, password: String) = userApi.resetPassword(ResetPasswordRequest(token, password))

    suspend fun addUserAppointment(message: String, requestSource: Int) = userApi.addUserAppointment(AddUserAppointmentRequest(message, requestSource))

    suspend fun getUser() = userApi.getUser()

    suspend fun getRequestStatus() = userApi.getRequestStatus()

    suspend fun setRequestNotificationAsRead(id: String) = userApi.setRequestNotificationAsRead(id)

    suspend fun saveFCMToken(request: FCMTokenRequest) = userApi.saveFCMToken(request)

    suspend fun getUpcomingAppointments() = userApi.getUpcomingAppointments()

    /**
     * Only the page varies; the second argument is the same constant on every call.
     */
    suspend fun getPastAppointments(page: Int) = userApi.getPastAppointments(page, 2)

    suspend fun getReports(page: Int) = userApi.getReports(page)

    /**
     * The report file is sent as a part map from getMap, so it goes out under the attachment part
     * name with its filename.
     */
    suspend fun addReport(file: FileData) = userApi.addReport(getMap(file))

    suspend fun getReport(id: String) = userApi.getReport(id)

    suspend fun deleteReport(id: String) = userApi.deleteReport(id)

    suspend fun getTestsList() = userApi.getTestsList()

    suspend fun getObligation(id: String) = userApi.getObligation(id)

    /**
     * The list is wrapped as given; an empty list is still sent.
     */
    suspend fun confirmObligation(data: ArrayList<String>) = userApi.confirmObligation(ConfirmObligationRequest(data))

    suspend fun getObligations(page: Int) = userApi.getObligations(page)

    suspend fun getApprovedTests() = userApi.getApprovedTests()

    suspend fun getNotApprovedTests() = userApi.getNotApprovedTests()

    suspend fun getPreviousTests(page: Int) = userApi.getPreviousTests(page)

    suspend fun showLabTest(id: String) = userApi.showLabTest(id)

    suspend fun getBankAccounts() = userApi.getBankAccounts()

    /**
     * The endpoint is chosen by whether a file is given. Without a file, onlinePay receives
     * online_payment_method and installments, either of which may be null; for example pay("5", 2,
     * null, 1, 3) calls onlinePay("5", 2, 1, 3). With a file, the image is uploaded through
     * getPayMap, and online_payment_method and installments are not sent.
     */
    suspend fun pay(id: String, payment_method: Int, file: FileData?, online_payment_method: Int?, installments: Int?) = if (file == null)
        userApi.onlinePay(id, payment_method, online_payment_method, installments)
    else
        userApi.pay(id, payment_method, params = getPayMap(file))

    suspend fun paymentStatus(id: String, checkoutId: String) = userApi.paymentStatus(id, checkoutId)

    suspend fun getPayments(page: Int) = userApi.getPayments(page)

    suspend fun logout(token: String) = userApi.logout(token)

    /**
     * labId is a separate argument to the endpoint, while id and date together form the request
     * body.
     */
    suspend fun createSamplingReservation(labId: String, id: String, date: String) = userApi.createSamplingReservation(labId, SamplingReservationRequest(id, date))

    /**
     * agencyId fills the same first slot of SamplingReservationRequest that
     * createSamplingReservation fills with its id.
     */
    suspend fun updateSamplingReservation(id: String, sId: String, agencyId: String, date: String) = userApi.updateSamplingReservation(id, sId, SamplingReservationRequest(agencyId, date))

    /**
     * Text fields become text/plain request bodies, and null fields stay null. email and address
     * are also dropped when they are empty strings. birthdate, phone_number and city_id are not
     * checked for emptiness, so an empty string is sent as an empty body. When profile is null,
     * getProfileMap returns an empty map and no image part is added.
     */
    suspend fun editProfile(profile: FileData?, editProfile: EditProfile) = userApi.updateProfile(
        profile_image = getProfileMap(profile),
        birthdate = editProfile.birthdate?.toRequestBody("text/plain".toMediaType()),
        phone_number = editProfile.phone_number?.toRequestBody("text/plain".toMediaType()),
        email = if (editProfile.email.isNullOrEmpty()) null else editProfile.email?.toRequestBody("text/plain".toMediaType()),
        address = if (editProfile.address.isNullOrEmpty()) null else editProfile.address?.toRequestBody("text/plain".toMediaType()),
        city_id = editProfile.city_id?.toRequestBody("text/plain".toMediaType()),
        social_status = editProfile.social_status,
        is_image_removed = editProfile.is_image_removed
    )

    /**
     * Calls the API's getCities with no arguments, unlike the overload above that takes an id and
     * hasAgencies.
     */
    suspend fun getCities() = userApi.getCities()

    suspend fun getAgencies(id: String) = userApi.getAgencies(id)

    suspend fun getActiveRequests() = userApi.getActiveRequests()

    /**
     * The OTP and saveData flag are sent in a DeleteAccountResponse object used as the request
     * body.
     */
    suspend fun deleteAccount(otp: String, saveData: Boolean) = userApi.deleteAccount(DeleteAccountResponse(otp, saveData))

    suspend fun insuranceLetters(page: Int, status: Int) = userApi.insuranceLetters(page, status)

    suspend fun insuranceLabTests(page: Int, status: Int) = userApi.insuranceLabTests(page, status)

    suspend fun createInsurance(isCurrentRequest: Boolean, patientLabTests: ArrayList<LabTestItem>) = userApi.createInsurance(CreateInsuranceRequest(isCurrentRequest, patientLabTests))

    suspend fun deleteInsurance(id: String) = userApi.deleteInsurance(id)

    suspend fun getWorkingDays(labId: String, agencyId: String) = userApi.getWorkingDays(labId, agencyId)

    /**
     * The key closes the part name with a quote and appends a filename attribute. For a file named
     * me.jpg, the key is profile_image"; filename="me.jpg", which yields name="profile_image";
     * filename="me.jpg" once placed inside name="...". A null file leaves the map empty.
     */
    fun getProfileMap(file: FileData?): Map<String, RequestBody?> {

        return mutableMapOf<String, RequestBody?>().apply {
            file?.run {
                put("profile_image\"; filename=\"" + file.name + "\"", file.file)
            }
        }
    }
    /**
     * Builds its key the same way under bank_transfer_image. Because the file parameter is
     * non-null, the map always holds exactly one entry.
     */
    fun getPayMap(file: FileData): Map<String, RequestBody?> {

        return mutableMapOf<String, RequestBody?>().apply {
            file.run {
                put("bank_transfer_image\"; filename=\"" + file.name + "\"", file.file)
            }
        }
    }

    /**
     * Builds its key the same way under attachment, and the map always holds one entry. addReport
     * is the only caller shown.
     */
    fun getMap(file: FileData): Map<String, RequestBody?> {

        return mutableMapOf<String, RequestBody?>().apply {

            file.run {
                put("attachment\"; filename=\"" + file.name + "\"", file.file)
            }

        }
    }
}
