/*
 * Holds the fourteen child views of the appointment reservation form and its root, found by id.
 * inflate creates the view tree and hands it to bind. bind checks the fourteen ids one after
 * another, builds the binding only when every lookup succeeds, and otherwise throws with the name
 * of the first missing id. The public fields are final, so one binding always refers to the same
 * views.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_appointment_reservation. The name and phone views are shown to guests only.
 */
public final class ActivityAppointmentReservationBinding implements ViewBinding {
  /**
   * The root is private and typed as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayoutCompat llFlag;

  @NonNull
  public final AppCompatSpinner spinnerFlag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Takes the root first and then the fourteen views, in the same alphabetical order in which bind
   * looks them up.
   */
  private ActivityAppointmentReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull EditText etMessage, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull LinearLayoutCompat llFlag,
      @NonNull AppCompatSpinner spinnerFlag, @NonNull Toolbar toolbar, @NonNull TextView tvCounter,
      @NonNull TextView tvCountryCode, @NonNull TextView tvMessageError,
      @NonNull TextView tvNameError, @NonNull TextView tvNameLabel, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llFlag = llFlag;
    this.spinnerFlag = spinnerFlag;
    this.toolbar = toolbar;
    this.tvCounter = tvCounter;
    this.tvCountryCode = tvCountryCode;
    this.tvMessageError = tvMessageError;
    this.tvNameError = tvNameError;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the form's own root; with true it would be the
    // parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_appointment_reservation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind validates it, so a failed bind leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentReservationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // btn_send is checked first and tv_phone_label last; with et_name and tv_counter both
      // missing, the exception names et_name.
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      // A view with this id that is not a LinearLayoutCompat throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      LinearLayoutCompat llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.spinner_flag;
      // The same holds here: the id must resolve to an AppCompatSpinner, not a plain Spinner.
      AppCompatSpinner spinnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_message_error;
      TextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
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

      // Reached only after all fourteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ActivityAppointmentReservationBinding((ConstraintLayout) rootView, btnSend,
          etMessage, etName, etPhone, llFlag, spinnerFlag, toolbar, tvCounter, tvCountryCode,
          tvMessageError, tvNameError, tvNameLabel, tvPhoneError, tvPhoneLabel);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never see a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
