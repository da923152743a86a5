/*
 * Wraps an item_working_time row as a typed holder for a day and a time text view on a
 * ConstraintLayout root. The inflate overloads end in bind, which checks both children and throws
 * naming the first that is absent.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_working_time, one week day of WorkingTimesAdapter.
 */
public final class ItemWorkingTimeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  private ItemWorkingTimeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_working_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingTimeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that a break leaves the failing view's ID in place.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when tv_day and tv_time were both found.
      return new ItemWorkingTimeBinding((ConstraintLayout) rootView, tvDay, tvTime);
    }
    // For example, with tv_day present but no tv_time, id equals R.id.tv_time and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
