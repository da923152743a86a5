/*
 * Binds the forget-password layout's phone entry, country selector, send button, image and title
 * views to typed fields, following the same inflate-then-bind path as the edit-profile binding.
 * inflate expands R.layout.activity_forget_password, optionally adds it to a parent, and passes
 * the root to bind. bind resolves each ID in order before the private constructor stores the
 * results. A missing view stops bind with a NullPointerException naming that ID, so an existing
 * binding has every field set.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: this is looked up by R.id.cl_img under the root, while rootView is the
   * cast argument of bind.
   */
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayoutCompat llFlag;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final AppCompatSpinner spinnerFlag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitle;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImg, @NonNull EditText etPhone, @NonNull ImageView img,
      @NonNull LinearLayoutCompat llFlag, @NonNull AppCompatButton sendBtn,
      @NonNull AppCompatSpinner spinnerFlag, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountryCode, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.etPhone = etPhone;
    this.img = img;
    this.llFlag = llFlag;
    this.sendBtn = sendBtn;
    this.spinnerFlag = spinnerFlag;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stays detached and the caller attaches it
    // through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Stops at the first absent ID in this order. cl_img is checked first, so if both it and
      // tv_title were missing, the error would name cl_img.
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayoutCompat llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinner_flag;
      AppCompatSpinner spinnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed. A root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, clImg, etPhone, img,
          llFlag, sendBtn, spinnerFlag, toolbar, tvCountryCode, tvPhoneError, tvPhoneLabel,
          tvTitle);
    }
    // id still holds the failed lookup's ID, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
