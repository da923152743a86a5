/*
 * Wraps network_state_list_item as a typed holder for a progress bar and a button on a
 * LinearLayoutCompat root. inflate builds the tree and may attach it, then bind resolves both
 * children in order and throws naming the first that is absent.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for network_state_list_item, the paged-list footer: a spinner and a retry button.
 */
public final class NetworkStateListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind requires a LinearLayoutCompat root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up first, so a layout missing both children reports loading_indicator.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button retryBtn;

  private NetworkStateListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkStateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the add below runs for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.network_state_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStateListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Reached only when both the progress bar and the button were found.
      return new NetworkStateListItemBinding((LinearLayoutCompat) rootView, loadingIndicator,
          retryBtn);
    }
    // For example, with loading_indicator present but retry_btn absent, id holds R.id.retry_btn
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
