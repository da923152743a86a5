/*
 * Wraps an item_report row as a typed holder for a delete icon, a type icon and two text views.
 * Inflation leads into bind, which looks up the four children in turn and throws at the first one
 * missing, so a returned binding has all fields set.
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
 * Binding for item_report, one report row with its delete icon.
 */
public final class ItemReportBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out, and bind requires a LinearLayoutCompat root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView type;

  private ItemReportBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView delete,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull ImageView type) {
    this.rootView = rootView;
    this.delete = delete;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params; attaching with attachToParent true happens
    // next and needs parent non-null.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Checks run delete, tv_date, tv_name, type; only the first missing view is reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached once all four views were found.
      return new ItemReportBinding((LinearLayoutCompat) rootView, delete, tvDate, tvName, type);
    }
    // For example, with delete and tv_date present but tv_name absent, id holds R.id.tv_name and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
