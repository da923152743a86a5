/*
 * Shows an appointment request form and sends it through the view model, with two modes chosen by
 * a boolean intent extra. Guest mode also shows name, phone and a country picker, while the
 * signed-in mode sends only the message. initView reads the extra and shows or hides the fields,
 * and the country spinner fills the two dial-code fields that the send button and the phone
 * watcher read. The view model's per-field status streams fill the error labels. Its appointment
 * status drives the loading dialog, the move to the confirmation screen, or one of three error
 * paths.
 */
package sa.ixvanix.genome.ui.guest.appointmentReservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.ActivityAppointmentReservationBinding
import sa.ixvanix.genome.ui.guest.appointmentReservation.confirmation.ConfirmedAppointmentReservationActivity
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.getAllCountries
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView

class AppointmentReservationActivity : BaseActivity() {

    /**
     * Set in onCreate before super.onCreate; every listener and observer reads views through it.
     */
    lateinit var binding : ActivityAppointmentReservationBinding
    private var isGuest = false
    private val appointmentViewModel: AppointmentReservationViewModel by viewModel()
    /**
     * Both stay null until the spinner reports a selection, and the send button then passes empty
     * strings in their place.
     */
    private var country_code_st: String? = null
    private var country_dial_code_st: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so any code the base
        // class runs from onCreate finds binding already initialized.
        binding = ActivityAppointmentReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = appointmentViewModel
    override fun initView() {
        // A missing extra or a missing extras bundle both give false, so a plain launch opens the
        // signed-in form, while start() defaults to guest.
        this.isGuest = intent.extras?.getBoolean(IS_GUEST,false)?: false
        setView(isGuest)
    }

    private fun setView(isGuest: Boolean) {
        setNameView(isGuest)
        setPhoneView(isGuest)
        // The country list is built only in guest mode, so in signed-in mode both country fields
        // remain null.
        if (isGuest)
            initFlagsList()
    }

    private fun setNameView(isGuest: Boolean) {
        if (isGuest){
            showView(binding.tvNameLabel)
            showView(binding.etName)
            showView(binding.tvNameError)
        }
        else{
            hideView(binding.tvNameLabel)
            hideView(binding.etName)
            hideView(binding.tvNameError)
        }
    }

    private fun setPhoneView(isGuest: Boolean) {
        if (isGuest){
            showView(binding.tvPhoneLabel)
            showView(binding.etPhone)
            showView(binding.tvPhoneError)
            showView(binding.tvCountryCode)
            showView(binding.llFlag)
        }
        else{
            hideView(binding.tvPhoneLabel)
            hideView(binding.etPhone)
            hideView(binding.tvPhoneError)
            hideView(binding.tvCountryCode)
            hideView(binding.llFlag)
        }
    }


    private fun initFlagsList() {
        val adapter = CustomDropDownAdapter(this@AppointmentReservationActivity.getAllCountries())
        binding.spinnerFlag.adapter = adapter
        // Preselect the default country in the list
        binding.spinnerFlag.setSelection(192)
        binding.spinnerFlag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Picking a country clears the phone number typed so far. Clearing runs the phone
                // watcher, which sets the empty field's gravity back to END.
                country_code_st = adapter.getItem(position).code
                country_dial_code_st = adapter.getItem(position).dialCode
                binding.etPhone.text.clear()
                binding.tvCountryCode.text = country_dial_code_st
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

    }
    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.btnSend.setOnClickListener {
            // Guests send name, phone, message and the selected country. Signed-in users send only
            // the message, so their name and phone come from elsewhere.
            if (isGuest)
                appointmentViewModel.addAppointment(this@AppointmentReservationActivity,
                    binding.etName.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.etMessage.text.toString(),
                    country_code_st?: "",
                    country_dial_code_st?: "")
            else
                appointmentViewModel.addAppointment(binding.etMessage.text.toString())

        }

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Any edit clears the message error label.
                binding.tvMessageError.text = ""
                // The counter shows the current length over a fixed 1000; for example, 12 typed
                // characters show "12/1000". It only displays the count and does not cut the text.
                binding.tvCounter.text = "${p0?.length?:0}/1000"
            }
        })

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.tvNameError.text = ""
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.tvPhoneError.text = ""

                // An empty field is aligned to END. Once typing starts, the text aligns START and
                // the dial code label is rewritten from the selected country.
                if (p0.isNullOrEmpty())
                    binding.etPhone.gravity = Gravity.END
                else{
                    binding.etPhone.gravity = Gravity.START
                    binding.tvCountryCode.text = country_dial_code_st
                }

            }
        })
    }


    override fun setObservers() {
        observe(appointmentViewModel.nameErrorStatus) { status ->
            when(status){
                is Status.Success ->{
                    binding.tvNameError.text = ""
                }
                is Status.Error ->{
                    // The label is set inside the block handed to onError, and a null
                    // messageResourceId sets the label text to null.
                    this.onError(status){
                        binding.tvNameError.text = status.messageResourceId?.let { getString(it) }
                    }
                }
                else ->{}
            }
        }

        observe(appointmentViewModel.phoneErrorStatus) { status ->
            when(status){
                is Status.Success ->{
                    binding.tvPhoneError.text = ""
                }
                is Status.Error ->{
                    this.onError(status){
                        binding.tvPhoneError.text = status.messageResourceId?.let { getString(it) }
                    }
                }
                else ->{}
            }
        }

        observe(appointmentViewModel.messageErrorStatus) { status ->
            when(status){
                is Status.Success ->{
                    binding.tvMessageError.text = ""
                }
                is Status.Error ->{
                    this.onError(status){
                        binding.tvMessageError.text = status.messageResourceId?.let { getString(it) }
                    }
                }
                else ->{}
            }
        }

        observe(appointmentViewModel.appointmentStatus){ status ->
            when(status){
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    this.hideDialogLoading()
                    // The confirmation screen receives the same guest flag and true as its third
                    // argument.
                    ConfirmedAppointmentReservationActivity.start(this,isGuest,true)
                }
                is Status.Error -> {
                    this.hideDialogLoading()
                    val errors = status.errors
                    // A server-side phone_number error takes priority over the others. Only its
                    // first message is shown under the phone field, with no dialog or general
                    // message.
                    if(errors?.isNotEmpty() == true && errors.containsKey("phone_number")){
                        binding.tvPhoneError.text = status.errors?.get("phone_number")?.get(0)
                        return@observe
                    }
                    // Otherwise the message text is searched for a fixed Arabic phrase, and a
                    // match opens AlreadyHaveRequestDialog instead of the general error message.
                    val isHasRequest = status.message?.contains("لديك بالفعل طلب") == true
                    if(isHasRequest){
                        AlreadyHaveRequestDialog
                            .newInstance()
                            .show(
                                supportFragmentManager,
                                AlreadyHaveRequestDialog.toString()
                            )
                        return@observe
                    }
                    // Any remaining error, including one with a null message, goes to the general
                    // error display.
                    handleError(status)
                }
                else -> {}
            }
        }
    }

    private fun handleError(status: Status.Error) {
        this.showErrorMsg(status.message)
    }

    companion object {
        const val IS_GUEST = "is_guest"

        /**
         * The caller is finished before the new activity starts, so with finish true the calling
         * screen leaves the back stack. A null activity makes the whole call do nothing.
         */
        fun start(activity: Activity?, isGuest: Boolean = true, finish: Boolean = true) {
            if (finish) {
                activity?.finish()
            }
            activity?.apply {
                val intent = Intent(this, AppointmentReservationActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean(IS_GUEST, isGuest)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
        }
    }
}
