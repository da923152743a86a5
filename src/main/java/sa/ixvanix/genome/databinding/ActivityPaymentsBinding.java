/*
 * Gives typed access to the views of R.layout.activity_payments, whose ConstraintLayout root holds
 * a TabLayout, a ViewPager2, a toolbar and a LinearLayoutCompat. inflate builds the tree and
 * passes its root to bind. bind finds the four IDs below the root in order and, only if all are
 * present, stores them in final fields through the private constructor; otherwise it throws with
 * the first missing ID.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sa.ixvanix.genome.R;

public final class ActivityPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here cl_data is a LinearLayoutCompat, while ActivityPaymentBinding expects a ConstraintLayout
   * for the same ID. Each binding checks only its own layout, so the view must match this
   * declaration.
   */
  @NonNull
  public final LinearLayoutCompat clData;

  @NonNull
  public final TabLayout tlTests;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpTest;

  private ActivityPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clData, @NonNull TabLayout tlTests, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpTest) {
    this.rootView = rootView;
    this.clData = clData;
    this.tlTests = tlTests;
    this.toolbar = toolbar;
    this.vpTest = vpTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent. Attaching, if
    // asked for, is done by addView just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_data;
      LinearLayoutCompat clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.tl_tests;
      TabLayout tlTests = ViewBindings.findChildViewById(rootView, id);
      if (tlTests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_test;
      ViewPager2 vpTest = ViewBindings.findChildViewById(rootView, id);
      if (vpTest == null) {
        break missingId;
      }

      return new ActivityPaymentsBinding((ConstraintLayout) rootView, clData, tlTests, toolbar,
          vpTest);
    }
    // If tl_tests is missing, for instance, the cl_data check has already passed, id holds
    // R.id.tl_tests, and the message carries that ID's name as getResourceName gives it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
