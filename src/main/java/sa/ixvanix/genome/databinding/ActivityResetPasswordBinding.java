/*
 * Binds activity_reset_password to eight child views. These form two parallel sets, one for the
 * password and one for the repeated password, each with an EditText, an ImageView and an error
 * TextView, plus a send button and a toolbar. inflate builds the layout and calls bind. bind looks
 * up each view in a fixed order and passes them to the private constructor, throwing on the first
 * one that is missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_reset_password.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Layout root as cast in bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgRepassword;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvRepasswordError;

  /**
   * The alphabetical parameter order interleaves the two sets: etPassword then etRepassword,
   * imgPassword then imgRepassword. Each pair shares a type, so swapping two arguments compiles
   * silently and must be caught by hand.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etRepassword, @NonNull ImageView imgPassword,
      @NonNull ImageView imgRepassword, @NonNull AppCompatButton sendBtn, @NonNull Toolbar toolbar,
      @NonNull TextView tvPasswordError, @NonNull TextView tvRepasswordError) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etRepassword = etRepassword;
    this.imgPassword = imgPassword;
    this.imgRepassword = imgRepassword;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.tvPasswordError = tvPasswordError;
    this.tvRepasswordError = tvRepasswordError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent. Attaching
    // it by hand below keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // Lookups stop at the first absent view. If img_password and tv_password_error are both
    // missing, et_password and et_repassword are found and the message names img_password.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repassword;
      EditText etRepassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepassword == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_repassword;
      ImageView imgRepassword = ViewBindings.findChildViewById(rootView, id);
      if (imgRepassword == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_repassword_error;
      TextView tvRepasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvRepasswordError == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, etPassword, etRepassword,
          imgPassword, imgRepassword, sendBtn, toolbar, tvPasswordError, tvRepasswordError);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
