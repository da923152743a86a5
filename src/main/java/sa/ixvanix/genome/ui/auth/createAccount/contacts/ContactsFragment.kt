/*
 * Drives the contact-details step of account creation: country, phone, email, region and city. The
 * flag spinner sets the country code and dial code, the region spinner sets `selectedRegion`, and
 * `CitiesDialog` returns the city id through `onSelected` and the view model's `selectedCity`
 * LiveData. Pressing Next hands the raw inputs to `ContactsViewModel.validatePhone`, which answers
 * through status LiveData observed in `setObservers`. On success the fragment writes phone, email
 * and city into the activity-scoped `CreateAccountSharedViewModel` and posts 2 to its `swipe`,
 * while Previous posts 0.
 */
package sa.ixvanix.genome.ui.auth.createAccount.contacts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.CityItem
import sa.ixvanix.genome.data.remote.entities.RegionItem
import sa.ixvanix.genome.databinding.FragmentContactsBinding
import sa.ixvanix.genome.ui.auth.createAccount.CreateAccountSharedViewModel
import sa.ixvanix.genome.ui.guest.appointmentReservation.CustomDropDownAdapter
import sa.ixvanix.genome.ui.main.home.actions.testSampling.dialogs.cities.OnCitySelected
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.getAllCountries
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.toInternationalPhone

class ContactsFragment : BaseFragment(), OnCitySelected {

  private val contactsViewModel: ContactsViewModel by viewModel()
  override fun getViewModel(): BaseViewModel = contactsViewModel

