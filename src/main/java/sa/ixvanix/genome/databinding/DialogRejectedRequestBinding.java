/*
 * Inflates dialog_rejected_request and binds its finish button and title text onto a CardView
 * root. Both inflate overloads end in bind, which checks btn_finish, then tv_title, and throws on
 * the first missing one, so a returned binding has both views.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_rejected_request.
 */
public final class DialogRejectedRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogRejectedRequestBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rejected_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectedRequestBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that failed: with
    // btn_finish missing, tv_title is skipped and the message names btn_finish.
    int id;
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRejectedRequestBinding((CardView) rootView, btnFinish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
