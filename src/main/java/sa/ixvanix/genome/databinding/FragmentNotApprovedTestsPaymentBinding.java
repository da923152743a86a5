/*
 * Binds fragment_not_approved_tests_payment, holding typed references to eight child views.
 * Besides the data container, list, refresh, title, empty-state text and retry views, it holds a
 * done_btn button and a HorizontalScrollView. inflate builds the view tree and delegates to bind,
 * which looks up each child by id in declared order and passes the results to the private
 * constructor. The first absent id stops the lookups and is reported through a
 * NullPointerException, so every field of a returned binding is non-null. ll_retry is wrapped in
 * its own LayoutTryAgainSmallBinding.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class FragmentNotApprovedTestsPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final HorizontalScrollView hsv;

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

  private FragmentNotApprovedTestsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatButton doneBtn,
      @NonNull HorizontalScrollView hsv, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull TextView noMedicalExaminations, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.doneBtn = doneBtn;
    this.hsv = hsv;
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
  public static FragmentNotApprovedTestsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so layout params from a parent are
    // not applied and the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotApprovedTestsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; attaching happens afterwards through addView only when
    // requested. Requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_not_approved_tests_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotApprovedTestsPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      // Looked up as a plain View because only its subtree is needed;
      // LayoutTryAgainSmallBinding.bind then resolves that subtree before the remaining ids are
      // checked.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_medical_examinations;
      TextView noMedicalExaminations = ViewBindings.findChildViewById(rootView, id);
      if (noMedicalExaminations == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional and must follow the field order; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotApprovedTestsPaymentBinding((ConstraintLayout) rootView, clData,
          doneBtn, hsv, binding_llRetry, noMedicalExaminations, rv, swipeToRefresh, tvTitle);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing done_btn is
    // reported as "Missing required view with ID: sa.ixvanix.genome:id/done_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
