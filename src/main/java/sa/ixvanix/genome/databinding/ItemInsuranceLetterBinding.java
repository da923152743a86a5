/*
 * Wraps an inflated item_insurance_letter tree so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each required
 * view once and either builds the binding or throws with the first absent ID's name.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_insurance_letter, one letter row with its download icon.
 */
public final class ItemInsuranceLetterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayoutCompat, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView tvDate;

  private ItemInsuranceLetterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView download, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.download = download;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater give the root layout params
    // from it, while the add below stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceLetterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemInsuranceLetterBinding((LinearLayoutCompat) rootView, download, tvDate);
    }
    // For example, if download is found but tv_date is not, id still holds R.id.tv_date here, so
    // the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
