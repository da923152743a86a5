/*
 * Holds the tab row, toolbar and page container of the insurance letters layout, so a screen can
 * connect the tabs to the pages. inflate inflates the layout and hands the root to bind. bind
 * finds the three views in order, builds the binding when all exist, and otherwise throws with the
 * resource name of the missing view.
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
 * Binding for activity_insurance_letters: the tabs and pager of the insurance letters screen.
 */
public final class ActivityInsuranceLettersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlInsurance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private; bind is the single path that creates an instance.
   */
  private ActivityInsuranceLettersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlInsurance, @NonNull Toolbar toolbar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tlInsurance = tlInsurance;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_insurance_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceLettersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Order matters for the error only: if tl_insurance is missing, vp is never looked up.
    missingId: {
      id = R.id.tl_insurance;
      TabLayout tlInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tlInsurance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has another
      // type.
      return new ActivityInsuranceLettersBinding((ConstraintLayout) rootView, tlInsurance, toolbar,
          vp);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
