/*
 * Drives the profile edit screen under Robolectric and checks what reaches the API server's
 * patient records and request log (api). openEdit reaches the edit activity through the main
 * screen's profile section. editDirectly instead logs in, stores the patient's GET patient/v1/me
 * answer in prefs and builds the activity by itself. Both return once the city spinner has a
 * selection, so each test starts from a filled form. Each test then reads the saved patient back
 * by ID number.
 */
package sa.ixvanix.genome.ui.main.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.CameraGalleryDialog
import sa.ixvanix.genome.ui.main.launchMain
import sa.ixvanix.genome.ui.main.openSection
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.auth.resetPassword.ResetPasswordActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.EditProfileActivity
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.SaveDialog

class EditProfileTest : AppTest() {

    /** From the launcher to the edit screen, its region and city lists loaded. */
    private fun openEdit(idNumber: String): EditProfileActivity {
        val main = launchMain(idNumber)
        val profile = openSection<ProfileFragment>(main, R.id.nav_profile).requireView()
        // Waits for the name, a sign that the profile has loaded, before tapping the edit icon;
        // check throws at once if the wait gives false.
        check(idleUntil { profile.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        profile.findViewById<View>(R.id.img_edit).performClick()
        val edit = follow(main, EditProfileActivity::class.java)
        // the region's preselection asks for its cities; the answer sets the list with the patient's city chosen
        check(idleUntil { edit.findViewById<Spinner>(R.id.sp_city).selectedItem != null })
        return edit
    }

    /**
     * EditText extends TextView, so this one lookup serves to read and set field text as well as
     * to click.
     */
    private fun EditProfileActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun editedFieldsAndACameraPhotoAreSavedOnTheStandIn() {
        val edit = openEdit("1010101010")
        // A harmless mistake first: an email without its domain is refused and nothing is sent.
        edit.text(R.id.et_email).text = "sara@"
        edit.text(R.id.done_btn).performClick()
        assertTrue(idleUntil { edit.text(R.id.tv_email_error).text == edit.getString(R.string.invalid_email) })
        // The log holds one "METHOD path" entry for each handled request, so the lack of a POST
        // patient/v1/me entry means no save was sent.
        assertFalse(api.log().contains("POST patient/v1/me"))

        (edit.text(R.id.et_email) as EditText).setText("sara.q@example.com")
        // The phone is entered without a country code; the saved phone_number is expected as
        // +966500000099.
        edit.text(R.id.et_phone).text = "500000099"
        edit.text(R.id.et_address).text = "حي الطريف، الدرعية"
        edit.findViewById<Spinner>(R.id.sp_status).setSelection(3)
        // a region that doesn't hold the patient's city, then one of its cities
        val city = edit.findViewById<Spinner>(R.id.sp_city)
        edit.findViewById<Spinner>(R.id.sp_area).setSelection(1)
        // Picking area 1 reloads the city list. Waiting for جدة at the top makes sure the new list
        // is in place before position 2 is chosen, which is saved as city_id "6".
        assertTrue(idleUntil { city.adapter?.getItem(0).toString() == "جدة" })
        city.setSelection(2)

        edit.findViewById<View>(R.id.img_calender).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so month 4 is May and the field reads
        // 1991-05-20.
        picker.updateDate(1991, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { edit.text(R.id.et_birthdate).text.toString() == "1991-05-20" })

        // CAMERA is granted beforehand, and the test expects the capture intent to start right
        // after the camera tap.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        edit.findViewById<View>(R.id.img_edit_profile).performClick()
        idleUntil { edit.supportFragmentManager.fragments.any { it is CameraGalleryDialog } }
        // The result of the wait above is not checked; if the dialog never appears, first throws
        // here.
        val photoDialog = edit.supportFragmentManager.fragments.first { it is CameraGalleryDialog }
        photoDialog.requireView().findViewById<View>(R.id.btn_camera).performClick()
        // Robolectric records the startActivityForResult call, so the result below is delivered to
        // that same request.
        val camera = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val shot = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        // Without an output URI, ACTION_IMAGE_CAPTURE hands back a small bitmap under the "data"
        // extra; a blank 16 by 16 bitmap is given here.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", shot))
        assertTrue(idleUntil { edit.findViewById<View>(R.id.img_delete_profile).visibility == View.VISIBLE })

        edit.text(R.id.done_btn).performClick()
        assertTrue(idleUntil { edit.isFinishing })
        val me = api.patient("1010101010")
        assertEquals("+966500000099", me.phone_number)
        assertEquals("sara.q@example.com", me.email)
        assertEquals("حي الطريف، الدرعية", me.address)
        assertEquals("6", me.city_id)
        assertEquals(3, me.social_status)
        assertEquals("1991-05-20", me.birthday)
        // profile_image holds the ID of the uploaded file in the store, and that file's name must
        // end in .jpg; !! fails the test if no such file exists.
        assertTrue(api.store().files[me.profile_image]!!.name.endsWith(".jpg"))
    }

    @Test
    fun leavingWithChangesAsksFirstAndChangePasswordGoesThroughTheCodeScreen() {
        val edit = openEdit("1010101010")
        edit.text(R.id.et_address).text = "حي الملقا، الرياض"
        // With the address changed, back opens SaveDialog instead of closing the screen.
        edit.onBackPressed()
        assertTrue(idleUntil { edit.supportFragmentManager.fragments.any { it is SaveDialog } })
        assertFalse(edit.isFinishing)
        edit.supportFragmentManager.fragments.first { it is SaveDialog }.requireView().findViewById<View>(R.id.btn_back).performClick()
        assertTrue(idleUntil { edit.supportFragmentManager.fragments.none { it is SaveDialog } })

        edit.findViewById<View>(R.id.btn_change).performClick()
        assertTrue(idleUntil { api.log().contains("POST patient/v1/otp-code") && shadowOf(edit).peekNextStartedActivity() != null })
        val otp = follow(edit, OTPActivity::class.java)
        // The code sent by SMS to +966500000001 is read from the server and typed one digit per
        // box; no button is tapped after the fourth digit.
        val code = api.lastCode("+966500000001")
        listOf(R.id.et_sms_one, R.id.et_sms_two, R.id.et_sms_three, R.id.et_sms_four).forEachIndexed { i, id ->
            otp.findViewById<EditText>(id).setText(code.substring(i, i + 1))
        }
        assertTrue(idleUntil { shadowOf(otp).nextStartedActivity?.component?.className == ResetPasswordActivity::class.java.name })
    }

    @Test
    fun leavingWithoutChangesGoesBackAtOnceForAPatientWithoutEmailOrAddress() {
        // Per the test's name, 3030303030 is a patient without email or address; with nothing
        // changed, back closes the screen and shows no dialog.
        val edit = openEdit("3030303030")
        edit.onBackPressed()
        // The test checks for something that is absent, so it idles for a fixed time instead of
        // waiting on a condition.
        idleFor(100)
        assertTrue(edit.supportFragmentManager.fragments.none { it is SaveDialog })
        assertTrue(edit.isFinishing)
    }

    /** The edit screen as the app opens it for a patient whose profile was loaded, the photo not yet cached. */
    private fun editDirectly(idNumber: String): EditProfileActivity {
        loginAs(idNumber)
        // Round-trips the server's user map through Gson to build the UserResponse that the screen
        // reads from prefs, so the main screen is skipped.
        prefs.saveUser(Gson().fromJson(Gson().toJson(api.user(idNumber)), UserResponse::class.java))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        check(idleUntil { edit.findViewById<Spinner>(R.id.sp_city).selectedItem != null })
        return edit
    }

    @Test
    fun savingWithoutANewPhotoKeepsTheOldOneAndTheDeleteIconRemovesIt() {
        // The server holds the store's lock while it handles each request, so seeding the photo
        // under the same lock keeps the seeding from racing a running request.
        val photo = synchronized(api.store()) {
            api.store().document("me.png", "", null).also { api.patient("1010101010").profile_image = it.id }
        }
        var edit = editDirectly("1010101010")
        assertTrue(idleUntil { api.log().contains("GET " + photo.url()) })
        edit.text(R.id.et_address).text = "حي الملقا، الرياض"
        edit.text(R.id.done_btn).performClick()
        assertTrue(idleUntil { edit.isFinishing })
        assertEquals("حي الملقا، الرياض", api.patient("1010101010").address)
        assertEquals(photo.id, api.patient("1010101010").profile_image)

        // Reopens the screen from the server's current answer, which now holds the new address and
        // the old photo.
        edit = editDirectly("1010101010")
        edit.findViewById<View>(R.id.img_delete_profile).performClick()
        edit.text(R.id.done_btn).performClick()
        assertTrue(idleUntil { edit.isFinishing })
        assertNull(api.patient("1010101010").profile_image)
    }
}
