/*
 * Binds fragment_password and exposes thirteen typed child views. These are two password
 * EditTexts, each with an image, a label and an error text, plus two buttons, a
 * LinearLayoutCompat, a privacy-policy text and a checkbox. inflate creates the tree and calls
 * bind, which finds each child by id in the order listed and only then constructs the binding. The
 * first id not found aborts with a NullPointerException naming it, so no field of a returned
 * binding is null. No nested binding is involved, so each field is a plain view reference.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class FragmentPasswordBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final AppCompatButton btnPrev;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgRepassword;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppCompatCheckBox tvAccept;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvRepasswordError;

  @NonNull
  public final TextView tvRepasswordLabel;

  /**
   * Private and reached only from bind. All arguments are positional, so swapping two of the same
   * type, such as the two EditTexts or the two error TextViews, still compiles but crosses the
   * fields.
   */
  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateAccount, @NonNull AppCompatButton btnPrev,
      @NonNull EditText etPassword, @NonNull EditText etRepassword, @NonNull ImageView imgPassword,
      @NonNull ImageView imgRepassword, @NonNull LinearLayoutCompat llButtons,
      @NonNull TextView privacyPolicy, @NonNull AppCompatCheckBox tvAccept,
      @NonNull TextView tvPasswordError, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvRepasswordError, @NonNull TextView tvRepasswordLabel) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnPrev = btnPrev;
    this.etPassword = etPassword;
    this.etRepassword = etRepassword;
    this.imgPassword = imgPassword;
    this.imgRepassword = imgRepassword;
    this.llButtons = llButtons;
    this.privacyPolicy = privacyPolicy;
    this.tvAccept = tvAccept;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvRepasswordError = tvRepasswordError;
    this.tvRepasswordLabel = tvRepasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added with addView
    // afterwards, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order only decides which id is reported when several are absent; for example, if
      // both btn_prev and tv_accept are missing, btn_prev is named, because it is checked first.
      id = R.id.btn_create_account;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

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

      id = R.id.ll_buttons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      // Declared as AppCompatCheckBox, so a layout with a different view type under tv_accept
      // fails at runtime with ClassCastException rather than the missing-view message.
      AppCompatCheckBox tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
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

      id = R.id.tv_repassword_error;
      TextView tvRepasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvRepasswordError == null) {
        break missingId;
      }

      id = R.id.tv_repassword_label;
      TextView tvRepasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRepasswordLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, btnCreateAccount, btnPrev,
          etPassword, etRepassword, imgPassword, imgRepassword, llButtons, privacyPolicy, tvAccept,
          tvPasswordError, tvPasswordLabel, tvRepasswordError, tvRepasswordLabel);
    }
    // The resource name includes package and type, e.g. a missing tv_accept is reported as
    // "Missing required view with ID: sa.ixvanix.genome:id/tv_accept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
