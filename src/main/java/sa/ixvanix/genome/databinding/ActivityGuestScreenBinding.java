/*
 * Holds the four cards of the guest layout (appointment, contact, login and services) so a screen
 * can attach a click action to each. inflate builds the tree from the layout and passes the root
 * to bind. bind checks for each card in turn and either returns the binding or throws with the
 * name of the first card it cannot find.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_guest_screen: the four cards of the guest hub.
 */
public final class ActivityGuestScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAppointment;

  @NonNull
  public final CardView cvContactUs;

  @NonNull
  public final CardView cvLogin;

  @NonNull
  public final CardView cvServices;

  /**
   * Reached only from bind, so every card passed here has already been found.
   */
  private ActivityGuestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAppointment, @NonNull CardView cvContactUs, @NonNull CardView cvLogin,
      @NonNull CardView cvServices) {
    this.rootView = rootView;
    this.cvAppointment = cvAppointment;
    this.cvContactUs = cvContactUs;
    this.cvLogin = cvLogin;
    this.cvServices = cvServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects.
    // Attaching is then done by addView when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_guest_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestScreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    // Cards are looked up in field order; with cv_contact_us and cv_services both absent, the
    // message names cv_contact_us.
    missingId: {
      id = R.id.cv_appointment;
      CardView cvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (cvAppointment == null) {
        break missingId;
      }

      id = R.id.cv_contact_us;
      CardView cvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cvContactUs == null) {
        break missingId;
      }

      id = R.id.cv_login;
      CardView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.cv_services;
      CardView cvServices = ViewBindings.findChildViewById(rootView, id);
      if (cvServices == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityGuestScreenBinding((ConstraintLayout) rootView, cvAppointment, cvContactUs,
          cvLogin, cvServices);
    }
    // Reached only through a break, so id is the ID of the card that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
