/*
 * Turns an item_obligation view tree into a typed holder for its title and paragraphs text views.
 * inflate builds the tree and may attach it, then delegates to bind, which checks both children
 * and throws if either is absent.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_obligation, one obligation section of ObligationAdapter.
 */
public final class ItemObligationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvParagraphs;

  @NonNull
  public final TextView tvTitle;

  private ItemObligationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvParagraphs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvParagraphs = tvParagraphs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static ItemObligationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObligationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the parent, when given, only supplies
    // layout params, and the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_obligation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObligationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a null result breaks out of the block with exactly
    // the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_paragraphs;
      TextView tvParagraphs = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraphs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new ItemObligationBinding((LinearLayoutCompat) rootView, tvParagraphs, tvTitle);
    }
    // getResourceName turns the int ID into its full resource name, for example tv_title's when
    // tv_paragraphs was found but tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
