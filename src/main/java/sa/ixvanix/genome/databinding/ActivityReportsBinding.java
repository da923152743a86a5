/*
 * Holds typed references to the views of R.layout.activity_reports: a RecyclerView, a
 * SwipeRefreshLayout, a text view, a button, a toolbar, a ConstraintLayout and an included retry
 * block. inflate builds the tree and passes its root to bind. bind finds each required ID below
 * the root in order, wraps the retry block in its own binding, and calls the private constructor
 * only when every lookup succeeds. A missing ID ends in an exception that names it.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Holds the nested binding over the view with ID ll_retry rather than the view itself, built the
   * same way as in ActivityPaymentBinding.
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

  @NonNull
  public final AppCompatButton uploadReportsBtn;

  private ActivityReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull AppCompatTextView noReports, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton uploadReportsBtn) {
    this.rootView = rootView;
    this.clData = clData;
    this.llRetry = llRetry;
    this.noReports = noReports;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.uploadReportsBtn = uploadReportsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, not parent, so bind searches and
    // casts the right view. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // Created right after its root is found and before the later checks. If no_reports or any
      // later ID is missing, this nested binding is discarded with the rest.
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

      id = R.id.upload_reports_btn;
      AppCompatButton uploadReportsBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadReportsBtn == null) {
        break missingId;
      }

      // rv and swipeToRefresh are each found separately under the root. Nothing here checks how
      // they are nested, only that both IDs exist.
      return new ActivityReportsBinding((ConstraintLayout) rootView, clData, binding_llRetry,
          noReports, rv, swipeToRefresh, toolbar, uploadReportsBtn);
    }
    // If upload_reports_btn alone is missing, all six earlier lookups pass, id holds
    // R.id.upload_reports_btn, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
