/*
 * Binds the fragment_insurance_letters layout, a ConstraintLayout root holding an add button, a
 * data container, a list, a swipe-to-refresh view, an empty-state text and a nested retry binding.
 * inflate funnels into bind, which returns an instance only if every ID is found and otherwise
 * throws a NullPointerException naming the first absent one.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentInsuranceLettersBinding implements ViewBinding {
  /**
   * Here the root is a ConstraintLayout, and the SwipeRefreshLayout is a separate child found by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Holds the nested binding for ll_retry rather than the view itself.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView noMedicalExaminations;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentInsuranceLettersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addBtn, @NonNull ConstraintLayout clData,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull TextView noMedicalExaminations,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.clData = clData;
    this.llRetry = llRetry;
    this.noMedicalExaminations = noMedicalExaminations;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: parent, if given, only shapes the root's layout params. Attaching is
    // done below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentInsuranceLettersBinding.bind(root);
  }

  @NonNull
  public static FragmentInsuranceLettersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the ID being checked, so the
      // exception reports the first absent view; for example, add_btn is reported before rv if
      // both are absent.
      id = R.id.add_btn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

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
      // Fetched as a plain View and wrapped by LayoutTryAgainSmallBinding.bind before the
      // remaining lookups run.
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

      // The root is cast only here, after every lookup succeeded.
      return new FragmentInsuranceLettersBinding((ConstraintLayout) rootView, addBtn, clData,
          binding_llRetry, noMedicalExaminations, rv, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
