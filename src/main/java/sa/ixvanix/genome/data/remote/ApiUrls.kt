/*
 * Holds the relative endpoint paths that UserApi's Retrofit annotations use; they are const val
 * because annotation arguments must be compile-time constants. The paths have no leading slash, so
 * Retrofit resolves them under the base URL's path. Placeholders in braces such as {id} are filled
 * by the matching @Path parameter at call time.
 */
package sa.ixvanix.genome.data.remote

object ApiUrls {
    //region Auth
    const val API_CREATE_ACCOUNT = "patient/v1/register"
    const val API_VALIDATE_ID = "patient/v1/validate/identification-number"
    const val API_VALIDATE_PHONE = "patient/v1/validate/phone-number"
    const val API_SEND_OTP = "patient/v1/otp-code"
    const val API_LOGIN = "patient/v1/login-auth"
    const val API_LOGIN_OTP = "patient/v1/login-token"
    const val API_FORGET_PASSWORD = "patient/v1/forgot-password"
    const val API_RESET_PASSWORD = "patient/v1/reset-password"
    const val API_LOGOUT = "patient/v1/logout"
    const val API_DELETE_ACCOUNT = "patient/v1/delete-me"
    const val API_SAVE_FCM_TOKEN = "patient/v1/fcm-tokens"
    //endregion

    //region User
    const val API_USER = "patient/v1/me"
    /**
     * Same path as API_USER: UserApi reads the profile with GET and updates it with a multipart
     * POST, so only the HTTP method tells the two calls apart.
     */
    const val API_UPDATE_PROFILE = "patient/v1/me"
    const val API_GET_UPCOMING_APPOINTMENTS = "patient/v1/booking-appointments/upcoming"
    const val API_GET_PAST_APPOINTMENTS = "patient/v1/booking-appointments"

    const val API_INSURANCE_LETTERS = "patient/v1/insurance-letters"
    const val API_INSURANCE_LAB_TESTS = "patient/v1/insurance-letters/patient-lab-tests/list"
    /**
     * Same path as API_INSURANCE_LETTERS; UserApi uses POST here and GET there.
     */
    const val API_CREATE_INSURANCE = "patient/v1/insurance-letters"
    const val API_DELETE_INSURANCE = "patient/v1/insurance-letters/{id}"

    const val API_BANK_ACCOUNTS = "patient/v1/bank-accounts"

    const val API_PAYMENTS = "patient/v1/payments"

    const val API_GET_REPORTS = "patient/v1/attachments"
    /**
     * Serves both getReport (GET) and deleteReport (DELETE) for one attachment id.
     */
    const val API_REPORT_ACTION = "patient/v1/attachments/{id}"

    const val API_OBLIGATIONS = "patient/v1/obligations"
    const val API_GET_OBLIGATION = "patient/v1/patient-lab-tests/{id}/obligation"
    //endregion

    //region TestsFlow
    const val API_TESTS_LIST = "patient/v1/patient-lab-tests/list"
    const val API_SHOW_LAB_TEST = "patient/v1/patient-lab-tests/{id}"
    const val API_CONFIRM_OBLIGATION = "patient/v1/patient-lab-tests/confirm"
    /**
     * Starts with api/v1 rather than patient/v1 like the rest of this region, so it resolves to a
     * different path under the base URL.
     */
    const val API_ADD_APPOINTMENT = "api/v1/patient/requests"
    const val API_PAY = "patient/v1/patient-lab-tests/{id}/pay"
    const val API_PAYMENT_STATUS = "patient/v1/patient-lab-tests/{id}/payment-status"
    const val API_APPROVED_TESTS = "patient/v1/patient-lab-tests/approved-list"
    const val API_PREVIOUS_TESTS = "patient/v1/patient-lab-tests/previous-list"
    const val API_NOT_APPROVED_TESTS = "patient/v1/patient-lab-tests/not-approved-list"
    const val API_SAMPLING_RESERVATION = "patient/v1/patient-lab-tests/{id}/sampling-reservations"
    /**
     * Needs two path parameters, {id} after patient-lab-tests and {s_id} after
     * sampling-reservations, and updateSamplingReservation fills both.
     */
    const val API_UPDATE_SAMPLING_RESERVATION = "patient/v1/patient-lab-tests/{id}/sampling-reservations/{s_id}"
    /**
     * UserApi calls this path with POST and passes agency_id as a query parameter.
     */
    const val API_WORKING_DAYS = "patient/v1/patient-lab-tests/{id}/sampling-reservations/working-days"
    //endregion
    
    //region Others
    const val API_ADD_APPOINTMENT_USER = "patient/v1/requests"
    const val API_REQUEST_STATUS = "patient/v1/notifications/request-status"
    const val API_ACTIVE_REQUESTS = "patient/v1/requests/active"
    const val API_SET_REQUEST_NOTIFICATION_AS_READ = "patient/v1/requests/{id}/notify"
    const val API_GET_REGIONS = "api/v1/regions"
    const val API_GET_CITIES = "api/v1/regions/{id}/cities"
    const val API_CITIES = "api/v1/cities"
    const val API_AGENCIES = "api/v1/agencies/list"
    const val API_AGENCIES_COUNT = "api/v1/cities/{id}/agencies-count"
    //endregion
}
