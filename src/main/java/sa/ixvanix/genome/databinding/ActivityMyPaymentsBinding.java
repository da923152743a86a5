/*
 * Holds the views of the payments list layout: a list, its pull-to-refresh wrapper, an empty-state
 * text, a toolbar and an included retry block. inflate inflates the layout and hands its root to
 * bind. bind looks up each view in order, wraps the included retry layout in its own binding, and
 * throws with the name of the first view it cannot find. Once built, every field is non-null.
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
 * Binding for activity_my_payments, the same shape as the reports list without the upload button.
 */
public final class ActivityMyPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included retry layout, so its inner views are reached through
   * llRetry's own fields.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final AppCompatTextView noReports;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the one caller and has already resolved the nested retry binding.
   */
  private ActivityMyPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull AppCompatTextView noReports,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.noReports = noReports;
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
  public static ActivityMyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attaching is not left to the inflater; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPaymentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ll_retry;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // does the typed work.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The included layout's root is passed to LayoutTryAgainSmallBinding.bind, and its result,
      // not the raw view, is stored in the field.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_reports;
      AppCompatTextView noReports = ViewBindings.findChildViewById(rootView, id);
      if (noReports == null) {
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

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new ActivityMyPaymentsBinding((ConstraintLayout) rootView, binding_llRetry, noReports,
          rv, swipeToRefresh, toolbar);
    }
    // id names the lookup that broke out, for example package:id/no_reports if that text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
