/*
 * Inflates dialog_delete_account and binds its back and yes buttons and the cb_save_data checkbox
 * onto a CardView root. The inflate overloads feed bind, which resolves the three ids in order and
 * either constructs the binding or throws naming the first id it could not find.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_delete_account, the first delete-account question with its keep-data box.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatCheckBox cbSaveData;

  private DialogDeleteAccountBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnYes, @NonNull AppCompatCheckBox cbSaveData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnYes = btnYes;
    this.cbSaveData = cbSaveData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is added to any parent, and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind always receives the inflated layout root; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cb_save_data;
      AppCompatCheckBox cbSaveData = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveData == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the CardView cast fails with a
      // ClassCastException if the layout root has another type.
      return new DialogDeleteAccountBinding((CardView) rootView, btnBack, btnYes, cbSaveData);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
