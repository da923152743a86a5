/*
 * Holds the views of the obligations list layout: a list, its pull-to-refresh wrapper, an
 * empty-state text, a toolbar and an included retry block. inflate inflates the layout and passes
 * its root to bind, which can also be used on a tree that is already inflated. bind finds the
 * views in a fixed order, builds the retry block's own binding, and either returns the full
 * binding or throws with the resource name of the first missing view.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_obligations. llRetry is a nested binding for an included layout, not a plain
 * view.
 */
public final class ActivityObligationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its inner views are reached through this binding's fields, not through findViewById on the
   * root.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final AppCompatTextView noCommitments;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once every view and the nested binding have been resolved.
   */
  private ActivityObligationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull AppCompatTextView noCommitments,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.noCommitments = noCommitments;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObligationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObligationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root that bind expects; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_obligations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObligationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_retry;
      // Only its presence is checked here; the typed lookups for its contents happen in the nested
      // binding.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The included root is wrapped in LayoutTryAgainSmallBinding before the remaining lookups,
      // so the nested binding is built ahead of no_commitments.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_commitments;
      AppCompatTextView noCommitments = ViewBindings.findChildViewById(rootView, id);
      if (noCommitments == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityObligationsBinding((ConstraintLayout) rootView, binding_llRetry,
          noCommitments, rv, swipeToRefresh, toolbar);
    }
    // Reached only through a break, with id set to the missing view, for example
    // package:id/no_commitments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
