/*
 * Binds activity_request_obligations to seven typed fields. One of them, llRetry, is not a plain
 * view: it is the result of handing the found ll_retry view to LayoutTryAgainSmallBinding.bind.
 * inflate builds the layout and calls bind. bind looks up each child in order, builds the nested
 * binding as soon as ll_retry is found, and passes everything to the private constructor. The
 * first missing view ends bind with an exception naming it.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_request_obligations: the lab tests whose obligations wait for acceptance.
 */
public final class ActivityRequestObligationsBinding implements ViewBinding {
  /**
   * Layout root as cast in bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityRequestObligationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull AppCompatButton doneBtn,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.doneBtn = doneBtn;
    this.llRetry = llRetry;
    this.rv = rv;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestObligationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestObligationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent. Manual
    // attaching below keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_request_obligations, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestObligationsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A failed lookup breaks out with it still set, so the
    // error path can name that view.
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

      // Fetched as a plain View because it is stored only after being wrapped in its own binding
      // on the next step.
      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The nested bind runs before rv and the later views are checked. If it throws, its
      // exception propagates from here and no further lookups run.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRequestObligationsBinding((ConstraintLayout) rootView, clData, doneBtn,
          binding_llRetry, rv, swipeToRefresh, toolbar, tvTitle);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
