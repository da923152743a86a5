/*
 * Inflates fragment_profile and binds its five ConstraintLayout sections, edit and payment images,
 * user picture, id and name texts, and a nested retry binding onto a SwipeRefreshLayout root.
 * inflate hands the view to bind, which looks up each id in a fixed order, stops at the first
 * missing one with a NullPointerException, and only then calls the private constructor. Each
 * lookup result is assigned to its declared type, so a view of another type throws a
 * ClassCastException at that assignment.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.ixvanix.genome.R;

/**
 * Binding for fragment_profile. The root is the SwipeRefreshLayout, exposed both as getRoot() and
 * as sr.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPayments;

  @NonNull
  public final ConstraintLayout clStory;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  /**
   * sr gets no id lookup; it is the root cast, so it can never be the cause of the missing-view
   * exception.
   */
  @NonNull
  public final SwipeRefreshLayout sr;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clContactUs, @NonNull ConstraintLayout clData,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clPayments,
      @NonNull ConstraintLayout clStory, @NonNull ImageView imgEdit, @NonNull ImageView imgPayment,
      @NonNull CircleImageView imgUser, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull SwipeRefreshLayout sr, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContactUs = clContactUs;
    this.clData = clData;
    this.clLogout = clLogout;
    this.clPayments = clPayments;
    this.clStory = clStory;
    this.imgEdit = imgEdit;
    this.imgPayment = imgPayment;
    this.imgUser = imgUser;
    this.llRetry = llRetry;
    this.sr = sr;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the profile root is inflated detached, without parent layout params, and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself reaches bind; addView attaches afterwards only if
    // asked, and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cl_contact_us;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_payments;
      ConstraintLayout clPayments = ViewBindings.findChildViewById(rootView, id);
      if (clPayments == null) {
        break missingId;
      }

      id = R.id.cl_story;
      ConstraintLayout clStory = ViewBindings.findChildViewById(rootView, id);
      if (clStory == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_payment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // bind checks only that the ll_retry include root exists here; its inner views are handled
      // by LayoutTryAgainSmallBinding.bind.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      // Cast here, between the retry and tv_id lookups, so a root that is not a SwipeRefreshLayout
      // throws a ClassCastException only after the first nine lookups pass.
      SwipeRefreshLayout sr = (SwipeRefreshLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // llRetry is passed as the nested binding built above, not the raw include view.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, clContactUs, clData,
          clLogout, clPayments, clStory, imgEdit, imgPayment, imgUser, binding_llRetry, sr, tvId,
          tvName);
    }
    // Example: all sections and images found but tv_id absent leaves id at tv_id, tv_name is not
    // checked, and the message names tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
