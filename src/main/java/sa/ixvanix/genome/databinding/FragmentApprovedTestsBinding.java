/*
 * Binds the approved-tests fragment layout to typed fields for its data container, retry panel,
 * empty-list text, list, swipe-to-refresh wrapper and title. The inflate overloads create the view
 * tree and hand it to bind. Bind resolves every child by id in a fixed order and wraps the retry
 * panel in its own binding. It then builds one instance whose fields never change.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class FragmentApprovedTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Typed as the nested binding built from the ll_retry view, not as the view itself.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView noMedicalExaminations;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvTitle;

  private FragmentApprovedTestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull TextView noMedicalExaminations, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.llRetry = llRetry;
    this.noMedicalExaminations = noMedicalExaminations;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovedTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_approved_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedTestsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      // Looked up as a plain View because only the binding built from it on the next step is
      // stored.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception leaves
      // this method directly and the missing-id message below is never built.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_medical_examinations;
      TextView noMedicalExaminations = ViewBindings.findChildViewById(rootView, id);
      if (noMedicalExaminations == null) {
        break missingId;
      }

      id = R.id.rv;
      // Order decides what is reported: with rv and tv_title both absent, the break here leaves
      // R.id.rv in id, and tv_title is never looked up.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentApprovedTestsBinding((ConstraintLayout) rootView, clData,
          binding_llRetry, noMedicalExaminations, rv, swipeToRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
