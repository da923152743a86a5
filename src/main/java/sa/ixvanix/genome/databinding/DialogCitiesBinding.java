/*
 * Inflates dialog_cities and binds its et_area EditText, RecyclerView, no-results text and a
 * nested retry binding to final fields. inflate routes to bind, which looks the views up in a
 * fixed order and throws on the first one absent. Only bind calls the private constructor, so a
 * returned binding is complete.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_cities. The root (ll) is the full-screen backdrop; llRetry wraps the included
 * layout_try_again_small.
 */
public final class DialogCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView noCitiesResults;

  @NonNull
  public final RecyclerView rv;

  private DialogCitiesBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etArea,
      @NonNull LinearLayoutCompat ll, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull TextView noCitiesResults, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.ll = ll;
    this.llRetry = llRetry;
    this.noCitiesResults = noCitiesResults;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      // ll is the root view cast, not a lookup, so it has no id check and is the same object
      // getRoot returns.
      LinearLayoutCompat ll = (LinearLayoutCompat) rootView;

      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // LayoutTryAgainSmallBinding.bind.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_cities_results;
      TextView noCitiesResults = ViewBindings.findChildViewById(rootView, id);
      if (noCitiesResults == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogCitiesBinding((LinearLayoutCompat) rootView, etArea, ll, binding_llRetry,
          noCitiesResults, rv);
    }
    // For example, with et_area and ll_retry present but no_cities_results missing, the break
    // leaves id at no_cities_results, rv is never checked, and the message names
    // no_cities_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
