/*
 * Shows a form prefilled from the user returned by EditProfileViewModel and sends the edited
 * birthdate, phone, country, email, marital status, address, city and photo back through that view
 * model. initView fills the fields and requests regions, initClickListeners wires the inputs, and
 * setObservers reacts to each Status the view model emits. Region data builds the region spinner,
 * whose selection requests cities, and the city selection sets selectedCity. A new photo comes
 * from the camera launcher or the gallery launcher and is kept as reqFile until Done is pressed.
 * Changing the phone goes through an OTP request and then OTPActivity, and leaving with unsaved
 * differences opens SaveDialog.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.editProfile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.databinding.ActivityEditProfileBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.ui.auth.otp.OTPActivity
import sa.ixvanix.genome.ui.guest.appointmentReservation.CustomDropDownAdapter
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.CameraGalleryDialog
import sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment.OnPhotoSelected
import sa.ixvanix.genome.ui.main.profile.tabs.editProfile.deleteAccount.DeleteAccountDialog
import sa.ixvanix.genome.utils.Constants
import sa.ixvanix.genome.utils.FileUtils
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.bitmapToFile
import sa.ixvanix.genome.utils.extensions.getAllCountries
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.loadImage
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

/**
 * Implements OnPhotoSelected so that CameraGalleryDialog, created with this activity, can report
 * the user's choice back through onSelected.
 */
class EditProfileActivity : BaseActivity(), OnPhotoSelected {

