/*
 * Collects the personal details step of account creation: name, ID number, a birthdate picked from
 * a date dialog, and gender and marital status picked from spinners. onViewReady fetches the
 * activity-scoped CreateAccountSharedViewModel and sets up the picker and spinners, while the
 * BaseFragment overrides initClickListeners and setObservers wire the inputs and results. Pressing
 * next sends all five values to InfoViewModel.validateIdNumber. Per-field status LiveData show or
 * clear each error label, and idValidationStatus drives a loading dialog and, on success, copies
 * the entered values into the shared model's accountInfo and posts 1 to its swipe.
 */
package sa.ixvanix.genome.ui.auth.createAccount.info

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.FragmentInfoBinding
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountSharedViewModel
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.observe

class InfoFragment : BaseFragment() {

    private var _binding: FragmentInfoBinding? = null
    /**
     * Throws IllegalStateException if read outside the onCreateView to onDestroyView window,
     * because _binding is null there.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Null until onViewReady runs, so the success branch reaches it only through safe calls.
     */
    private var sharedViewModel: CreateAccountSharedViewModel? = null

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Holds the last picked date so the dialog reopens at it; it starts as the current date.
     */
    private var cal = Calendar.getInstance()

    /**
     * Spinner positions as indices into the string arrays; 0 is both the default and what
     * onNothingSelected restores.
     */
    private var selectedGender = 0
    private var selectedStatus = 0

    private val infoViewModel: InfoViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return infoViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewReady() {
        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel::class.java)

        initDatePicker()
        initGender()
        initMaritalStatus()
    }

    private fun initDatePicker() {
        // Resets the remembered date to now each time the view is set up again.
        cal = Calendar.getInstance()
        dateSetListener =
            DatePickerDialog.OnDateSetListener {
                    _, year, monthOfYear, dayOfMonth ->
                cal[Calendar.YEAR] = year
                // monthOfYear is zero-based and Calendar.MONTH is too, so picking 5 March 2001
                // gives 2 here and formats as "2001-03-05".
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "yyyy-MM-dd"
                // A fixed locale keeps the formatted text from varying with the device locale.
                val sdf = SimpleDateFormat(myFormat, Locale.US)

                binding.etBirthdate.setText(sdf.format(cal.time))
                binding.tvBirthdateError.text = ""
            }
    }

    private fun initGender() {
        // The order of R.array.gender defines the integer sent as gender, since only the position
        // is kept.
        val spinAdapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, resources.getStringArray(R.array.gender))
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spGender.adapter = spinAdapter

        binding.spGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedGender = 0
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                binding.tvGenderError.text = ""
                // Clears the label before storing the position, so any earlier validation error
                // vanishes as soon as a choice is made.
                selectedGender = position
            }
        }
    }

    private fun initMaritalStatus() {
        // As with gender, the order of R.array.marital_status fixes the integer stored as status.
        val spinAdapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, resources.getStringArray(R.array.marital_status))
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spStatus.adapter = spinAdapter

        binding.spStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedStatus = 0
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                binding.tvStatusError.text = ""
                selectedStatus = position
            }
        }
    }

    override fun initClickListeners() {
        binding.imgCalender.setOnClickListener {
            // Opens at the date held in cal; the listener writes each pick back, so reopening
            // shows the previous choice.
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.MySpinnerDatePickerStyle, dateSetListener,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
            dialog.setTitle(getString(R.string.set_birthdate))
            // Caps selection at the current moment, so a future birthdate cannot be picked.
            dialog.datePicker.maxDate = Date().time
            dialog.show()
        }

        binding.btnNext.setOnClickListener {
            // Sends raw field text, so birthdate is an empty string if no date was picked; the
            // outcome arrives only through the observers below.
            infoViewModel.validateIdNumber(
                binding.etName.text.toString(),
                binding.etId.text.toString(),
                binding.etBirthdate.text.toString(),
                selectedGender,
                selectedStatus
            )
        }

        binding.etId.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the stale ID error until the next validation.
                binding.tvIdError.text = ""
            }
        })

        binding.etName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvNameError.text = ""
            }
        })
    }

    override fun setObservers() {
        // Each field observer follows one pattern: Success clears the label, Error goes through
        // onError and shows the resource message, and a null resource id sets the label text to
        // null.
        observe(this, infoViewModel.nameErrorStatus) { status ->
            when (status) {
                is Status.Success -> binding.tvNameError.text = ""
                is Status.Error -> onError(status) {
                    binding.tvNameError.text = status.messageResourceId?.let { getString(it) }
                }
                else -> {}
            }
        }

        observe(this, infoViewModel.idNumberErrorStatus) { status ->
            when (status) {
                is Status.Success -> binding.tvIdError.text = ""
                is Status.Error -> onError(status) {
                    binding.tvIdError.text = status.messageResourceId?.let { getString(it) }
                }
                else -> {}
            }
        }

        observe(this, infoViewModel.birthdayErrorStatus) { status ->
            when (status) {
                is Status.Success -> binding.tvBirthdateError.text = ""
                is Status.Error -> onError(status) {
                    binding.tvBirthdateError.text = status.messageResourceId?.let { getString(it) }
                }
                else -> {}
            }
        }

        observe(this, infoViewModel.genderErrorStatus) { status ->
            when (status) {
                is Status.Success -> binding.tvGenderError.text = ""
                is Status.Error -> onError(status) {
                    binding.tvGenderError.text = status.messageResourceId?.let { getString(it) }
                }
                else -> {}
            }
        }

        observe(this, infoViewModel.statusErrorStatus) { status ->
            when (status) {
                is Status.Success -> binding.tvStatusError.text = ""
                is Status.Error -> onError(status) {
                    binding.tvStatusError.text = status.messageResourceId?.let { getString(it) }
                }
                else -> {}
            }
        }

        observe(this, infoViewModel.idValidationStatus) { status ->
            when (status) {
                is Status.Loading -> showDialogLoading()

                is Status.Error -> onError(status) {
                    hideDialogLoading()
                    // Prefers the first server message listed under "identification_number" in the
                    // field-error map and falls back to the general message otherwise.
                    if (!status.errors.isNullOrEmpty() && status.errors?.containsKey("identification_number") == true) {
                        showErrorMsg(status.errors?.get("identification_number")?.get(0))
                    } else {
                        showErrorMsg(status.message)
                    }
                }

                is Status.Success -> {
                    hideDialogLoading()

                    // Reads the views again instead of reusing the values sent for validation, so
                    // edits made while the request was pending are what gets stored.
                    sharedViewModel?.accountInfo?.name = binding.etName.text.toString()
                    sharedViewModel?.accountInfo?.idNumber = binding.etId.text.toString()
                    // An empty birthdate is stored as null rather than as an empty string.
                    sharedViewModel?.accountInfo?.birthdate = binding.etBirthdate.text.toString().takeIf {
                        it.isNotEmpty()
                    }
                    sharedViewModel?.accountInfo?.gender = selectedGender
                    sharedViewModel?.accountInfo?.status = selectedStatus

                    // postValue delivers 1 to swipe's observers asynchronously on the main thread,
                    // after the fields above are already set.
                    sharedViewModel?.swipe?.postValue(1)
                }

                else -> {}
            }
        }
    }
}
