/*
 * Wraps an item_test_labs row as a typed holder for three nested LinearLayoutCompat containers and
 * four text views. inflate creates the tree and passes it to bind, which resolves all seven
 * children in a fixed order. A missing child stops bind with an exception, so any returned binding
 * has every field non-null and pointing into the one tree.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for item_test_labs, one lab test row; ll1/ll2 hold the pledge and payment rows, ll3 the
 * sampling row.
 */
public final class ItemTestLabsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it, so the row's root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  /**
   * A nested container, distinct from the root; bind expects it to be a LinearLayoutCompat child.
   */
  @NonNull
  public final LinearLayoutCompat ll3;

  /**
   * Text view looked up fourth, after the three containers.
   */
  @NonNull
  public final TextView pledgeStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSampling;

  private ItemTestLabsBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat ll1,
      @NonNull LinearLayoutCompat ll2, @NonNull LinearLayoutCompat ll3,
      @NonNull TextView pledgeStatus, @NonNull TextView tvName, @NonNull TextView tvPayment,
      @NonNull TextView tvSampling) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.pledgeStatus = pledgeStatus;
    this.tvName = tvName;
    this.tvPayment = tvPayment;
    this.tvSampling = tvSampling;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the add below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_labs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLabsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookup order is ll1, ll2, ll3, pledge_status, tv_name, tv_payment, tv_sampling; the earliest
    // absent view is the one reported.
    missingId: {
      id = R.id.ll1;
      // findChildViewById returns the child already cast to the declared type, so a view with this
      // ID but another class fails with ClassCastException instead of reaching the null check.
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayoutCompat ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.pledge_status;
      TextView pledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (pledgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_sampling;
      TextView tvSampling = ViewBindings.findChildViewById(rootView, id);
      if (tvSampling == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every field is set.
      return new ItemTestLabsBinding((LinearLayoutCompat) rootView, ll1, ll2, ll3, pledgeStatus,
          tvName, tvPayment, tvSampling);
    }
    // For example, with the three containers present but pledge_status and tv_sampling absent, id
    // holds R.id.pledge_status and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
