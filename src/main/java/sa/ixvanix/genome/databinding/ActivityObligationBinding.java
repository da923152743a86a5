/*
 * Holds sixteen views of the single-obligation layout: a scroll area, a list, a pull-to-refresh
 * wrapper, a retry block, a toolbar, a checkbox, an accept button and text views for the title,
 * personal details, date, price and signature name. inflate inflates the layout and passes the
 * root to bind, which may also be called on an existing tree. bind resolves each view in a fixed
 * order, wraps the included retry layout in its own binding, and throws with the first missing
 * view's resource name. This is the only binding shown with this many required views, so a missing
 * one in the layout shows up at bind time.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_obligation: one obligation to read and sign.
 */
public final class ActivityObligationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button to act on the obligation; it sits alongside the tvAccept checkbox in the same layout.
   */
  @NonNull
  public final AppCompatButton acceptBtn;

  /**
   * A nested binding for an included layout; its inner views are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final RecyclerView rv;

  /**
   * Scroll container, typed NestedScrollView, looked up separately from rv and swipeToRefresh.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed AppCompatCheckBox despite the tv prefix, so it has a checked state rather than being
   * plain text.
   */
  @NonNull
  public final AppCompatCheckBox tvAccept;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSign;

  @NonNull
  public final TextView tvObligationName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, with sixteen view arguments in the same order as bind's lookups, so bind is the only
   * way to build an instance.
   */
  private ActivityObligationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull RecyclerView rv, @NonNull NestedScrollView sv,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatCheckBox tvAccept, @NonNull TextView tvBirthday, @NonNull TextView tvDate,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvNameSign,
      @NonNull TextView tvObligationName, @NonNull TextView tvPhone, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.llRetry = llRetry;
    this.rv = rv;
    this.sv = sv;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAccept = tvAccept;
    this.tvBirthday = tvBirthday;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNameSign = tvNameSign;
    this.tvObligationName = tvObligationName;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObligationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObligationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is done separately; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_obligation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObligationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so on a break it names the first view that is missing.
    int id;
    // Breaking out of this labelled block skips the constructor and goes straight to the error.
    // The lookups run in field order, so if both tv_id and tv_price are absent, the message names
    // tv_id.
    missingId: {
      id = R.id.accept_btn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      // Fetched as a plain View because its root is handed to the nested binding below.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The included layout gets its own binding here, and that binding is what the llRetry field
      // stores.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatCheckBox tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tv_name_sign;
      TextView tvNameSign = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSign == null) {
        break missingId;
      }

      id = R.id.tv_obligation_name;
      TextView tvObligationName = ViewBindings.findChildViewById(rootView, id);
      if (tvObligationName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityObligationBinding((ConstraintLayout) rootView, acceptBtn, binding_llRetry,
          rv, sv, swipeToRefresh, title, toolbar, tvAccept, tvBirthday, tvDate, tvId, tvName,
          tvNameSign, tvObligationName, tvPhone, tvPrice);
    }
    // getResourceName turns the int into a name of the form package:id/entry, so the message reads
    // like package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
