/*
 * Holds typed references to the edit-profile screen's buttons, text fields, spinners, images and
 * label views so that callers reach them without looking them up again. An inflate call expands
 * R.layout.activity_edit_profile, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each ID under that root in a fixed order and passes the results to the private
 * constructor. If any view is absent, bind throws before an object exists, so a built binding
 * never holds a null field. The references are set once and stay tied to that one inflated view
 * tree.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.ixvanix.genome.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to ConstraintLayout, so the
   * layout's root must be that class or bind throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: callers read the view straight from the field, and the reference cannot be
   * replaced, though the view's own state can change.
   */
  @NonNull
  public final AppCompatButton btnChange;

  /**
   * Typed as a LinearLayoutCompat container rather than a button like btnDelete1, so only View and
   * ViewGroup methods apply to it.
   */
  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final AppCompatButton btnDelete1;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final AppCompatImageView imgDeleteProfile;

  @NonNull
  public final AppCompatImageView imgEditProfile;

  @NonNull
  public final ImageView imgPassword;

  /**
   * Typed as the third-party CircleImageView, so the view under R.id.img_profile must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgSpArea;

  @NonNull
  public final ImageView imgSpCity;

  @NonNull
  public final ImageView imgSpStatus;

  @NonNull
  public final LinearLayoutCompat llFlag;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spStatus;

  /**
   * Declared as AppCompatSpinner while spArea, spCity and spStatus are plain Spinner. Each lookup
   * is checked against its own declared type only.
   */
  @NonNull
  public final AppCompatSpinner spinnerFlag;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaLabel;

  @NonNull
  public final TextView tvBirthdateError;

  @NonNull
  public final TextView tvBirthdateLabel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityError;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvStatusError;

  @NonNull
  public final TextView tvStatusLabel;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChange, @NonNull LinearLayoutCompat btnDelete,
      @NonNull AppCompatButton btnDelete1, @NonNull AppCompatButton doneBtn,
      @NonNull EditText etAddress, @NonNull EditText etBirthdate, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView imgCalender,
      @NonNull AppCompatImageView imgDeleteProfile, @NonNull AppCompatImageView imgEditProfile,
      @NonNull ImageView imgPassword, @NonNull CircleImageView imgProfile,
      @NonNull ImageView imgSpArea, @NonNull ImageView imgSpCity, @NonNull ImageView imgSpStatus,
      @NonNull LinearLayoutCompat llFlag, @NonNull Spinner spArea, @NonNull Spinner spCity,
      @NonNull Spinner spStatus, @NonNull AppCompatSpinner spinnerFlag, @NonNull NestedScrollView sv,
      @NonNull Toolbar toolbar, @NonNull TextView tv, @NonNull TextView tvAddressError,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvArea, @NonNull TextView tvAreaLabel,
      @NonNull TextView tvBirthdateError, @NonNull TextView tvBirthdateLabel,
      @NonNull TextView tvCity, @NonNull TextView tvCityError, @NonNull TextView tvCityLabel,
      @NonNull TextView tvCountryCode, @NonNull TextView tvEmailError, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvPasswordError, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvPhoneError, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvStatusError, @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnDelete = btnDelete;
    this.btnDelete1 = btnDelete1;
    this.doneBtn = doneBtn;
    this.etAddress = etAddress;
    this.etBirthdate = etBirthdate;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgCalender = imgCalender;
    this.imgDeleteProfile = imgDeleteProfile;
    this.imgEditProfile = imgEditProfile;
    this.imgPassword = imgPassword;
    this.imgProfile = imgProfile;
    this.imgSpArea = imgSpArea;
    this.imgSpCity = imgSpCity;
    this.imgSpStatus = imgSpStatus;
    this.llFlag = llFlag;
    this.spArea = spArea;
    this.spCity = spCity;
    this.spStatus = spStatus;
    this.spinnerFlag = spinnerFlag;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvAddressError = tvAddressError;
    this.tvAddressLabel = tvAddressLabel;
    this.tvArea = tvArea;
    this.tvAreaLabel = tvAreaLabel;
    this.tvBirthdateError = tvBirthdateError;
    this.tvBirthdateLabel = tvBirthdateLabel;
    this.tvCity = tvCity;
    this.tvCityError = tvCityError;
    this.tvCityLabel = tvCityLabel;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailError = tvEmailError;
    this.tvEmailLabel = tvEmailLabel;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvStatusError = tvStatusError;
    this.tvStatusLabel = tvStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters from XML are not resolved
    // against any container until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent only supplies layout parameters
    // here, and the view is added by hand below, so inflate returns the layout's own root instead
    // of parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing ID throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so only one ID is ever reported.
      // For example, if et_email and tv_status_label were both absent, the message would name
      // et_email.
      id = R.id.btn_change;
      // findChildViewById is generic, and its result is cast to the local's declared type on
      // assignment. A view of another class under this ID therefore throws ClassCastException
      // instead of the missing-view error.
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        // The break skips every later lookup and the constructor call, and jumps straight to the
        // error path below with id still set to this view's ID.
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_1;
      AppCompatButton btnDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete1 == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_birthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_calender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.img_delete_profile;
      // AppCompatImageView here, but plain ImageView for img_calender and img_password. The layout
      // must use the matching classes or the assignment fails.
      AppCompatImageView imgDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteProfile == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      AppCompatImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_sp_area;
      ImageView imgSpArea = ViewBindings.findChildViewById(rootView, id);
      if (imgSpArea == null) {
        break missingId;
      }

      id = R.id.img_sp_city;
      ImageView imgSpCity = ViewBindings.findChildViewById(rootView, id);
      if (imgSpCity == null) {
        break missingId;
      }

      id = R.id.img_sp_status;
      ImageView imgSpStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSpStatus == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayoutCompat llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.sp_area;
      Spinner spArea = ViewBindings.findChildViewById(rootView, id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.sp_city;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.spinner_flag;
      AppCompatSpinner spinnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFlag == null) {
        break missingId;
      }

      id = R.id.sv;
      // The scroll container is also a bound child, distinct from rootView, so it must sit under
      // the root with this ID.
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so a layout that declares the platform
      // android.widget.Toolbar under this ID would fail the cast here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      // findViewById-style lookups return the first match, so if R.id.tv appears more than once
      // under rootView, this field gets whichever one is found first.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_label;
      TextView tvAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_birthdate_error;
      TextView tvBirthdateError = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdateError == null) {
        break missingId;
      }

      id = R.id.tv_birthdate_label;
      TextView tvBirthdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdateLabel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_error;
      TextView tvCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvCityError == null) {
        break missingId;
      }

      id = R.id.tv_city_label;
      TextView tvCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_error;
      TextView tvStatusError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusError == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      // Reached only when all lookups have returned views. The root cast is the last check, and
      // the locals must stay in the constructor's parameter order if a view is added or removed.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnChange, btnDelete,
          btnDelete1, doneBtn, etAddress, etBirthdate, etEmail, etPassword, etPhone, imgCalender,
          imgDeleteProfile, imgEditProfile, imgPassword, imgProfile, imgSpArea, imgSpCity,
          imgSpStatus, llFlag, spArea, spCity, spStatus, spinnerFlag, sv, toolbar, tv,
          tvAddressError, tvAddressLabel, tvArea, tvAreaLabel, tvBirthdateError, tvBirthdateLabel,
          tvCity, tvCityError, tvCityLabel, tvCountryCode, tvEmailError, tvEmailLabel,
          tvPasswordError, tvPasswordLabel, tvPhoneError, tvPhoneLabel, tvStatusError,
          tvStatusLabel);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing btn_change
    // reports "sa.ixvanix.genome:id/btn_change".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not a custom
    // exception type. No partial binding is returned and nothing is retried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
