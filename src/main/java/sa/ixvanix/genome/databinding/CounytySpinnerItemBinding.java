/*
 * Binds counyty_spinner_item, whose root is a LinearLayoutCompat rather than a ConstraintLayout,
 * to an ImageView imgFlag and a TextView tvName. inflate builds the layout and calls bind. bind
 * checks for both children, img_flag first, before the private constructor stores them.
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
 * Binding for counyty_spinner_item, one row of the country spinner: flag and code.
 */
public final class CounytySpinnerItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvName;

  private CounytySpinnerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CounytySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounytySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row root rather than the parent. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.counyty_spinner_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounytySpinnerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // If both children are absent, the message names img_flag, because tv_name is never looked up.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CounytySpinnerItemBinding((LinearLayoutCompat) rootView, imgFlag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
