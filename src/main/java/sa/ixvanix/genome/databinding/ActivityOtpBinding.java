/*
 * Binds the activity_otp layout to thirteen typed child views, so callers reach them without doing
 * their own id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also wrap a root that was inflated elsewhere. It finds every required child by id and
 * hands them to the private constructor, so a binding exists only when every view was found.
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
 * Binding for activity_otp: four one-digit boxes, the resend link with its countdown, and the
 * header views that delete-account mode rewrites.
 */
public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Layout root as cast in bind. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final EditText etSmsFour;

  @NonNull
  public final EditText etSmsOne;

  @NonNull
  public final EditText etSmsThree;

  @NonNull
  public final EditText etSmsTwo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResendBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the ids, not the visual order of the boxes, so
   * etSmsFour comes before etSmsOne. bind passes arguments by position, and all four are EditText,
   * so a swap would still compile.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSend,
      @NonNull EditText etSmsFour, @NonNull EditText etSmsOne, @NonNull EditText etSmsThree,
      @NonNull EditText etSmsTwo, @NonNull ImageView img, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvBody, @NonNull TextView tvCounter,
      @NonNull TextView tvError, @NonNull TextView tvResendBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etSmsFour = etSmsFour;
    this.etSmsOne = etSmsOne;
    this.etSmsThree = etSmsThree;
    this.etSmsTwo = etSmsTwo;
    this.img = img;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvCounter = tvCounter;
    this.tvError = tvError;
    this.tvResendBtn = tvResendBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself rather than
    // the parent. parent only supplies layout params, and the manual addView below attaches it
    // without losing that root.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in this fixed order and stop at the first failure. For example, if tv_counter
    // and tv_title are both absent, the nine earlier lookups succeed, the exception names
    // tv_counter, and tv_title is never checked.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_sms_four;
      EditText etSmsFour = ViewBindings.findChildViewById(rootView, id);
      if (etSmsFour == null) {
        break missingId;
      }

      id = R.id.et_sms_one;
      EditText etSmsOne = ViewBindings.findChildViewById(rootView, id);
      if (etSmsOne == null) {
        break missingId;
      }

      id = R.id.et_sms_three;
      EditText etSmsThree = ViewBindings.findChildViewById(rootView, id);
      if (etSmsThree == null) {
        break missingId;
      }

      id = R.id.et_sms_two;
      EditText etSmsTwo = ViewBindings.findChildViewById(rootView, id);
      if (etSmsTwo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_resend_btn;
      TextView tvResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvResendBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOtpBinding((ConstraintLayout) rootView, btnSend, etSmsFour, etSmsOne,
          etSmsThree, etSmsTwo, img, title, toolbar, tvBody, tvCounter, tvError, tvResendBtn,
          tvTitle);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name such as
    // one ending in id/tv_counter instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
