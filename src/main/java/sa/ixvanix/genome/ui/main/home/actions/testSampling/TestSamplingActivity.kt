/*
 * Runs the sampling-reservation screen for one lab test. It reads a lab id, title and status from
 * the intent and picks the panel to show from that status. The user chooses region, city, agency,
 * date and time, and the screen then creates or updates a reservation through
 * TestSamplingViewModel. Region and city picks are posted to the view model's selectedRegion and
 * selectedCity, whose observers reload cities and agencies. An agency pick fetches working days,
 * which install a date listener that rejects other weekdays. A successful save shows the info
 * panel and makes Back return RESULT_OK.
 */
package sa.ixvanix.genome.ui.main.home.actions.testSampling

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.AgencyItem
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.data.remote.entities.WorkingDaysResponse
import sa.ixvanix.genome.databinding.ActivityTestSamplingBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.WorkingTime.WorkingTimesDialog
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.CitiesDialog
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.OnCitySelected
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions.OnRegionSelected
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.regions.RegionsDialog
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getHour
import sa.ixvanix.genome.utils.extensions.getSTDate
import sa.ixvanix.genome.utils.extensions.getSTTime
import sa.ixvanix.genome.utils.extensions.getTimeInMilliSec
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.loadImage
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.showView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the callback for both the cities and regions dialogs; each onSelected overload posts the
 * chosen id into the view model.
 */
class TestSamplingActivity : BaseActivity(), OnCitySelected, OnRegionSelected {
    private val testSamplingViewModel: TestSamplingViewModel by viewModel()
    private lateinit var binding: ActivityTestSamplingBinding
    private var cityDialog: CitiesDialog? = null
    private var selectedCity: String? = null
    private var selectedRegion: String? = null
    /**
     * Set to false by the first Success on selectedRegion; only later region emissions reload
     * cities and clear the city and agency.
     */
    private var first = true
    /**
     * Set by btnEdit so the next non-empty cities load shows the reservation's city name instead
     * of the select prompt; that observer clears it again.
     */
    private var edit = false
    /**
     * Taken from the intent, and 0 when absent. initView chooses from it: 6 shows the saved
     * reservation, 7, 9 and 10 the drawn-sample status, and 8 and 88 the not-drawn status. doneBtn
     * sets it to -1 so tvSampling taps open the form.
     */
    private var status = 0
    private var regionsDialog: RegionsDialog? = null
    /**
     * The date and time fields hold the last values sent by btnSave. The save-success observer
     * shows them, and btnEdit prefills from them before falling back to the loaded reservation.
     */
    private var date = ""
    private var time = ""
    private var labId = ""
    private var labTitle = ""
    /**
     * Id of the chosen agency; starts empty, is set by the spinner, and is reset to null whenever
     * the city or region changes.
     */
    private var selectedAgency: String? = ""
    /**
     * Makes Back finish with RESULT_OK once a save has succeeded.
     */
    private var samplingTestDone = false
    /**
     * When true, tapping tvSampling shows the reservation info and edit button rather than the
     * form.
     */
    private var isSamplingTest = false
    /**
     * Both listeners are null until initDatePicker runs, so pickers opened before then have no
     * callback. The working-days observer later replaces dateSetListener.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null
    /**
     * One calendar shared by both pickers: it seeds each dialog's initial values, and both
     * listeners write into it, so the picked date and time accumulate in the same instance.
     */
    private var cal = Calendar.getInstance()
    /**
     * The loaded test; whether its samplingReservation has an id decides between create and update
     * on save, and btnEdit prefills from it.
     */
    private var testLab: TestItem? = null
    /**
     * The chosen agency object, used by the working-times dialog and to show the agency name after
     * a save.
     */
    private var agency: AgencyItem? = null


