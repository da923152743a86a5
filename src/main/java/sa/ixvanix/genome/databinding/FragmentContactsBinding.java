/*
 * Binds the contacts form layout to typed fields. These cover its navigation buttons, email and
 * phone inputs, flag spinner, area spinner and city text, plus the label and error texts beside
 * them. The inflate overloads create the view tree and delegate to bind. Bind resolves twenty-one
 * children by id, in the order the fields are declared, and throws for the first one absent. On
 * success one instance with no setters holds them, so each field keeps the view found at bind
 * time.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrev;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgSpArea;

  @NonNull
  public final ImageView imgTCity;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final LinearLayoutCompat llFlag;

  /**
   * Typed as the framework Spinner, while spinnerFlag below is an AppCompatSpinner. Each lookup
   * casts to its own field's type, so the widget class in the layout has to match the field or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Spinner spArea;

  @NonNull
  public final AppCompatSpinner spinnerFlag;

  /**
   * tCity and tvCity are separate fields for the separate ids t_city and tv_city, each looked up
   * on its own.
   */
  @NonNull
  public final TextView tCity;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaLabel;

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
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Every argument is stored as given. The constructor is private, and bind is its only caller;
   * bind passes the root first and then the children in declaration order.
   */
  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrev, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull ImageView imgSpArea, @NonNull ImageView imgTCity,
      @NonNull LinearLayoutCompat llButtons, @NonNull LinearLayoutCompat llFlag,
      @NonNull Spinner spArea, @NonNull AppCompatSpinner spinnerFlag, @NonNull TextView tCity,
      @NonNull TextView tvArea, @NonNull TextView tvAreaLabel, @NonNull TextView tvCity,
      @NonNull TextView tvCityError, @NonNull TextView tvCityLabel, @NonNull TextView tvCountryCode,
      @NonNull TextView tvEmailError, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvPhoneError, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.imgSpArea = imgSpArea;
    this.imgTCity = imgTCity;
    this.llButtons = llButtons;
    this.llFlag = llFlag;
    this.spArea = spArea;
    this.spinnerFlag = spinnerFlag;
    this.tCity = tCity;
    this.tvArea = tvArea;
    this.tvAreaLabel = tvAreaLabel;
    this.tvCity = tvCity;
    this.tvCityError = tvCityError;
    this.tvCityLabel = tvCityLabel;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailError = tvEmailError;
    this.tvEmailLabel = tvEmailLabel;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  /**
   * Returns the ConstraintLayout that bind received, whether it came from inflate or directly from
   * the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. Attachment is left to addView below,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds the expected ids, such as a view inflated elsewhere; nothing in
   * this method inflates or attaches views.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // Order decides the report: if et_email and et_phone are both missing, the break here names
      // et_email and et_phone is never looked up.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_sp_area;
      ImageView imgSpArea = ViewBindings.findChildViewById(rootView, id);
      if (imgSpArea == null) {
        break missingId;
      }

      id = R.id.img_t_city;
      ImageView imgTCity = ViewBindings.findChildViewById(rootView, id);
      if (imgTCity == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      id = R.id.spinner_flag;
      // A plain Spinner under spinner_flag would fail this cast with ClassCastException, since
      // AppCompatSpinner is a subclass of Spinner and not the reverse.
      AppCompatSpinner spinnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFlag == null) {
        break missingId;
      }

      id = R.id.t_city;
      TextView tCity = ViewBindings.findChildViewById(rootView, id);
      if (tCity == null) {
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

      // Reached only after all twenty-one lookups succeed. The root cast is the last check, so a
      // root that is not a ConstraintLayout fails with ClassCastException only after every child
      // was found.
      return new FragmentContactsBinding((ConstraintLayout) rootView, btnNext, btnPrev, etEmail,
          etPhone, imgSpArea, imgTCity, llButtons, llFlag, spArea, spinnerFlag, tCity, tvArea,
          tvAreaLabel, tvCity, tvCityError, tvCityLabel, tvCountryCode, tvEmailError, tvEmailLabel,
          tvPhoneError, tvPhoneLabel);
    }
    // Example: if tv_phone_label alone is absent, every earlier lookup succeeds and id ends as
    // R.id.tv_phone_label. The message then names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