  private var _binding: FragmentContactsBinding? = null
  /**
   * Non-null only between `onCreateView` and `onDestroyView`, so any access outside that window
   * throws.
   */
  val binding get() = _binding!!
  /**
   * An empty string means no region chosen, which blocks the city dialog.
   */
  private var selectedRegion = ""
  private var selectedCity = ""
  /**
   * Stays null until the first regions response, and the `tvArea` click uses that to fetch only
   * once.
   */
  private var regions: ArrayList<RegionItem>? = null
  // shared view model between all components between this fragment and it's parents
  private var sharedViewModel: CreateAccountSharedViewModel? = null
  /**
   * Both codes are null until the flag spinner reports a selection, and validation then receives
   * empty strings.
   */
  private var country_code_st: String? = null
  private var country_dial_code_st: String? = null
  /**
   * Kept so `onSelected` can dismiss the dialog after a city is picked.
   */
  private var cityDialog: CitiesDialog? = null
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentContactsBinding.inflate(
      inflater,
      container,
      false
    )
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewReady() {
    // Scoping to the activity gives every step the same shared instance, so data written here is
    // visible to the other steps.
    sharedViewModel =
      ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel::class.java)
    initFlagsList()
  }

  private fun initFlagsList() {
    val listCountry = getAllCountries(requireContext())
    val listAdapter = CustomDropDownAdapter(listCountry)
    binding.spinnerFlag.adapter = listAdapter
    // A fixed index preselects a default country. The listener below also fires for this initial
    // selection, so the codes are filled before any user action.
    binding.spinnerFlag.setSelection(192)
    binding.spinnerFlag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
        country_code_st = listAdapter.getItem(position).code
        country_dial_code_st = listAdapter.getItem(position).dialCode
        // Any typed number is cleared because it was entered for the previous country's dial code.
        binding.etPhone.text.clear()
        binding.tvCountryCode.text = country_dial_code_st
      }

      override fun onNothingSelected(p0: AdapterView<*>?) {

      }

    }
  }


  override fun initClickListeners() {
    binding.tvArea.setOnClickListener {
      // This label only triggers the first fetch, while the arrow icon below refetches on every
      // tap.
      if (regions == null) {
        contactsViewModel.getRegions()
      }
    }
    binding.imgSpArea.setOnClickListener {
      contactsViewModel.getRegions()
    }
    binding.tCity.setOnClickListener {
      // Cities depend on the region, so the dialog opens only after a region id exists.
      if (selectedRegion.isEmpty()) {
        showErrorMsg(getString(R.string.select_region_first))
      } else {
        cityDialog = CitiesDialog.newInstance(this, selectedRegion, selectedCity)
        cityDialog?.show(childFragmentManager, CitiesDialog.toString())
      }
    }
    binding.etPhone.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }


      // Clears the phone error on every edit, aligns an empty field to the end and typed text to
      // the start, and re-shows the current dial code.
      override fun afterTextChanged(s: Editable?) {
        binding.tvPhoneError.text = ""
        if (s.isNullOrEmpty()) {
          binding.etPhone.gravity = Gravity.END
        } else {
          binding.etPhone.gravity = Gravity.START
          binding.tvCountryCode.text = country_dial_code_st
        }
      }

    })
    binding.etEmail.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }


      override fun afterTextChanged(s: Editable?) {
        binding.tvEmailError.text = ""

      }

    })
    binding.btnNext.setOnClickListener {
      // Only raw text and codes are passed here. The result arrives through `validatePhoneStatus`
      // and the per-field error LiveData observed below.
      contactsViewModel.validatePhone(
        requireContext(),
        binding.etPhone.text.toString(),
        country_code_st ?: "",
        country_dial_code_st ?: "",
        binding.etEmail.text.toString(),
        selectedCity
      )

    }
    binding.btnPrev.setOnClickListener {
      // Posting 0 to the shared `swipe` value sends the flow back to the first step.
      sharedViewModel?.swipe?.postValue(0)
    }
  }

  override fun setObservers() {

    observe(contactsViewModel.validatePhoneStatus) {
      when (it) {
        is Status.Loading -> {
          showDialogLoading()
        }
        is Status.Success -> {
          hideDialogLoading()

          // The stored phone is the number that was validated, in international form. For example,
          // "SA" and "0551234567" give "+966551234567".
          sharedViewModel?.accountInfo?.phone =
            binding.etPhone.text.toString().toInternationalPhone(requireContext(), country_code_st ?: "")
          // A blank email is stored as null rather than an empty string.
          sharedViewModel?.accountInfo?.email =
            if (binding.etEmail.text.isNullOrEmpty()) null else binding.etEmail.text.toString()
          sharedViewModel?.accountInfo?.cityId =selectedCity
          sharedViewModel?.swipe?.postValue(2)

        }
        is Status.Error -> onError(it) {
          hideDialogLoading()
          // A server error with a `phone_number` field shows that field's first message, and any
          // other error shows the general message.
          if (it.errors != null && it.errors.isNotEmpty() && it.errors.containsKey("phone_number"))
            showErrorMsg(
              it.errors["phone_number"]?.get(
                0
              )
            )
          else showErrorMsg(it.message)

        }
      }
    }
    observe(contactsViewModel.regionsStatus) {
      when (it) {
        is Status.Success -> {
          hideDialogLoading()
          // The unchecked cast assumes the success payload of this stream is a region list
          // response.
          initRegions(it.data as BaseResponse<ArrayList<RegionItem>>)
        }
        is Status.Loading -> {
          showDialogLoading()
        }
        is Status.Error -> onError(it) {
          hideDialogLoading()
          showErrorMsg(it.message)
        }

      }
    }
    // City ids posted by `onSelected` come back here, so the `selectedCity` field is updated
    // asynchronously on the main thread and the city error is cleared.
    observe(contactsViewModel.selectedCity) {
      when (it) {
        is Status.Success -> {
          selectedCity= it.data as String
          binding.tvCityError.text=""
        }
        is Status.Error -> onError(it) {

        }
      }
    }
    // The email, city and phone error streams each map a message resource id to its field's error
    // text, and a success clears that text.
    observe(contactsViewModel.emailErrorStatus) {
      when (it) {
        is Status.Success -> {
          binding.tvEmailError.text = ""
        }
        is Status.Error -> onError(it) {
          binding.tvEmailError.text = it.messageResourceId?.let { it1 -> getString(it1) }
        }
      }
    }
    observe(contactsViewModel.cityErrorStatus) {
      when (it) {
        is Status.Success -> {
          binding.tvCityError.text = ""

        }
        is Status.Error -> onError(it) {
          binding.tvCityError.text = it.messageResourceId?.let { it1 -> getString(it1) }

        }

      }
    }
    observe(contactsViewModel.phoneErrorStatus) {
      when (it) {
        is Status.Success -> {
          binding.tvPhoneError.text = ""
        }
        is Status.Error -> onError(it) {
          binding.tvPhoneError.text = it.messageResourceId?.let { it1 -> getString(it1) }
        }
      }
    }
  }

  private fun initRegions(regionsList: BaseResponse<ArrayList<RegionItem>>) {
    // Once regions are loaded, the label is hidden and the spinner takes its place.
    binding.tvArea.hideView()
    regions = regionsList.data
    // A fresh region list invalidates any earlier city choice.
    selectedCity = ""
    val dataAdapter = ArrayAdapter(
      requireContext(),
      R.layout.simple_spinner_item,

      regionsList.data!!
    )
    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_item)
    binding.spArea.adapter = dataAdapter
    binding.spArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        // Spinner positions match list indexes, so the chosen position maps straight to its region
        // id.
        selectedRegion = regionsList.data!![position].id
        // The city is cleared because the new region has its own cities.
        selectedCity = ""
        binding.tvCity.text = ""
      }

      override fun onNothingSelected(p0: AdapterView<*>?) {
      }

    }
    // Opens the dropdown immediately so the tap that requested the regions ends with a choice on
    // screen.
    binding.spArea.performClick()
  }


  override fun onSelected(item: CityItem) {
    // The id goes through the view model instead of straight into `selectedCity`, so it reaches
    // the fragment by the same observer path as other city updates.
    this.contactsViewModel.selectedCity.postValue(Status.Success(item.id))
    binding.tvCity.text = item.name
    cityDialog?.dismiss()
  }
}
