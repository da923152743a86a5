/*
 * Holds the nine views of the login layout: the ID and password inputs, the image next to the
 * password, the login button, two text links and three error texts. Creation goes through inflate,
 * which inflates the layout and passes the root to bind, or through bind directly on an existing
 * tree. bind checks every view in a fixed order and throws at the first absent one, so each public
 * field is non-null once an instance exists. Unlike the delete-account layout, there is a separate
 * tvLoginError beside the per-field error texts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final AppCompatButton loginBtn;

  @NonNull
  public final TextView tvForgetPasswordLabel;

  @NonNull
  public final TextView tvIdError;

  @NonNull
  public final TextView tvLoginError;

  @NonNull
  public final TextView tvPasswordError;

  /**
   * Private, so no instance can exist without bind's checks; the arguments follow the same order
   * as the lookups.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView createAccount,
      @NonNull EditText etId, @NonNull EditText etPassword, @NonNull ImageView imgPassword,
      @NonNull AppCompatButton loginBtn, @NonNull TextView tvForgetPasswordLabel,
      @NonNull TextView tvIdError, @NonNull TextView tvLoginError,
      @NonNull TextView tvPasswordError) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.etId = etId;
    this.etPassword = etPassword;
    this.imgPassword = imgPassword;
    this.loginBtn = loginBtn;
    this.tvForgetPasswordLabel = tvForgetPasswordLabel;
    this.tvIdError = tvIdError;
    this.tvLoginError = tvLoginError;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent when
   * it is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, which is what bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // create_account is checked first and tv_password_error last. If several views are missing,
    // only the first in this sequence is reported, for example create_account over login_btn.
    missingId: {
      id = R.id.create_account;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_label;
      TextView tvForgetPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_error;
      TextView tvIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdError == null) {
        break missingId;
      }

      id = R.id.tv_login_error;
      TextView tvLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast still requires the root to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, createAccount, etId, etPassword,
          imgPassword, loginBtn, tvForgetPasswordLabel, tvIdError, tvLoginError, tvPasswordError);
    }
    // id is left at the failed lookup, so the message names exactly one view, such as
    // package:id/login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