    companion object {
        /**
         * Opens the edit screen from any activity. With finish left at its default of true, the
         * caller is finished before the new activity starts, and a null activity makes the call do
         * nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish) {
                activity?.finish()
            }
            if (activity != null) {
                val starter = Intent(activity, EditProfileActivity::class.java)
                activity.startActivity(starter, null)
            }
        }
    }

    /**
     * Position 0 from the camera/gallery dialog starts the camera, and every other position opens
     * the gallery; each path checks its own permission first.
     */
    override fun onSelected(pos: Int) {
        if (pos == 0) {
            openCamera()
        } else {
            openGallery()
        }

    }



    lateinit var binding: ActivityEditProfileBinding
    private val profileViewModel: EditProfileViewModel by viewModel()

    /**
     * Spinner position in the marital status list. It is sent as is to editProfile and compared
     * with user.social_status on back press.
     */
    private var selectedStatus = 0
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Code and dial code of the country chosen in spinnerFlag. Both are null until the spinner
     * reports its first selection, and they are sent as empty strings in that case.
     */
    private var country_code_st: String? = null
    private var country_dial_code_st: String? = null

    /**
     * Snapshot taken in initView. It supplies the prefilled fields and the preselected region and
     * city, and it is the baseline for the unsaved-changes check.
     */
    private var user: UserResponse? = null

    /**
     * True until the first country selection callback, which comes from the initial setSelection.
     * This lets the prefilled phone survive that callback, so only later country changes clear the
     * field.
     */
    private var isFirsttime = true

    /**
     * Null until the first region response arrives; while it is null, tapping tvArea requests
     * regions again.
     */
    private var regions: ArrayList<RegionItem>? = null
    /**
     * Ids of the chosen region and city, empty until the matching spinner reports a selection.
     * selectedCity is reset to empty each time regions are reloaded.
     */
    private var selectedRegion = ""
    private var selectedCity = ""

    /**
     * Upload body of the newly picked photo. Null means no new photo, and the delete icon also
     * sets it back to null.
     */
    var reqFile: RequestBody? = null
    /**
     * Becomes true when the delete icon is pressed and is passed to editProfile with the save
     * request.
     */
    private var isImageRemoved = false
    /**
     * Date the picker opens on: today at first, then the last date picked, because the date
     * listener writes into it.
     */
    private var cal = Calendar.getInstance()


    /**
     * The binding is inflated and set as content before super.onCreate, so anything BaseActivity
     * runs from its onCreate that touches binding finds it already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return profileViewModel
    }

    /**
     * Fills the form from the stored user and starts the region request. The region and city
     * spinners are filled later by the regionsStatus and citiesStatus observers.
     */
    override fun initView() {

        user = profileViewModel.getUser()

        binding.imgProfile.loadImage(baseUrlOr("https://api.profile-host.example/")+user?.profile_image, R.drawable.profile_logo)
        // The delete icon is shown only when the user already has a profile image.
        if (user?.profile_image.isNullOrEmpty())
            binding.imgDeleteProfile.hideView()
        else
            binding.imgDeleteProfile.showView()

        binding.etEmail.setText(user?.email)
        binding.etAddress.setText(user?.address)

        // The stored birthday is shown unchanged; only a date picked in the dialog is reformatted
        // to yyyy-MM-dd.
        initDatePicker(user?.birthday)
        initMaritalStatus(user?.social_status)

        initFlagsList()

        profileViewModel.getRegions()


        // Strips the literal "+966" prefix so only the local part is edited, while a number with
        // any other prefix is shown whole. The dial code is shown separately in tvCountryCode.
        val formattedPhone = user?.phone_number?.removePrefix("+966")
        binding.etPhone.setText(formattedPhone)
        binding.etPhone.gravity = Gravity.START
    }

    /**
     * The country spinner is built from getAllCountries. Each selection updates the dial code
     * label and the two country fields sent on save.
     */
    private fun initFlagsList() {
        val customAdapter = CustomDropDownAdapter(
            getAllCountries(this)
        )
        binding.spinnerFlag.adapter = customAdapter
        // default country entry
        binding.spinnerFlag.setSelection(192)
        binding.spinnerFlag.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: android.widget.AdapterView<*>?, v: android.view.View?, position: Int, id: Long
            ) {
                country_code_st = customAdapter.getItem(position).code
                country_dial_code_st = customAdapter.getItem(position).dialCode
                // Clears the phone on every country change after the first, so a number typed for
                // one dial code is not saved with another.
                if (!isFirsttime) binding.etPhone.text.clear()
                binding.tvCountryCode.text = country_dial_code_st
                isFirsttime = false
            }

            override fun onNothingSelected(p0: android.widget.AdapterView<*>?) {
            }
        }
    }

    private fun initDatePicker(birthday: String?) {
        cal = Calendar.getInstance()
        birthday?.let {
            binding.etBirthdate.setText(it)
        }
        // The listener is stored, not attached; imgCalender passes it to each DatePickerDialog it
        // creates.
        dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateFormat = "yyyy-MM-dd"
                // Locale.US keeps the digits ASCII whatever the device locale. For example, 5
                // March 1990 arrives as month index 2, because Calendar.MONTH is zero-based, and
                // becomes "1990-03-05".
                val sdf = SimpleDateFormat(dateFormat, Locale.US)
                binding.etBirthdate.setText(sdf.format(cal.time))
                // Clears any earlier birthdate error once a date is picked.
                binding.tvBirthdateError.text = ""
            }
    }

    private fun initMaritalStatus(socialStatus: Int?) {
        val adapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item, resources.getStringArray(R.array.marital_status)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spStatus.adapter = adapter
        // With no stored status, position 1 is preselected. The listener fires for the initial
        // selection too, so selectedStatus matches what is shown without a tap.
        binding.spStatus.setSelection(socialStatus ?: 1)
        binding.spStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                binding.tvStatusError.text = ""
                selectedStatus = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // this method gets called if the parent view doesn't select anything.
                selectedStatus = 0
            }

        }
    }

    override fun initClickListeners() {

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvArea.setOnClickListener {
            if (regions == null)
                profileViewModel.getRegions()
        }

        // imgSpArea always fetches regions again, while tvArea fetches only when none have arrived
        // yet.
        binding.imgSpArea.setOnClickListener {
            profileViewModel.getRegions()
        }
        // Cities need a region id, so without one an error message is shown instead of a request.
        binding.imgSpCity.setOnClickListener {
            if (selectedRegion.isEmpty())
                showErrorMsg(getString(R.string.select_region_first))
            else
                profileViewModel.getCities(selectedRegion)
        }

        // An empty phone field is aligned to the end and a filled one to the start. Each edit also
        // clears the phone error and rewrites the dial code label.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvPhoneError.text = ""
                if (s.isNullOrEmpty())
                    binding.etPhone.gravity = Gravity.END
                else {
                    binding.etPhone.gravity = Gravity.START
                    binding.tvCountryCode.text = country_dial_code_st
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvEmailError.text = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.imgCalender.setOnClickListener {
            val dialog = DatePickerDialog(
                this,
                R.style.MySpinnerDatePickerStyle,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            dialog.setTitle(getString(R.string.set_birthdate))
            // No date after the present moment can be picked.
            dialog.datePicker.maxDate = Date().time // Today
            dialog.show()
        }

        binding.imgEditProfile.setOnClickListener {
            CameraGalleryDialog.newInstance(this)
                .show(supportFragmentManager, CameraGalleryDialog.toString())
        }

        // The request uses the dial code followed by the typed number; for example, "+44" and
        // "7700900123" give "+447700900123".
        binding.btnChange.setOnClickListener {
            profileViewModel.sendOTP("$country_dial_code_st${binding.etPhone.text}")
        }

        // Removal stays local until Done: reqFile is dropped, the icon is hidden and an empty path
        // is loaded into the image view.
        binding.imgDeleteProfile.setOnClickListener {
            reqFile = null
            isImageRemoved = true
            binding.imgDeleteProfile.hideView()
            binding.imgProfile.loadImage("")
        }

        binding.doneBtn.setOnClickListener {

            // A file part is built only when a new photo was picked. Its name is displayName from
            // whichever picker produced the photo, or "" if that is null.
            val fileData = reqFile?.let { it1 -> FileData(displayName ?: "", it1) }
            profileViewModel.editProfile(
                this,
                fileData,
                binding.etBirthdate.text.toString(),
                binding.etPhone.text.toString(),
                country_code_st.orEmpty(),
                country_dial_code_st.orEmpty(),
                binding.etEmail.text.toString(),
                selectedStatus,
                binding.etAddress.text.toString(),
                selectedCity,
                isImageRemoved,
            )
        }
        binding.btnDelete.setOnClickListener {
            DeleteAccountDialog.newInstance().show(supportFragmentManager, "DeleteAccountDialog")
        }

        // btnDelete1 forwards to btnDelete, so both buttons open the same dialog.
        binding.btnDelete1.setOnClickListener {
            binding.btnDelete.performClick()
        }

    }


    /**
     * Each Status.Error branch runs its block inside onError from BaseActivity. The three
     * field-error observers put the message resource into the matching error label and scroll the
     * form to that field's label.
     */
    override fun setObservers() {

        observe(profileViewModel.phoneErrorStatus) {
            when (it) {
                is Status.Success -> binding.tvPhoneError.text = ""
                is Status.Error -> onError(it) {
                    binding.tvPhoneError.text = it.messageResourceId?.let { it1 -> getString(it1) }
                    binding.sv.scrollTo(0, binding.tvPhoneLabel.top)
                }
                else -> Unit
            }
        }
        observe(profileViewModel.cityErrorStatus) {
            when (it) {
                is Status.Success -> binding.tvCityError.text = ""
                is Status.Error -> onError(it) {
                    binding.tvCityError.text = it.messageResourceId?.let { it1 -> getString(it1) }
                    binding.sv.scrollTo(0, binding.tvCityLabel.top)
                }
                else -> Unit
            }
        }
        observe(profileViewModel.emailErrorStatus) {
            when (it) {
                is Status.Success -> binding.tvEmailError.text = ""
                is Status.Error -> onError(it) {
                    binding.tvEmailError.text = it.messageResourceId?.let { it1 -> getString(it1) }
                    binding.sv.scrollTo(0, binding.tvEmailLabel.top)
                }
                else -> Unit
            }
        }

        observe(profileViewModel.regionsStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    initRegions(it.data as BaseResponse<ArrayList<RegionItem>>)
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
        observe(profileViewModel.citiesStatus) {
            when (it) {
                is Status.Success -> {
                    initCities(it.data as BaseResponse<ArrayList<CityItem>>)
                }
                is Status.Error -> onError(it) {
                    showErrorMsg(it.message)
                }
                else -> {}


            }
        }
        observe(profileViewModel.updateProfileStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    showMsg((it.data as BaseResponse<Any?>).message)
                    // A successful save shows the returned message and closes the screen.
                    finish()
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
        observe(profileViewModel.otpStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    // Verification is handed to OTPActivity with the same dial code plus number
                    // that was passed to sendOTP.
                    OTPActivity.start(this, null, null, "$country_dial_code_st${binding.etPhone.text}", null, false)
                }
                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
    }


    /**
     * Replaces tvArea with the region spinner, resets selectedCity because an earlier city list no
     * longer applies, and preselects the user's region. The resulting onItemSelected stores the
     * region id and requests that region's cities.
     */
    private fun initRegions(response: BaseResponse<ArrayList<RegionItem>>) {
        binding.tvArea.hideView()
        regions = response.data
        selectedCity = ""
        val adapter = ArrayAdapter(
            this, R.layout.simple_spinner_item,
            response.data!!
        )
        adapter.setDropDownViewResource(R.layout.simple_spinner_item)
        binding.spArea.adapter = adapter

        binding.spArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                selectedRegion = (response.data[position]).id
                profileViewModel.getCities(selectedRegion)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        if (user?.region_id != null) {
            // indexOfLast picks the last region matching the user's id, and the ?: 0 covers only
            // the case where regions is null.
            val index = regions?.indexOfLast { it.id == user?.region_id }
            binding.spArea.setSelection(index ?: 0)
        }

    }

    /**
     * Follows the same pattern for cities: the spinner replaces tvCity, a selection stores the
     * city id and clears the city error, and the user's stored city_id is looked up for
     * preselection.
     */
    private fun initCities(response: BaseResponse<ArrayList<CityItem>>) {
        binding.tvCity.hideView()
        val adapter = ArrayAdapter(
            this, R.layout.simple_spinner_item,
            response.data!!
        )
        adapter.setDropDownViewResource(R.layout.simple_spinner_item)
        binding.spCity.adapter = adapter

        binding.spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                binding.tvCityError.text = ""
                selectedCity = (response.data[position]).id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        if (user?.city_id != null) {
            val index = response.data.indexOfLast { it.id == user?.city_id }
            binding.spCity.setSelection(index)
        }

    }

    /**
     * Handles the camera result. ACTION_IMAGE_CAPTURE without an output location returns a small
     * bitmap under the "data" extra; bitmapToFile writes it to a file, and the upload body is read
     * from that file.
     */
    private val imageResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras: Bundle? = result.data?.extras
                val imageBitmap = extras?.get("data")
                imageBitmap?.let {
                    val bitmap = imageBitmap as Bitmap
                    val bitmapPath = bitmapToFile(bitmap, this)
                    bitmapPath.path?.let {
                        val file = File(it)

                        displayName = file.name
                        // The size is in whole KB by integer division, and the limit is 8192 KB. A
                        // file of 8,390,656 bytes gives 8194 and is refused with a toast, while
                        // 8,388,608 bytes gives exactly 8192 and is accepted.
                        val fileSize = Integer.parseInt((file.length() / 1024).toString())

                        if (fileSize > 8192) {
                            Toast.makeText(
                                this,
                                "تم تجاوز الحد الأقصى لحجم الملف",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // MainScope runs this block on the main thread, where the view updates
                            // must happen.
                            MainScope().launch {
                                reqFile = file.asRequestBody("image/*".toMediaType())
                                Glide.with(this@EditProfileActivity)
                                    .load(imageBitmap)
                                    .into(binding.imgProfile)
                                binding.imgDeleteProfile.showView()
                            }

                        }

                    }

                }

            }
        }

    private fun openCamera() {
        val permissionCheckIn =
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
        // Without permission, the camera is requested under MY_PERMISSION_CAMERA.
        // onRequestPermissionsResult calls openCamera again once it is granted.
        if (permissionCheckIn == PackageManager.PERMISSION_GRANTED) {
            // The capture intent goes through imageResultLauncher; if launching throws, an error
            // message is shown instead.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                imageResultLauncher.launch(intent)

            } catch (e: Exception) {
                showErrorMsg(getString(R.string.attach_bank_transaction))
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                Constants.MY_PERMISSION_CAMERA
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // MY_PERMISSION_CAMERA is the camera request and MY_PERMISSION_GALLERY the gallery request.
        // A denial or an empty result does nothing.
        if (requestCode == Constants.MY_PERMISSION_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
        if (requestCode == Constants.MY_PERMISSION_GALLERY && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        }
    }

    /**
     * File name sent with the new photo; both the camera path and the gallery path set it.
     */
    private var displayName: String? = ""
    /**
     * Handles the gallery result: only RESULT_OK is acted on, and the returned intent is handed to
     * getFile.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getFile(result.data)
            }
        }

    private fun openGallery() {
        val permissionCheckIn =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Without permission, storage access is requested under MY_PERMISSION_GALLERY. The gallery
        // opens after the grant.
        if (permissionCheckIn == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "image/*"
            resultLauncher.launch(intent)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                Constants.MY_PERMISSION_GALLERY
            )
        }
    }

    /**
     * Resolves the picked Uri to a file path with FileUtils.getPath and returns silently when the
     * intent or the path is null.
     */
    private fun getFile(data: Intent?) {
        if (data == null) return
        val selectedImage = data.data

        val imageFilePath = selectedImage?.let {
            FileUtils.getPath(this, it)
        }

        if (imageFilePath == null) return
        Log.d("path", imageFilePath)
        val file = File(imageFilePath)

        // The name is the text after the last slash; for example, "/storage/emulated/0/DCIM/a.jpg"
        // gives "a.jpg".
        displayName = imageFilePath.substring(imageFilePath.lastIndexOf("/") + 1)

        val fileSize = Integer.parseInt((file.length() / 1024).toString())

        // Applies the same 8192 KB limit as the camera path. After that, the path must contain
        // png, jpg or jpeg somewhere in it, or an unsupported-type toast is shown.
        if (fileSize > 8192) {
            Toast.makeText(
                this,
                "تم تجاوز الحد الأقصى لحجم الملف",
                Toast.LENGTH_LONG
            ).show()
        } else if (imageFilePath.contains("png") || imageFilePath.contains("jpg") || imageFilePath.contains(
                "jpeg"
            )
        ) {
            reqFile = file.asRequestBody("image/*".toMediaType())
            // The preview is decoded from the content Uri, while the upload body reads the
            // resolved file.
            Glide.with(this)
                .load(MediaStore.Images.Media.getBitmap(contentResolver, selectedImage))
                .into(binding.imgProfile)
            binding.imgDeleteProfile.showView()
        } else {
            Toast.makeText(this, "نوع ملف غير مدعوم", Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Compares each form value with the stored user and opens SaveDialog instead of leaving if any
     * differs. The phone is compared as dial code plus field text against phone_number, and
     * selectedCity is compared against city_id.
     */
    override fun onBackPressed() {
        if (binding.etBirthdate.text.toString() != user?.birthday.orEmpty()
            || "$country_dial_code_st${binding.etPhone.text}" != user?.phone_number
            || binding.etEmail.text.toString() != user?.email.orEmpty()
            || selectedStatus != user?.social_status
            || binding.etAddress.text.toString() != user?.address.orEmpty()
            || selectedCity != user?.city_id
        )
            SaveDialog.newInstance().show(supportFragmentManager, SaveDialog.toString())
        else
            super.onBackPressed()
    }
}