    companion object {
        const val ID = "labId"
        const val TITLE = "TITLE"
        const val STATUS = "STATUS"
        /**
         * Closes the caller first when finish is true (the default), then launches through the
         * given launcher so the caller gets this screen's result. STATUS is only put when
         * non-null; when it is missing, initView reads 0.
         */
        fun start(
            activity: Activity?,
            id: String,
            title: String,
            status: Int?,
            resultLauncher: ActivityResultLauncher<Intent>,
            finish: Boolean = true
        ) {
            if (finish)
                activity?.finish()

            activity?.let {
                resultLauncher.launch(Intent(it, TestSamplingActivity::class.java).apply {
                    putExtra(ID, id)
                    putExtra(TITLE, title)
                    status?.let { s -> putExtra(STATUS, s) }
                })
            }
        }
        /**
         * Same as the overload above, but started without a result launcher, so no result reaches
         * the caller.
         */
        fun start(
            activity: Activity?,
            id: String,
            title: String,
            status: Int?,
            finish: Boolean = true
        ) {
            if (finish)
                activity?.finish()

            activity?.let {
                it.startActivity(Intent(it, TestSamplingActivity::class.java).apply {
                    putExtra(ID, id)
                    putExtra(TITLE, title)
                    status?.let { s -> putExtra(STATUS, s) }
                }, null)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so it is already set if the base class's
        // creation reaches any override that uses it.
        binding = ActivityTestSamplingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return testSamplingViewModel
    }

    override fun initView() {
        labId = intent.extras?.getString(ID).orEmpty()
        labTitle = intent.extras?.getString(TITLE).orEmpty()
        // Bundle.getInt returns 0 for a missing key and the elvis covers missing extras, so a
        // launch without status lands in the else branch below.
        status = intent.extras?.getInt(STATUS) ?: 0
        binding.tvName.text = labTitle
        binding.tvCity.text = testSamplingViewModel.user?.city_name
        binding.tvArea.text = testSamplingViewModel.user?.region_name

        when(status){
            // Reservation exists: the user's city and region are posted. The region post is
            // absorbed by the first flag, and the city post fetches agencies. The test is then
            // loaded so labTestStatus fills the info panel.
            6->{
                testSamplingViewModel.selectedCity.postValue(Status.Success(testSamplingViewModel.user?.city_id))
                testSamplingViewModel.selectedRegion.postValue(Status.Success(testSamplingViewModel.user?.region_id))
                binding.tvSampling.setTextColor(ContextCompat.getColor(this,R.color.medium_jungle_green))
                binding.tvSampling.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.sampling_progress,0,0)
                binding.resultExplain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.explanation_of_the_result,0,0)
                binding.v2.background =
                    ContextCompat.getDrawable(this, R.drawable.dotted)
                binding.v3.background =
                    ContextCompat.getDrawable(this, R.drawable.dotted)

                binding.doneBtn.hideView()
                binding.clSamplingTestInfo.showView()
                binding.btnEdit.showView()
                binding.clPaymentInfo.hideView()
                binding.clTestSampling.hideView()
                binding.clSamplingTestStatus.hideView()
                isSamplingTest = true
                testSamplingViewModel.getLabTest(labId)
            }
            // Sample already drawn: only the status panel shows. Nothing is loaded or posted, so
            // tvCity and tvArea keep the user's names without fetching cities or agencies.
            7,9,10->{
                binding.tvSampling.setTextColor(ContextCompat.getColor(this,R.color.medium_jungle_green))
                binding.tvSampling.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.sampling_done,0,0)
                binding.resultExplain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.explanation_of_the_result_progress,0,0)
                binding.v2.background =
                    ContextCompat.getDrawable(this, R.color.color_5a1440)
                binding.v3.background =
                    ContextCompat.getDrawable(this, R.color.color_5a1440)
                binding.clSamplingTestInfo.hideView()
                binding.btnEdit.hideView()
                binding.clPaymentInfo.hideView()
                binding.clTestSampling.hideView()
                binding.clSamplingTestStatus.showView()
                binding.doneBtn.hideView()
                binding.tv1.text = getString(R.string.test_deposited)
                binding.tv2.text = getString(R.string.test_deposited_msg)
                binding.img1.setImageResource(R.drawable.the_sample_was_drawn)
            }
            // Sample not drawn: the status panel shows with doneBtn, which leads to the form;
            // status 88 shows the same panel without that button.
            8,88->{
                testSamplingViewModel.selectedCity.postValue(Status.Success(testSamplingViewModel.user?.city_id))
                testSamplingViewModel.selectedRegion.postValue(Status.Success(testSamplingViewModel.user?.region_id))
                binding.tvSampling.setTextColor(ContextCompat.getColor(this,R.color.color_ed5e5e))
                binding.tvSampling.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.sampling_progress_1,0,0)
                binding.resultExplain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.explanation_of_the_result,0,0)
                binding.v2.background =
                    ContextCompat.getDrawable(this, R.drawable.dotted)
                binding.v3.background =
                    ContextCompat.getDrawable(this, R.drawable.dotted)
                binding.clSamplingTestInfo.hideView()
                binding.btnEdit.hideView()
                binding.clPaymentInfo.hideView()
                binding.clTestSampling.hideView()
                binding.clSamplingTestStatus.showView()
                binding.doneBtn.showView()
                binding.tv1.text = getString(R.string.test_not_deposited)
                binding.tv2.text = getString(R.string.test_not_deposited_msg)
                binding.img1.setImageResource(R.drawable.the_sample_was_not_drawn)
                if (status == 88)
                    binding.doneBtn.hideView()
            }
            else -> {
                // Any other status, including 0, opens the form. setSamplingTest itself resets
                // selectedCity and selectedRegion to the user's ids, so the assignments around it
                // end with the same values.
                testSamplingViewModel.selectedRegion.postValue(Status.Success(testSamplingViewModel.user?.region_id))
                selectedRegion = testSamplingViewModel.user?.region_id
                setSamplingTest()
                testSamplingViewModel.selectedCity.postValue(Status.Success(testSamplingViewModel.user?.city_id))
                selectedCity = testSamplingViewModel.user?.city_id
            }
        }
    }

    /**
     * After a successful save the caller's launcher receives RESULT_OK with an empty intent;
     * otherwise Back behaves normally.
     */
    override fun onBackPressed() {
        if (samplingTestDone) {
            setResult(RESULT_OK,Intent())
            finish()
        } else
            super.onBackPressed()
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The dialog gets this activity as its callback and the current region, and reports the
        // choice through onSelected(RegionItem).
        binding.tvArea.setOnClickListener {
            regionsDialog = RegionsDialog.newInstance(
                this,
                selectedRegion
            )
            regionsDialog?.show(supportFragmentManager, RegionsDialog.toString())
        }
        binding.tvCity.setOnClickListener {
            // Cities are listed for selectedRegion; an empty id is passed when no region is set.
            cityDialog = CitiesDialog.newInstance(
                this,
                selectedCity,selectedRegion.orEmpty()
            )
            cityDialog?.show(supportFragmentManager, CitiesDialog.toString())
        }
        binding.tvLab.setOnClickListener {
            // Retries the agency fetch for the current city and does nothing until a city is set.
            selectedCity?.let { it1 -> testSamplingViewModel.getAgencies(it1) }
        }
        binding.imgCalender.setOnClickListener {
            // The dialog reads dateSetListener when it is built, so whichever listener is current
            // at tap time, plain or working-day filtered, handles the pick.
            val datePickerDialog = DatePickerDialog(
                this,R.style.MySpinnerDatePickerStyle, dateSetListener, // set listener
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.setTitle(getString(R.string.set_test_date))
            // Days before the current moment are disabled, so past dates cannot be picked.
            datePickerDialog.datePicker.minDate = Date().time
            datePickerDialog.show()
        }

        binding.doneBtn.setOnClickListener {
            // -1 matches no case in initView or tvSampling, so later tvSampling taps open the
            // form.
            status = -1
            binding.clSamplingTestInfo.hideView()
            binding.btnEdit.hideView()
            binding.clPaymentInfo.hideView()
            binding.clTestSampling.showView()
            binding.clSamplingTestStatus.hideView()
            binding.doneBtn.hideView()
            // initDatePicker gives a fresh calendar and plain listeners, since this path never ran
            // setSamplingTest.
            initDatePicker()
            selectedCity = testSamplingViewModel.user?.city_id
            selectedRegion = testSamplingViewModel.user?.region_id
            binding.tvCity.text = testSamplingViewModel.user?.city_name
            binding.tvArea.text = testSamplingViewModel.user?.region_name
            // Posting region and city: the region observer reloads cities and clears the city and
            // agency, and the city observer fetches agencies for the user's city.
            testSamplingViewModel.selectedRegion.postValue(Status.Success(testSamplingViewModel.user?.region_id))
            testSamplingViewModel.selectedCity.postValue(Status.Success(testSamplingViewModel.user?.city_id))
        }
        binding.imgTime.setOnClickListener {
            // The last argument false selects 12-hour display; the listener still receives
            // hourOfDay in the 0 to 23 range.
            val timePickerDialog = TimePickerDialog(
                this,R.style.MySpinnerTimePickerStyle,
                timeSetListener, // set listener
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false
            )


            timePickerDialog.setTitle(getString(R.string.set_time))
            timePickerDialog.show()
        }
        binding.tvShowTimes.setOnClickListener {
            // Nothing opens until an agency is chosen.
            agency?.let { agency ->
                WorkingTimesDialog.newInstance(agency)
                    .show(supportFragmentManager, WorkingTimesDialog.toString())
            }
        }

        binding.tvPayment.setOnClickListener {
            binding.doneBtn.hideView()
            binding.clSamplingTestStatus.hideView()
            binding.clTestSampling.hideView()
            binding.clPaymentInfo.showView()
            binding.clSamplingTestInfo.hideView()
            binding.btnEdit.hideView()
            // The test is fetched only once; after that the panel shows the views already filled
            // by labTestStatus.
            if (testLab==null)
                testSamplingViewModel.getLabTest(labId)

        }
        binding.tvSampling.setOnClickListener {
            // Reservation already present: show its info and the edit button.
            if (isSamplingTest) {
                binding.clSamplingTestStatus.hideView()
                binding.clTestSampling.hideView()
                binding.clPaymentInfo.hideView()
                binding.clSamplingTestInfo.showView()
                binding.btnEdit.showView()
            }
            else {
                // Only statuses 7 and 8 reopen the status panel here; every other status,
                // including 9, 10, 88 and -1, shows the form.
                if (status==7){
                    binding.doneBtn.hideView()
                    binding.clPaymentInfo.hideView()
                    binding.clSamplingTestStatus.showView()
                    binding.tv1.text = getString(R.string.test_deposited)
                    binding.tv2.text = getString(R.string.test_deposited_msg)
                    binding.img1.setImageResource(R.drawable.the_sample_was_drawn)
                }
                else if (status==8){
                    binding.doneBtn.showView()
                    binding.clPaymentInfo.hideView()
                    binding.clSamplingTestStatus.showView()
                    binding.tv1.text = getString(R.string.test_not_deposited)
                    binding.tv2.text = getString(R.string.test_not_deposited_msg)
                    binding.img1.setImageResource(R.drawable.the_sample_was_not_drawn)
                }
                else {
                binding.clSamplingTestStatus.hideView()
                binding.clTestSampling.showView()
                binding.clPaymentInfo.hideView()
                binding.clSamplingTestInfo.hideView()
                binding.btnEdit.hideView()
            }}
        }
        binding.btnCancel.setOnClickListener { onBackPressed() }

        binding.tvMaps.setOnClickListener {
            // Opens the reservation's map link, passing the maps app package; the link is empty
            // when no test or reservation is loaded.
            openUrl(testLab?.samplingReservation?.map_link.orEmpty(), "com.google.android.apps.maps")
        }
        binding.btnSave.setOnClickListener {
            // The three checks run independently, so every missing field shows its error at once
            // and a filled one clears its error.
            if (selectedAgency.isNullOrEmpty()) {
                binding.tvLabError.text = getString(R.string.please_select_lab_test)
            } else {
                binding.tvLabError.text = ""
            }
            if (binding.etDate.text.isNullOrEmpty()) {
                binding.tvDateError.text = getString(R.string.date_hint)
            } else {
                binding.tvDateError.text = ""
            }
            if (binding.etTime.text.isNullOrEmpty()) {
                binding.tvTimeError.text = getString(R.string.time_hint)
            } else {
                binding.tvTimeError.text = ""
            }
            if (selectedAgency != null && binding.etDate.text.isNotEmpty() && binding.etTime.text.isNotEmpty()) {
                // Kept for the success observer and for prefilling a later edit.
                date = binding.etDate.text.toString()
                time = binding.etTime.text.toString()
                // Creates when no test has loaded or it has no reservation. Otherwise the existing
                // reservation is updated. The date-time is sent as "yyyy-MM-dd HH:mm:ss", with a
                // single space between the parts.
                if (testLab?.samplingReservation?.id==null)
                testSamplingViewModel.createSamplingReservation(
                    labId,
                    selectedAgency!!,
                    "${binding.etDate.text} ${binding.etTime.text}"
                )
                else
                    testSamplingViewModel.updateSamplingReservation(
                        labId,
                        testLab?.samplingReservation?.id!!,
                        selectedAgency!!,
                        "${binding.etDate.text} ${binding.etTime.text}"
                    )

            }
        }

        binding.btnEdit.setOnClickListener {
            // The form opens from the loaded reservation, so a tap before the test (re)loads waits
            // for it.
            if (testLab?.samplingReservation == null) return@setOnClickListener
            edit = true
            // The posted region reloads that region's cities through the selectedRegion observer,
            // and edit makes the cities observer show the reservation's city name.
            testSamplingViewModel.selectedRegion.postValue(Status.Success(testLab?.samplingReservation?.region_id))
            selectedRegion = testLab?.samplingReservation?.region_id
            // setSamplingTest shows the form but also resets selectedRegion and selectedCity to
            // the user's ids. selectedCity is restored below, and selectedRegion is restored
            // through the posted value's observer.
            setSamplingTest()
             val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
             // Prefills from this session's last saved date if any, otherwise formats the
             // reservation's date as yyyy-MM-dd; the time below follows the same rule as HH:mm:ss.
             binding.etDate.setText(if (date.isNotEmpty())date else
                 dateFormat.format(testLab?.samplingReservation?.date?.getTimeInMilliSec()))
             val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
             binding.etTime.setText(if (time.isNotEmpty())time else
                 timeFormat.format(testLab?.samplingReservation?.date?.getTimeInMilliSec()))
            // The city observer fetches agencies for the reservation's city.
            testSamplingViewModel.selectedCity.postValue(Status.Success(testLab?.samplingReservation?.city_id))
            selectedCity = testLab?.samplingReservation?.city_id
        }
    }

    /**
     * Switches the step indicator and panels to the booking form, with fresh pickers and the
     * user's city and region as defaults.
     */
    private fun setSamplingTest() {
        binding.tvSampling.setTextColor(ContextCompat.getColor(this,R.color.medium_jungle_green))
        binding.tvSampling.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.sampling_progress,0,0)
        binding.resultExplain.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.explanation_of_the_result,0,0)
        binding.v2.background =
            ContextCompat.getDrawable(this, R.drawable.dotted)
        binding.v3.background =
            ContextCompat.getDrawable(this, R.drawable.dotted)
        binding.clSamplingTestInfo.hideView()
        binding.btnEdit.hideView()
        binding.clPaymentInfo.hideView()
        binding.clTestSampling.showView()
        binding.clSamplingTestStatus.hideView()
        binding.doneBtn.hideView()
        initDatePicker()
        selectedCity = testSamplingViewModel.user?.city_id
        selectedRegion = testSamplingViewModel.user?.region_id
    }

    private fun initDatePicker() {
        // A new calendar starts at the current moment. The listeners below replace any working-day
        // filtered one until working days load again.
        cal = Calendar.getInstance()
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // Locale.US keeps ASCII digits in the stored text, which btnSave sends unchanged.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = dateFormat.format(cal.time)
            binding.etDate.setText(date)
            binding.tvDateError.text = ""
        }

        timeSetListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            cal.set(Calendar.MINUTE, minute)
            // Only hour and minute are set, so seconds come from cal's current value. Picking 2:05
            // PM on a fresh calendar created at 09:30:41 gives 14:05:41.
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            val pickedTime = timeFormat.format(cal.time)
            binding.etTime.setText(pickedTime)
            binding.tvTimeError.text = ""
        }
    }

    override fun setObservers() {
        observe(this, testSamplingViewModel.citiesStatus) {
            if (it is Status.Success) {
                // Unchecked cast: the Success payload is taken to be a BaseResponse of a city
                // list.
                val response = it.data as BaseResponse<ArrayList<CityItem>>
                // An empty city list leaves no city to choose, so tvCity shows the no-results
                // text.
                if (response.data.isNullOrEmpty()) {
                    binding.tvCity.text = getString(R.string.no_cities_results)
                    binding.tvLab.text = getString(R.string.select)
                    binding.tvLab.showView()
                } else {
                    // edit is consumed by this one load, so later region changes show the select
                    // prompt again.
                    if (edit){
                        binding.tvCity.text = testLab?.samplingReservation?.city_name
                    }
                    else
                    binding.tvCity.text = getString(R.string.select)
                    edit = false
                    binding.tvLab.text = getString(R.string.select)
                    binding.tvLab.showView()
                }
            }
        }
        observe(this, testSamplingViewModel.cityErrorStatus) {
            when (it) {
                is Status.Success -> {
                    binding.tvCityError.text = ""
                }
                is Status.Error -> {
                    // The error text comes from the status's string resource id; a null id leaves
                    // the field empty.
                    onError(it) { binding.tvCityError.text = it.messageResourceId?.let { id -> getString(id) } }
                }
            }
        }
        observe(this, testSamplingViewModel.regionErrorStatus) {
            when (it) {
                is Status.Success -> {
                    binding.tvAreaError.text = ""
                }
                is Status.Error -> {
                    onError(it) { binding.tvAreaError.text = it.messageResourceId?.let { id -> getString(id) } }
                }
            }
        }
        observe(this, testSamplingViewModel.agenciesStatus) {
            when (it) {
                is Status.Success -> {
                    initAgencies(it.data as BaseResponse<ArrayList<AgencyItem>>)
                }
                is Status.Error -> {
                    onError(it) { showErrorMsg(it.message) }
                }
            }
        }
        observe(this, testSamplingViewModel.workingDaysStatus) {
            // Only Success updates the listener; any other status just hides the label and leaves
            // the previous dateSetListener in place.
            if (it is Status.Success) {
                val response = it.data as BaseResponse<WorkingDaysResponse>
                binding.tvWorkingDays.showView()
                binding.tvWorkingDays.text = response.data?.working_days_text

                // Only accept dates that fall on one of the agency's working days
                dateSetListener =
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        cal.set(Calendar.YEAR, year)
                        cal.set(Calendar.MONTH, monthOfYear)
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        // Calendar counts DAY_OF_WEEK from SUNDAY=1 to SATURDAY=7, and each
                        // working day's day is compared with that number. Picking a Monday gives
                        // 2, which is accepted only if some entry has day 2. The calendar keeps a
                        // rejected date, so the next dialog opens on it.
                        val day = response.data?.working_days?.lastOrNull { it.day == cal.get(Calendar.DAY_OF_WEEK) }
                        if (day!=null){
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val pickedDate = dateFormat.format(cal.time)
                            binding.etDate.setText(pickedDate)
                            binding.tvDateError.text = ""
                        }
                        else{
                            showErrorMsg(response.data?.working_days_text)
                        }
                    }
            }
            else
                binding.tvWorkingDays.hideView()
        }
        observe(this, testSamplingViewModel.selectedCity) {
            when (it) {
                is Status.Success -> {
                    // Any new city clears the chosen agency and fetches that city's agencies; the
                    // spinner listener then picks a new one.
                    selectedCity = it.data as String
                    binding.tvCityError.text = ""
                    agency = null
                    selectedAgency = null
                    testSamplingViewModel.getAgencies(selectedCity!!)
                }
                is Status.Error -> {
                    onError(it) {}
                }
            }
        }

        observe(this, testSamplingViewModel.selectedRegion) {
            when (it) {
                is Status.Success -> {
                    // The first emission comes from initView and is skipped
                    if (!first){
                        // A null region is ignored. Otherwise the cities reload and the city,
                        // agency and spinner are cleared, so nothing from the old region survives.
                        selectedRegion = it.data as String?
                        if (selectedRegion!=null) {
                            binding.tvAreaError.text = ""
                            testSamplingViewModel.getCities(selectedRegion.orEmpty())
                            binding.tvCity.text = getString(R.string.select)
                            selectedCity = null
                            agency = null
                            selectedAgency = null
                            binding.tvLab.text = getString(R.string.select)
                            binding.tvLab.showView()
                            binding.spLab.adapter=null

                        }
                    }
                    else
                        first = false

                }
                is Status.Error -> {
                    onError(it) {}
                }
            }
        }
        observe(this, testSamplingViewModel.labTestStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }
                is Status.Success -> {
                    hideDialogLoading()
                    // testLab is replaced by every load; it drives create-versus-update on save
                    // and the edit prefill.
                    testLab = (it.data as BaseResponse<TestItem?>).data
                    binding.tvPlace.text=testLab?.payment?.payment_method_name
                    binding.tvPrice.text= testLab?.payment?.price.toString() +" "+ getString(R.string.sar)
                    binding.tvIssueDate.text= getString(R.string.date)+" "+ testLab?.payment?.created_at?.getSTDate()
                    // Method 1 shows the attachment image, prefixed with baseUrlOr's result, and
                    // its date. Method 2 shows the card panel. Any other method shows the
                    // attachment only when it has a url.
                    if (testLab?.payment?.payment_method==1){
                        binding.cvAttachment.showView()
                        val url = testLab?.payment?.paymentable?.url
                        binding.img.loadImage(baseUrlOr("https://api.sampleapp.example/") + url)
                        binding.tvDate.text = testLab?.payment?.created_at?.getDate()
                    }
                    else if (testLab?.payment?.payment_method==2){
                        binding.clVisa.showView()
                    }
                    else{
                        val url = testLab?.payment?.paymentable?.url
                        if (url!=null) {
                           binding.cvAttachment.showView()
                            binding.img.loadImage(baseUrlOr("https://api.sampleapp.example/") + url)
                            binding.tvDate.text = testLab?.payment?.created_at?.getDate()
                        }
                    }
                    // Info-panel fields are filled only when a reservation exists; otherwise they
                    // keep what they had.
                    if (testLab?.samplingReservation!=null){
                        binding.tvSamplingPlace1.text=testLab?.samplingReservation?.type_name
                        binding.tvPlace1.text=testLab?.samplingReservation?.city_name
                        binding.tvPlaceSt1.text=testLab?.samplingReservation?.agency_name
                        binding.tvDate1.text=testLab?.samplingReservation?.date?.getSTDate()
                        binding.tvTime.text=testLab?.samplingReservation?.date?.getHour()
                    }
                }
                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                    }
                }
            }
        }

        observe(this, testSamplingViewModel.samplingTestStatus) {
            when (it) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    val response = it.data as BaseResponse<*>
                    showMsg(response.message)
                    // With both flags set, Back now returns RESULT_OK and tvSampling taps show the
                    // info panel.
                    samplingTestDone = true
                    isSamplingTest = true
                    binding.clPaymentInfo.hideView()
                    binding.clTestSampling.hideView()
                    binding.clSamplingTestInfo.showView()
                    binding.btnEdit.showView()
                    binding.clSamplingTestStatus.hideView()
                    // The info panel is filled from the form state rather than a reload, and
                    // testLab is not reloaded here.
                    binding.tvPlace1.text=binding.tvCity.text
                    binding.tvPlaceSt1.text=agency?.name
                    binding.tvDate1.text= date
                    binding.tvTime.text= time.getSTTime()
                }

                is Status.Error -> onError(it) {
                    hideDialogLoading()
                    showErrorMsg(it.message)
                }
            }
        }
    }

    private fun initAgencies(response: BaseResponse<ArrayList<AgencyItem>>) {
        // An empty list shows the no-labs label; otherwise the label hides.
        if (response.data?.isEmpty() == true){
            binding.tvLab.showView()
            binding.tvLab.text = getString(R.string.no_labs)
        }
        else
            binding.tvLab.hideView()
        // ArrayAdapter displays each AgencyItem through its toString.
        val agencyAdapter = ArrayAdapter<AgencyItem>(this, R.layout.simple_spinner_item, response.data)
        agencyAdapter.setDropDownViewResource(R.layout.simple_spinner_item)
        binding.spLab.adapter = agencyAdapter
        // A Spinner reports an initial selection when a non-empty adapter is set. The first agency
        // is therefore usually chosen, and its working days fetched, without a tap.
        binding.spLab.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                binding.tvLabError.text = ""
                // Each selection records the agency and fetches its working days for this lab,
                // which replaces the date listener.
                selectedAgency = response.data!![pos].id
                agency = response.data!![pos]
                testSamplingViewModel.getWorkingDays(labId,agency?.id.orEmpty())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.tvLabError.text = ""
                // With no selection the first agency is used.
                selectedAgency = response.data!![0].id
                agency = response.data!![0]
                testSamplingViewModel.getWorkingDays(labId,agency?.id.orEmpty())
            }
        }
    }


    override fun onSelected(item: CityItem) {
        binding.tvCity.text = item.name
        // The selectedCity observer then clears the agency and fetches agencies for this city.
        testSamplingViewModel.selectedCity.postValue(Status.Success(item.id))
        cityDialog?.dismiss()
    }

    override fun onSelected(item: RegionItem) {
        // The selectedRegion observer reloads cities and clears the city, unless this is its first
        // emission, which the first flag skips.
        testSamplingViewModel.selectedRegion.postValue(Status.Success(item.id))
        binding.tvArea.text = item.name
        regionsDialog?.dismiss()
    }

}
