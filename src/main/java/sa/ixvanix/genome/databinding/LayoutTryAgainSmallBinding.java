/*
 * Wraps layout_try_again_small, whose single required view is the root itself, so bind performs no
 * child lookups. The inflate overloads create the tree and hand it to bind.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import sa.ixvanix.genome.R;

/**
 * Binding for layout_try_again_small, whose root (ll_retry) is the retry control.
 */
public final class LayoutTryAgainSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; it is exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final LinearLayoutCompat llRetry;

  private LayoutTryAgainSmallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTryAgainSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTryAgainSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_try_again_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTryAgainSmallBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null argument is rejected here with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No search is needed because the root is the retry view; the cast fails with
    // ClassCastException if the layout root is not a LinearLayoutCompat.
    LinearLayoutCompat llRetry = (LinearLayoutCompat) rootView;
    return new LayoutTryAgainSmallBinding((LinearLayoutCompat) rootView, llRetry);
  }
}
