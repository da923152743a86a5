/*
 * Binds activity_test_labs to a TabLayout, a Toolbar and a ViewPager2. inflate builds the layout
 * and calls bind, which finds the three children in the order tl_tests, toolbar, vp_test and hands
 * them to the private constructor. Nothing in this class connects the tabs to the pager.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_test_labs: the tabs and pager of the lab tests screen.
 */
public final class ActivityTestLabsBinding implements ViewBinding {
  /**
   * Layout root as cast in bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlTests;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpTest;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private ActivityTestLabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlTests,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vpTest) {
    this.rootView = rootView;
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
  public static ActivityTestLabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent. Manual
    // attaching below keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_test_labs, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLabsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // If both tl_tests and vp_test are absent, the exception names tl_tests alone, because vp_test
    // is never reached.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTestLabsBinding((ConstraintLayout) rootView, tlTests, toolbar, vpTest);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
