/*
 * Holds the root, login button and toolbar of the reset-password confirmation screen. inflate
 * builds the tree and hands it to bind, which finds both views by id and throws, naming the first
 * one that is absent.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_confirmed_reset_password.
 */
public final class ActivityConfirmedResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind creates instances only after both views were found.
   */
  private ActivityConfirmedResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmedResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmedResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attaching is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_confirmed_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmedResetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // btn_login is checked before toolbar, so if both are missing the error names btn_login.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new ActivityConfirmedResetPasswordBinding((ConstraintLayout) rootView, btnLogin,
          toolbar);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
