/*
 * Binds the appointments fragment layout, a LinearLayoutCompat root holding a tab layout and a
 * ViewPager2, to typed fields. Both inflate overloads end in bind. Bind resolves the two children
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sa.ixvanix.genome.R;

public final class FragmentAppointmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the tab layout and the pager are public; the root is reached through getRoot.
   */
  @NonNull
  public final TabLayout tlAppointments;

  @NonNull
  public final ViewPager2 vpAppointments;

  private FragmentAppointmentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tlAppointments, @NonNull ViewPager2 vpAppointments) {
    this.rootView = rootView;
    this.tlAppointments = tlAppointments;
    this.vpAppointments = vpAppointments;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached and is attached only on request below. Passing attachToParent
    // true with a null parent therefore throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tl_appointments;
      TabLayout tlAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tlAppointments == null) {
        break missingId;
      }

      id = R.id.vp_appointments;
      ViewPager2 vpAppointments = ViewBindings.findChildViewById(rootView, id);
      if (vpAppointments == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of the wrong class
      // surfaces as ClassCastException rather than as a missing-view message.
      return new FragmentAppointmentsBinding((LinearLayoutCompat) rootView, tlAppointments,
          vpAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
