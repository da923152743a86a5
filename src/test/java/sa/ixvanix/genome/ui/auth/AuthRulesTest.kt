/*
 * Checks the input rules and error answers of the guest and account screens. Each screen is opened
 * on its own rather than reached from the hub. Empty or malformed fields must set each error line
 * to the expected string and send no request, while well-formed input must bring back the server's
 * refusal. Helpers type and click over an activity's decor view, idling briefly after each click.
 * The tests also check that an SMS broadcast confirms a code exactly once, and that an open city
 * list closes when the create-account screen is remade.
 */
package sa.ixvanix.genome.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountActivity
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountSharedViewModel
import sa.ixvanix.genome.ui.auth.createAccount.contacts.CitiesDialog
import sa.ixvanix.genome.ui.auth.createAccount.contacts.ContactsFragment
import sa.ixvanix.genome.ui.auth.forgetPassword.ForgetPasswordActivity
import sa.ixvanix.genome.ui.auth.login.LoginActivity
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.AppointmentReservationActivity

/** The field rules and error answers the guest and account jobs rest on: what each screen shows, and that nothing is sent. */
class AuthRulesTest : AppTest() {

    /**
     * Builds and resumes the activity directly with the optional intent, then idles so its posted
     * work runs.
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null) =
        Robolectric.buildActivity(T::class.java, intent).setup().get()
            .also { idleFor(100) }

    private fun View.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
    /**
     * Each click is followed by 100 ms of looper time, so error lines are set before any check.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idleFor(100) }
    private fun Activity.type(vararg fields: Pair<Int, String>) = window.decorView.type(*fields)
    private fun Activity.click(id: Int) = window.decorView.click(id)

    /** Asserts the error line of each view id shows the string resource given (0: nothing). */
    private fun View.shows(vararg errors: Pair<Int, Int>) = errors.forEach { (id, res) ->
        assertEquals(if (res == 0) "" else context.getString(res), findViewById<TextView>(id).text.toString())
    }
    /**
     * Activity form of shows, working over the decor view so any id in the window can be found.
     */
    private fun Activity.shows(vararg errors: Pair<Int, Int>) = window.decorView.shows(*errors)

    /** The view of the create-account step showing now. */
    private fun CreateAccountActivity.step(index: Int): View {
        // Setting swipe on the activity-scoped view model changes the step. After 500 ms, the one
        // resumed fragment is the step, and single fails if none or several are resumed.
        ViewModelProvider(this)[CreateAccountSharedViewModel::class.java].swipe.value = index
        idleFor(500)
        return supportFragmentManager.fragments.single { it.isResumed }.requireView()
    }

