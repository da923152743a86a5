/*
 * Holds the root, three social images, the toolbar and the map text of the contact screen. inflate
 * creates the view tree and gives it to bind, which looks up the five ids in turn. bind returns a
 * binding only when each view is found; otherwise it throws with the first missing id's name.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_contact_us: the social links and the map link.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaps;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgWhatsapp, @NonNull Toolbar toolbar, @NonNull TextView tvMaps) {
    this.rootView = rootView;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
    this.imgWhatsapp = imgWhatsapp;
    this.toolbar = toolbar;
    this.tvMaps = tvMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the block below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Order decides the report: with img_twitter and tv_maps both missing, img_twitter is named.
      id = R.id.img_instagram;
      // Each local's type must match the view under its id; an ImageView subclass is fine, while
      // another class throws ClassCastException.
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_maps;
      TextView tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, imgInstagram, imgTwitter,
          imgWhatsapp, toolbar, tvMaps);
    }
    // Turns the failed id into its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
