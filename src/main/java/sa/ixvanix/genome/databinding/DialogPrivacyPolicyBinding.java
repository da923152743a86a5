/*
 * Inflates dialog_privacy_policy over a ConstraintLayout root and binds btn_confirm; inflate
 * passes through bind, which throws a NullPointerException naming btn_confirm if the layout lacks
 * it.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_privacy_policy; btnConfirm is its only action.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is left to addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means btn_confirm exists; the cast throws a
      // ClassCastException for a root that is not a ConstraintLayout.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnConfirm);
    }
    // id can only be btn_confirm here, as it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
