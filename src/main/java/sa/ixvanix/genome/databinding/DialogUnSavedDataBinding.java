/*
 * Inflates dialog_un_saved_data and binds its back and yes buttons onto a CardView root. inflate
 * passes the view to bind, which resolves the ids in order and throws a NullPointerException for
 * the first absent one; only bind constructs instances.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_un_saved_data, the leave-without-saving question.
 */
public final class DialogUnSavedDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnYes;

  private DialogUnSavedDataBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnYes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnSavedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnSavedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and calling it with a null parent while
    // attachToParent is true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_un_saved_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnSavedDataBinding bind(@NonNull View rootView) {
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

      // Reached only with both buttons found; a root other than a CardView throws a
      // ClassCastException on this cast.
      return new DialogUnSavedDataBinding((CardView) rootView, btnBack, btnYes);
    }
    // With btn_back present and btn_yes absent, id still holds btn_yes and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
