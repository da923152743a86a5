/*
 * Gives typed access to the form views of the fragment_info layout, where each of five inputs is
 * paired with a label and an error TextView. Both inflate overloads inflate the layout without
 * attaching it, attach it by hand if asked, and hand the root to bind. bind looks up each required
 * ID in a fixed order and either builds the object through the private constructor or throws a
 * NullPointerException naming the first ID not found. The root must be a ConstraintLayout, because
 * bind casts it once all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgSpGender;

  @NonNull
  public final ImageView imgSpStatus;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spStatus;

  /**
   * Every input has both a label and an error TextView, and bind treats each one as required, so
   * removing an error view from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvBirthdateError;

  @NonNull
  public final TextView tvBirthdateLabel;

  @NonNull
  public final TextView tvGenderError;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvIdError;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvStatusError;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull EditText etBirthdate, @NonNull EditText etId, @NonNull EditText etName,
      @NonNull ImageView imgCalender, @NonNull ImageView imgSpGender,
      @NonNull ImageView imgSpStatus, @NonNull Spinner spGender, @NonNull Spinner spStatus,
      @NonNull TextView tvBirthdateError, @NonNull TextView tvBirthdateLabel,
      @NonNull TextView tvGenderError, @NonNull TextView tvGenderLabel, @NonNull TextView tvIdError,
      @NonNull TextView tvIdLabel, @NonNull TextView tvNameError, @NonNull TextView tvNameLabel,
      @NonNull TextView tvStatusError, @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBirthdate = etBirthdate;
    this.etId = etId;
    this.etName = etName;
    this.imgCalender = imgCalender;
    this.imgSpGender = imgSpGender;
    this.imgSpStatus = imgSpStatus;
    this.spGender = spGender;
    this.spStatus = spStatus;
    this.tvBirthdateError = tvBirthdateError;
    this.tvBirthdateLabel = tvBirthdateLabel;
    this.tvGenderError = tvGenderError;
    this.tvGenderLabel = tvGenderLabel;
    this.tvIdError = tvIdError;
    this.tvIdLabel = tvIdLabel;
    this.tvNameError = tvNameError;
    this.tvNameLabel = tvNameLabel;
    this.tvStatusError = tvStatusError;
    this.tvStatusLabel = tvStatusLabel;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, when non-null, is used only to
    // generate layout params for the root.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return FragmentInfoBinding.bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view that
      // was not found. If et_id and tv_name_error are both absent, et_id is reported because it is
      // checked earlier.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_birthdate;
      EditText etBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_calender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.img_sp_gender;
      ImageView imgSpGender = ViewBindings.findChildViewById(rootView, id);
      if (imgSpGender == null) {
        break missingId;
      }

      id = R.id.img_sp_status;
      ImageView imgSpStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSpStatus == null) {
        break missingId;
      }

      id = R.id.sp_gender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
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

      id = R.id.tv_gender_error;
      TextView tvGenderError = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_error;
      TextView tvIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdError == null) {
        break missingId;
      }

      id = R.id.tv_id_label;
      TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdLabel == null) {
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

      // The cast is the last step and throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentInfoBinding((ConstraintLayout) rootView, btnNext, etBirthdate, etId,
          etName, imgCalender, imgSpGender, imgSpStatus, spGender, spStatus, tvBirthdateError,
          tvBirthdateLabel, tvGenderError, tvGenderLabel, tvIdError, tvIdLabel, tvNameError,
          tvNameLabel, tvStatusError, tvStatusLabel);
    }
    // Converts the numeric ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as soon as bind runs, not when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
