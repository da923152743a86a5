/*
 * Inflates item_city and binds its check image and city text onto a ConstraintLayout root. inflate
 * leads to bind, which requires img_check and tv_city and throws naming the first one missing.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_city, one row of the region and city lists.
 */
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvCity;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the row's root then gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater's root argument supplies layout params; attaching waits for addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // id records the current lookup, so a missing img_check stops the search before tv_city and
    // the message names img_check.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException for a layout root that is not a ConstraintLayout.
      return new ItemCityBinding((ConstraintLayout) rootView, imgCheck, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
