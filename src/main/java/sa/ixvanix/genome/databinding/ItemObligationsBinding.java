/*
 * Wraps an item_obligations row in a typed holder for four text views and one image view. The
 * inflate overloads create the tree and hand it to bind, which looks up all five children in a
 * fixed order and stops at the first that is absent. A successful bind returns one object whose
 * fields point into that single view tree.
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
 * Binding for item_obligations, one signed obligation row.
 */
public final class ItemObligationsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * An ImageView, unlike the four text fields, and the last view bind looks up.
   */
  @NonNull
  public final ImageView type;

  private ItemObligationsBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvType,
      @NonNull ImageView type) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObligationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObligationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_obligations, parent, false);
    // The view is added before bind runs, so if bind throws, the parent keeps the new child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObligationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order tv_date, tv_name, tv_status, tv_type, type; when several are absent
    // only the first in that order is reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All five children were found, so every field of the new binding is non-null.
      return new ItemObligationsBinding((LinearLayoutCompat) rootView, tvDate, tvName, tvStatus,
          tvType, type);
    }
    // For example, with tv_date and tv_name present but tv_status and type both absent, id holds
    // R.id.tv_status and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
