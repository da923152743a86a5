/*
 * Wraps an item_past_appointment row as a typed holder for a record button and four text views on
 * a ConstraintLayout root. Inflating funnels into bind, which resolves each child in turn and
 * fails fast on the first one missing. Callers keep the binding and reuse its fields instead of
 * searching the tree again.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_past_appointment, one appointment row; the root takes the row click.
 */
public final class ItemPastAppointmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout missing both this button and any text view reports
   * show_record.
   */
  @NonNull
  public final AppCompatButton showRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ItemPastAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton showRecord, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.showRecord = showRecord;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added right after, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_past_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastAppointmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // ViewBindings.findChildViewById returns the view already cast to the declared type, so a
    // child with the right ID but a different class fails with ClassCastException rather than
    // reaching the null check.
    missingId: {
      id = R.id.show_record;
      AppCompatButton showRecord = ViewBindings.findChildViewById(rootView, id);
      if (showRecord == null) {
        break missingId;
      }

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

      // Only reachable once all five lookups returned views.
      return new ItemPastAppointmentBinding((ConstraintLayout) rootView, showRecord, tvDate,
          tvName, tvStatus, tvType);
    }
    // id still names the lookup that broke out; e.g. a layout lacking only tv_type yields
    // tv_type's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
