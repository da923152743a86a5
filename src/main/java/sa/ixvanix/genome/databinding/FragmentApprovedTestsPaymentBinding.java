/*
 * Binds the payment variant of the approved-tests layout to typed fields. It has the same data
 * container, retry panel, empty text, list, refresh wrapper and title, plus a done button and a
 * horizontal scroll view. Views come from either inflate overload and are handed to bind. Bind
 * resolves the children in declaration order, wraps the retry panel in its own binding, and builds
 * a single instance whose public fields stay fixed from then on.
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

public final class FragmentApprovedTestsPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every other field points at a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * Typed as the nested binding built from the ll_retry view rather than as the view itself.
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

  private FragmentApprovedTestsPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentApprovedTestsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedTestsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_approved_tests_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedTestsPaymentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.done_btn;
      // The lookup is generic, so the declared AppCompatButton type is the cast target. A view of
      // another class under done_btn throws ClassCastException at this assignment and never
      // reaches the null check.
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
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method unchanged and the missing-id
      // message below is not built.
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

      return new FragmentApprovedTestsPaymentBinding((ConstraintLayout) rootView, clData, doneBtn,
          hsv, binding_llRetry, noMedicalExaminations, rv, swipeToRefresh, tvTitle);
    }
    // id still holds the first id whose lookup returned null. For example, it is R.id.hsv when
    // done_btn was found but hsv was not, and getResourceName gives it in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
