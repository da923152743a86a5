/*
 * Holds the delete-account layout's eight child views as final fields, so a screen can reach the
 * ID and password fields, their error texts, the image, the toolbar and the two buttons without
 * repeated lookups. inflate builds the view tree and hands its root to bind, and bind can also be
 * called directly on a tree that is already inflated. bind looks each view up in a fixed order and
 * either builds the binding or throws with the name of the first view it cannot find, so a
 * returned instance never holds a null field.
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
 * Binding for activity_delete_account: ID and password, each with its error line.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the view to put on screen; the child fields are
   * reached through this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdError;

  @NonNull
  public final TextView tvPasswordError;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSend, @NonNull EditText etId,
      @NonNull EditText etPassword, @NonNull ImageView imgPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvIdError, @NonNull TextView tvPasswordError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.etId = etId;
    this.etPassword = etPassword;
    this.imgPassword = imgPassword;
    this.toolbar = toolbar;
    this.tvIdError = tvIdError;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, and bind needs that
    // root. Passing parent still lets the root take layout params that suit it.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException even
   * after every lookup succeeds.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // The lookup order decides which ID is reported: if both btn_send and et_id are absent, the
    // error names btn_send.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_id_error;
      TextView tvIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdError == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, btnCancel, btnSend,
          etId, etPassword, imgPassword, toolbar, tvIdError, tvPasswordError);
    }
    // The label and this local are both called missingId, which Java allows because labels have
    // their own namespace. getResourceName turns the int into a readable name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
