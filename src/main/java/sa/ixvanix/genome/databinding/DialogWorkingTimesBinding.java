/*
 * Binds the working-times dialog layout, whose root is a CardView, to typed fields for its finish
 * button, list, body text and title. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which looks
 * up each child by id and builds one instance whose fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class DialogWorkingTimesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child, so this field is set whenever bind succeeds.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogWorkingTimesBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnFinish,
      @NonNull CardView cardView, @NonNull RecyclerView rv, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardView = cardView;
    this.rv = rv;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkingTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkingTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left to the addView below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_working_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkingTimesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // Lookups run in field order, so if both btn_finish and rv were absent the exception would
      // name btn_finish, the first one reached.
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot break out of the block; a root of any other
      // class throws ClassCastException here, before rv is searched for.
      CardView cardView = (CardView) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWorkingTimesBinding((CardView) rootView, btnFinish, cardView, rv, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
