/*
 * Inflates dialog_camera_gallery and resolves its camera and gallery buttons into final fields
 * over a CardView root. Both inflate overloads end in bind, which checks each id before
 * constructing, so any instance holds both buttons.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_camera_gallery: the camera or gallery choice for a receipt photo.
 */
public final class DialogCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final AppCompatButton btnGallery;

  private DialogCameraGalleryBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCamera,
      @NonNull AppCompatButton btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView attaches
    // afterwards, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGalleryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view: with
    // btn_camera found and btn_gallery absent, the exception names btn_gallery.
    int id;
    missingId: {
      id = R.id.btn_camera;
      AppCompatButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      AppCompatButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a CardView.
      return new DialogCameraGalleryBinding((CardView) rootView, btnCamera, btnGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
