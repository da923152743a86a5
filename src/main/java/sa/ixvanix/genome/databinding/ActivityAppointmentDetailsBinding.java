/*
 * Holds direct references to the nine child views of the appointment details layout, plus its
 * root. inflate builds the tree and passes it to bind, which looks up each child by id in a fixed
 * order. bind either returns a binding with all nine views or throws, naming the first id it could
 * not find. Callers then read the public fields instead of calling findViewById again.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for activity_appointment_details. The four radio buttons show the appointment type; the
 * start button joins the video call or opens its recording.
 */
public final class ActivityAppointmentDetailsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton phoneCall;

  @NonNull
  public final RadioButton physicalCall;

  @NonNull
  public final RadioButton sms;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RadioButton videoCall;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityAppointmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton phoneCall, @NonNull RadioButton physicalCall, @NonNull RadioButton sms,
      @NonNull AppCompatButton startBtn, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull RadioButton videoCall) {
    this.rootView = rootView;
    this.phoneCall = phoneCall;
    this.physicalCall = physicalCall;
    this.sms = sms;
    this.startBtn = startBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.videoCall = videoCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root, not the parent; parent
    // still supplies layout params, and the addView below attaches by hand.
    View root = inflater.inflate(R.layout.activity_appointment_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Order matters for the error: if both sms and video_call are absent, sms is reached first
      // and is the one reported.
      id = R.id.phone_call;
      RadioButton phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.physical_call;
      RadioButton physicalCall = ViewBindings.findChildViewById(rootView, id);
      if (physicalCall == null) {
        break missingId;
      }

      id = R.id.sms;
      RadioButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.start_btn;
      // The local's type fixes the expected class; a view of another class under start_btn fails
      // with ClassCastException, not the missing-view error.
      AppCompatButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.video_call;
      RadioButton videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityAppointmentDetailsBinding((ConstraintLayout) rootView, phoneCall,
          physicalCall, sms, startBtn, title, toolbar, tvDate, tvMessage, videoCall);
    }
    // getResourceName gives the full name, such as ...:id/tv_date, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