    /**
     * Snackbar text has no known id, so the whole view tree is searched for a TextView with
     * exactly that text until it appears or the wait ends.
     */
    private fun Activity.snackbar(text: String) = idleUntil { texts(window.decorView).contains(text) }
    /**
     * Walks the tree depth first: groups contribute their children's texts, and TextViews
     * contribute their own.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun appointmentChecksNamePhoneAndMessage() {
        // For a guest, all three fields are required. Then the typed name and the five-digit phone
        // are both rejected as invalid.
        val guest = open<AppointmentReservationActivity>(Intent().putExtra("is_guest", true))
        guest.click(R.id.btn_send)
        guest.shows(R.id.tv_name_error to R.string.enter_name, R.id.tv_phone_error to R.string.enter_phone,
            R.id.tv_message_error to R.string.enter_message)
        guest.type(R.id.et_name to "Sara Ahmed", R.id.et_phone to "12345", R.id.et_message to "موعد")
        guest.click(R.id.btn_send)
        guest.shows(R.id.tv_name_error to R.string.invalid_name, R.id.tv_phone_error to R.string.invalid_phone)

        // A logged-in patient only needs the message. Neither case sends anything to the requests
        // endpoint.
        loginAs("4040404040")
        val patient = open<AppointmentReservationActivity>(Intent().putExtra("is_guest", false))
        patient.click(R.id.btn_send)
        patient.shows(R.id.tv_message_error to R.string.enter_message)
        assertTrue(api.log().none { it.contains("requests") })
    }

    @Test
    fun loginChecksIdAndPasswordThenShowsTheServerAnswer() {
        val login = open<LoginActivity>()
        // Both fields empty, then a five-digit id and a short password; the server log stays empty
        // throughout.
        login.click(R.id.login_btn)
        login.shows(R.id.tv_id_error to R.string.enter_id, R.id.tv_password_error to R.string.enter_password)
        login.type(R.id.et_id to "12345", R.id.et_password to "abc")
        login.click(R.id.login_btn)
        login.shows(R.id.tv_id_error to R.string.invalid_id_length, R.id.tv_password_error to R.string.invalid_password)
        assertTrue(api.log().isEmpty())

        // A well-formed id the server does not know shows the server's own wording in the login
        // error line.
        login.type(R.id.et_id to "9999999999", R.id.et_password to "Genome@2024")
        login.click(R.id.login_btn)
        assertTrue(idleUntil { login.findViewById<TextView>(R.id.tv_login_error).text.contains("رقم الهوية") })
    }

    @Test
    fun codeScreenWantsFourDigitsAndConfirmsAnSmsOnce() {
        // Two of four digits are rejected on the screen itself.
        val otp = open<OTPActivity>(Intent().putExtra("id_number", "1010101010").putExtra("password", "Genome@2024"))
        otp.type(R.id.et_sms_one to "1", R.id.et_sms_two to "2")
        otp.click(R.id.btn_send)
        otp.shows(R.id.tv_error to R.string.otp_inavlid)

        // A success status with an SMS text carrying a four-digit code goes to the screen's
        // receiver. Afterwards, exactly one request must hit the login-token endpoint.
        otp.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "رمز التحقق الخاص بك هو 0000"))
        // A condition that never holds makes idleUntil idle for the full three seconds.
        idleUntil(3) { false }
        assertEquals(1, api.log().count { it.endsWith("login-token") })
    }

    @Test
    fun createAccountChecksEachStepAndShowsTheServerAnswer() {
        // The controller is kept so the activity can be remade later.
        val controller = Robolectric.buildActivity(CreateAccountActivity::class.java).setup()
        var create = controller.get().also { idleFor(100) }
        val info = create.step(0)
        info.click(R.id.btn_next)
        info.shows(R.id.tv_name_error to R.string.enter_name, R.id.tv_id_error to R.string.enter_id,
            R.id.tv_birthdate_error to R.string.create_Account_birthdate_hint,
            R.id.tv_gender_error to R.string.required_field, R.id.tv_status_error to R.string.required_field)
        // A short name and a five-digit id now fail as invalid rather than missing.
        info.type(R.id.et_name to "خالد", R.id.et_id to "50505")
        info.click(R.id.btn_next)
        info.shows(R.id.tv_name_error to R.string.invalid_name, R.id.tv_id_error to R.string.invalid_id_length)
        assertTrue(api.log().isEmpty())

        val contacts = create.step(1)
        contacts.click(R.id.t_city)
        // Choosing a city before any region only shows a snackbar.
        assertTrue(create.snackbar(create.getString(R.string.select_region_first)))
        contacts.type(R.id.et_phone to "12345", R.id.et_email to "khalid@")
        contacts.click(R.id.btn_next)
        contacts.shows(R.id.tv_phone_error to R.string.invalid_phone, R.id.tv_email_error to R.string.invalid_email,
            R.id.tv_city_error to R.string.required_field)

        // a city chosen, then another region: the city goes with the old region
        val area = contacts.findViewById<Spinner>(R.id.sp_area)
        contacts.click(R.id.tv_area)
        assertTrue(idleUntil { area.adapter != null })
        area.setSelection(1)
        idleFor(100)
        contacts.click(R.id.t_city)
        val host = create.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single()
        // A lambda, so each use looks up the dialog that is current at that moment.
        val list = { host.childFragmentManager.fragments.filterIsInstance<CitiesDialog>().single().dialog!!.findViewById<RecyclerView>(R.id.rv) }
        assertTrue(idleUntil { list().findViewHolderForAdapterPosition(0) != null })
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleFor(100)
        contacts.click(R.id.btn_next)
        // With region 1 and its first city chosen, the city error is cleared; switching to region
        // 2 brings it back.
        contacts.shows(R.id.tv_city_error to 0)
        area.setSelection(2)
        idleFor(100)
        contacts.click(R.id.btn_next)
        contacts.shows(R.id.tv_city_error to R.string.required_field)
        // the city list open when the screen is remade (a rotation) closes: its region is gone
        contacts.click(R.id.t_city)
        assertTrue(idleUntil { host.childFragmentManager.fragments.any { it is CitiesDialog } })
        // recreate destroys and rebuilds the activity, so the activity and its contacts fragment
        // must be fetched again from the controller.
        controller.recreate()
        idleFor(500)
        create = controller.get()
        val remade = create.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single()
        assertTrue(idleUntil { remade.childFragmentManager.fragments.none { it is CitiesDialog } })

        val password = create.step(2)
        // A mismatched confirmation flags only the second field. A short password with an empty
        // confirmation then flags both.
        password.type(R.id.et_password to "Khalid@2024", R.id.et_repassword to "Khalid@2025")
        password.click(R.id.btn_create_account)
        password.shows(R.id.tv_password_error to 0, R.id.tv_repassword_error to R.string.not_matched_passwords)
        password.type(R.id.et_password to "short", R.id.et_repassword to "")
        password.click(R.id.btn_create_account)
        password.shows(R.id.tv_password_error to R.string.invalid_password, R.id.tv_repassword_error to R.string.required_field)
        // only the regions and cities were asked for
        assertTrue(api.log().all { it.startsWith("GET api/v1/regions") })
    }

    @Test
    fun forgotAndResetPasswordCheckTheirFieldsAndShowTheServerAnswer() {
        // An empty phone, then a five-digit phone, fail on the screen. A well-formed but
        // unregistered number shows the server's message as a snackbar and texts no code.
        val forgot = open<ForgetPasswordActivity>()
        forgot.click(R.id.send_btn)
        forgot.shows(R.id.tv_phone_error to R.string.enter_phone)
        forgot.type(R.id.et_phone to "12345")
        forgot.click(R.id.send_btn)
        forgot.shows(R.id.tv_phone_error to R.string.invalid_phone)
        forgot.type(R.id.et_phone to "551234567")
        forgot.click(R.id.send_btn)
        assertTrue(forgot.snackbar("رقم الجوال غير مسجل لدينا"))
        assertTrue(api.outbox().isEmpty())

        // Opened with a token the server rejects. Both fields must be filled and match before the
        // server's refusal appears as a snackbar.
        val reset = open<ResetPasswordActivity>(Intent().putExtra("token", "stale"))
        reset.click(R.id.send_btn)
        reset.shows(R.id.tv_password_error to R.string.required_field, R.id.tv_repassword_error to R.string.required_field)
        reset.type(R.id.et_password to "Renewed@2025", R.id.et_repassword to "Renewed@2024")
        reset.click(R.id.send_btn)
        reset.shows(R.id.tv_repassword_error to R.string.not_matched_passwords)
        reset.type(R.id.et_repassword to "Renewed@2025")
        reset.click(R.id.send_btn)
        assertTrue(reset.snackbar("انتهت صلاحية طلب استعادة كلمة المرور"))
    }
}
