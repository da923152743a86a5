/*
 * Binds the fragment_next_appointments layout, whose ConstraintLayout root holds a data container,
 * a retry section, an empty-state text, a RecyclerView and a separate SwipeRefreshLayout. Both
 * inflate overloads end in bind, which either returns a populated instance or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class FragmentNextAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Nested binding built from the ll_retry view, not the view itself.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView noAppointments;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentNextAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull TextView noAppointments, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.clData = clData;
    this.llRetry = llRetry;
    this.noAppointments = noAppointments;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_next_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentNextAppointmentsBinding.bind(root);
  }

  @NonNull
  public static FragmentNextAppointmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it names the first view not found;
      // with cl_data and rv both absent, cl_data is reported.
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
      // Built before the later lookups, so it is created even when no_appointments, rv or
      // swipe_to_refresh turns out to be absent and bind then throws.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_appointments;
      TextView noAppointments = ViewBindings.findChildViewById(rootView, id);
      if (noAppointments == null) {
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

      return new FragmentNextAppointmentsBinding((ConstraintLayout) rootView, clData,
          binding_llRetry, noAppointments, rv, swipeToRefresh);
    }
    // getResourceName gives the full resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
