/*
 * Declares remote calls for Retrofit, which builds the implementation at runtime. Each suspend
 * function becomes one HTTP request: its relative path is an ApiUrls constant, @Path values fill
 * that path's {id} style placeholders, @Query values are appended to the URL, and @Body or @Part
 * values are converted into the request body. Every function returns a Retrofit Response, so a
 * non-2xx status comes back as a value whose errorBody can be read rather than thrown, while
 * network failures still throw. Most payloads arrive wrapped in BaseResponse; loginOTP,
 * forgetPassword, resetPassword, pay and onlinePay read their own response types instead.
 */
package sa.ixvanix.genome.data.remote.api

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import sa.ixvanix.genome.data.remote.ApiUrls
import sa.ixvanix.genome.data.remote.BaseResponse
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
import sa.ixvanix.genome.data.remote.entities.FCMTokenRequest
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordRequest
import sa.ixvanix.genome.data.remote.entities.ForgetPasswordResponse
import sa.ixvanix.genome.data.remote.entities.InsuranceItem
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

interface UserApi {

    @POST(ApiUrls.API_CREATE_ACCOUNT)
    suspend fun createAccount(@Body request: CreateAccountRequest?): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_VALIDATE_ID)
    suspend fun validateIdNumber(@Body request: ValidateIdRequest): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_VALIDATE_PHONE)
    suspend fun validatePhone(@Body request: ValidatePhoneRequest): Response<BaseResponse<Any>>

    /**
     * Sends the same ValidatePhoneRequest body as validatePhone but to the otp-code path, so one
     * request object can serve both calls.
     */
    @POST(ApiUrls.API_SEND_OTP)
    suspend fun sendOTP(@Body request: ValidatePhoneRequest): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_LOGIN)
    suspend fun login(@Body request: LoginRequest?): Response<BaseResponse<Any>>

    /**
     * Unlike login, the answer is read straight into OTPResponse rather than a BaseResponse
     * wrapper.
     */
    @POST(ApiUrls.API_LOGIN_OTP)
    suspend fun loginOTP(@Body request: LoginOTPRequest?): Response<OTPResponse>

    @POST(ApiUrls.API_FORGET_PASSWORD)
    suspend fun forgetPassword(@Body request: ForgetPasswordRequest?): Response<ForgetPasswordResponse>

    @POST(ApiUrls.API_RESET_PASSWORD)
    suspend fun resetPassword(@Body request: ResetPasswordRequest?): Response<ResetPasswordResponse>

    /**
     * The token travels as the URL-encoded fcm_token query parameter, and the POST carries no
     * body.
     */
    @POST(ApiUrls.API_LOGOUT)
    suspend fun logout(@Query("fcm_token") token: String): Response<BaseResponse<Any>>

    /**
     * A DeleteAccountResponse instance is what gets serialized as the request body here.
     */
    @POST(ApiUrls.API_DELETE_ACCOUNT)
    suspend fun deleteAccount(@Body request: DeleteAccountResponse?): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_SAVE_FCM_TOKEN)
    suspend fun saveFCMToken(@Body request: FCMTokenRequest?): Response<BaseResponse<Any>>

    @GET(ApiUrls.API_USER)
    suspend fun getUser(): Response<BaseResponse<UserResponse>>

    @Multipart
    @POST(ApiUrls.API_UPDATE_PROFILE)
    suspend fun updateProfile(
        @PartMap profile_image: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part("birthday") birthdate: RequestBody?,
        @Part("phone_number") phone_number: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("address") address: RequestBody?,
        @Part("city_id") city_id: RequestBody?,
        @Part("social_status") social_status: Int?,
        @Part("is_image_removed") is_image_removed: Int?
    ): Response<BaseResponse<Any>>

    @GET(ApiUrls.API_GET_UPCOMING_APPOINTMENTS)
    suspend fun getUpcomingAppointments(): Response<BaseResponse<ArrayList<AppointmentItem>>>

    @GET(ApiUrls.API_GET_PAST_APPOINTMENTS)
    suspend fun getPastAppointments(@Query("page") page: Int,@Query("status") appointmentStatus: Int): Response<BaseResponse<ArrayList<AppointmentItem>>>

    @GET(ApiUrls.API_INSURANCE_LETTERS)
    suspend fun insuranceLetters(@Query("page") page: Int,@Query("status") status: Int): Response<BaseResponse<ArrayList<InsuranceItem>>>

    @GET(ApiUrls.API_INSURANCE_LAB_TESTS)
    suspend fun insuranceLabTests(@Query("page") page: Int,@Query("status") status: Int): Response<BaseResponse<ArrayList<TestItem>>>

    /**
     * Posts to the same path that insuranceLetters reads with GET; the HTTP method alone separates
     * the two calls.
     */
    @POST(ApiUrls.API_CREATE_INSURANCE)
    suspend fun createInsurance(@Body createInsuranceRequest: CreateInsuranceRequest): Response<BaseResponse<Any>>

    /**
     * Retrofit URL-encodes the id and puts it in place of {id}, so 12 yields insurance-letters/12.
     */
    @DELETE(ApiUrls.API_DELETE_INSURANCE)
    suspend fun deleteInsurance(@Path("id") id: String): Response<BaseResponse<Any>>

    @GET(ApiUrls.API_BANK_ACCOUNTS)
    suspend fun getBankAccounts():Response<BaseResponse<ArrayList<BankAccount>>>

    @GET(ApiUrls.API_PAYMENTS)
    suspend fun getPayments(@Query("page") page: Int):Response<BaseResponse<ArrayList<PaymentItem>>>

    @GET(ApiUrls.API_OBLIGATIONS)
    suspend fun getObligations(@Query("page") page: Int):Response<BaseResponse<ArrayList<ObligationItem>>>

    @GET(ApiUrls.API_GET_REPORTS)
    suspend fun getReports(@Query("page") page: Int):Response<BaseResponse<ArrayList<Report>>>

    /**
     * Shares its path with deleteReport: GET returns one Report, while DELETE returns an untyped
     * body.
     */
    @GET(ApiUrls.API_REPORT_ACTION)
    suspend fun getReport(@Path("id") id: String):Response<BaseResponse<Report>>

    @DELETE(ApiUrls.API_REPORT_ACTION)
    suspend fun deleteReport(@Path("id") id: String):Response<BaseResponse<Any>>

    /**
     * Multipart POST to the path that getReports lists with GET; each map key names a part, and a
     * null map or a null value makes Retrofit throw.
     */
    @Multipart
    @POST(ApiUrls.API_GET_REPORTS)
    suspend fun addReport(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ):Response<BaseResponse<Any>>

    @GET(ApiUrls.API_TESTS_LIST)
    suspend fun getTestsList(): Response<BaseResponse<TestsResponse>>

    @GET(ApiUrls.API_SHOW_LAB_TEST)
    suspend fun showLabTest(@Path("id") id: String): Response<BaseResponse<TestItem>>

    @GET(ApiUrls.API_GET_OBLIGATION)
    suspend fun getObligation(@Path("id") id: String): Response<BaseResponse<ObligationResponse>>

    /**
     * Unlike getPreviousTests, this call and getNotApprovedTests take no page and return one
     * TestLabsResponse.
     */
    @GET(ApiUrls.API_APPROVED_TESTS)
    suspend fun getApprovedTests(): Response<BaseResponse<TestLabsResponse>>

    @GET(ApiUrls.API_PREVIOUS_TESTS)
    suspend fun getPreviousTests(@Query("page") page: Int): Response<BaseResponse<ArrayList<TestItem>>>

    @GET(ApiUrls.API_NOT_APPROVED_TESTS)
    suspend fun getNotApprovedTests(): Response<BaseResponse<TestLabsResponse>>

    @POST(ApiUrls.API_CONFIRM_OBLIGATION)
    suspend fun confirmObligation(@Body request: ConfirmObligationRequest): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_ADD_APPOINTMENT)
    suspend fun addAppointment(@Body request: AddAppointmentRequest): Response<BaseResponse<Any>>

    @POST(ApiUrls.API_ADD_APPOINTMENT_USER)
    suspend fun addUserAppointment(@Body request: AddUserAppointmentRequest): Response<BaseResponse<Any>>

    /**
     * Shares its path with onlinePay, and params adds one part per map key. Although params is
     * typed nullable, Retrofit throws on a null part map, so pass an empty map when no extra parts
     * are needed.
     */
    @Multipart
    @POST(ApiUrls.API_PAY)
    suspend fun pay(
        @Path("id") id: String,
        @Part("payment_method") payment_method: Int,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>?,
    ): Response<CheckoutResponse>

    /**
     * A null online_payment_method or installments leaves that part out, so the body may carry
     * only payment_method.
     */
    @Multipart
    @POST(ApiUrls.API_PAY)
    suspend fun onlinePay(
        @Path("id") id: String,
        @Part("payment_method") payment_method: Int,
        @Part("online_payment_method") online_payment_method: Int?,
        @Part("installments") installments: Int?,
    ): Response<CheckoutResponse>

    /**
     * The checkout_id travels in the query string of a bodyless POST, and unlike the pay calls the
     * reply is wrapped in BaseResponse.
     */
    @POST(ApiUrls.API_PAYMENT_STATUS)
    suspend fun paymentStatus(
        @Path("id") id: String,
        @Query("checkout_id") checkout_id: String,
    ): Response<BaseResponse<PaymentStatusResponse>>

    @GET(ApiUrls.API_GET_REGIONS)
    suspend fun getRegions(): Response<BaseResponse<ArrayList<RegionItem>>>

    /**
     * Kotlin picks this overload by its arguments: it hits regions/{id}/cities, and a null
     * hasAgencies drops that query parameter entirely.
     */
    @GET(ApiUrls.API_GET_CITIES)
    suspend fun getCities(@Path("id")id: String,@Query("hasAgencies")hasAgencies:Int?): Response<BaseResponse<ArrayList<CityItem>>>

    /**
     * With no arguments, this overload reads the flat api/v1/cities list rather than one region's
     * cities.
     */
    @GET(ApiUrls.API_CITIES)
    suspend fun getCities(): Response<BaseResponse<ArrayList<CityItem>>>

    @GET(ApiUrls.API_AGENCIES)
    suspend fun getAgencies(@Query("cityId") cityId: String): Response<BaseResponse<ArrayList<AgencyItem>>>

    /**
     * Sends the same SamplingReservationRequest as updateSamplingReservation, but fills only {id},
     * whereas the update also fills {s_id} and uses PUT.
     */
    @POST(ApiUrls.API_SAMPLING_RESERVATION)
    suspend fun createSamplingReservation(
        @Path("id") id: String,
        @Body samplingReservationRequest: SamplingReservationRequest
    ): Response<BaseResponse<Any>>

    @PUT(ApiUrls.API_UPDATE_SAMPLING_RESERVATION)
    suspend fun updateSamplingReservation(
        @Path("id") id: String,
        @Path("s_id") s_id: String,
        @Body samplingReservationRequest: SamplingReservationRequest
    ): Response<BaseResponse<Any>>

    /**
     * A bodyless POST: the agency goes in as the agency_id query parameter, and the id fills {id}.
     */
    @POST(ApiUrls.API_WORKING_DAYS)
    suspend fun getWorkingDays(
        @Path("id") id: String,
        @Query("agency_id") agencyId: String
    ): Response<BaseResponse<WorkingDaysResponse>>

    @GET(ApiUrls.API_REQUEST_STATUS)
    suspend fun getRequestStatus(): Response<BaseResponse<RequestStatusResponse>>

    @GET(ApiUrls.API_ACTIVE_REQUESTS)
    suspend fun getActiveRequests(): Response<BaseResponse<ActiveRequestsResponse>>

    /**
     * A bodyless POST whose only input is the id substituted into the path.
     */
    @POST(ApiUrls.API_SET_REQUEST_NOTIFICATION_AS_READ)
    suspend fun setRequestNotificationAsRead(
        @Path("id") id: String,
    ): Response<BaseResponse<Any>>
}
