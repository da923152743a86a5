/*
 * Inflates dialog_insurance_lab_tests and binds its add button, close image, title, empty-state
 * text, RecyclerView and a nested retry binding onto a LinearLayoutCompat root. inflate hands the
 * view to bind, which resolves the ids in declaration order and stops at the first absent one with
 * a NullPointerException. The private constructor runs only after every lookup passes.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * Binding for dialog_insurance_lab_tests. ll is the full-screen root itself; llRetry is a nested
 * binding.
 */
public final class DialogInsuranceLabTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView noMedicalExaminations;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private DialogInsuranceLabTestsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAdd, @NonNull ImageView close, @NonNull LinearLayoutCompat ll,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull TextView noMedicalExaminations,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.close = close;
    this.ll = ll;
    this.llRetry = llRetry;
    this.noMedicalExaminations = noMedicalExaminations;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceLabTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by addView, which throws a
    // NullPointerException if it is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_insurance_lab_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceLabTestsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so ll needs no id and refers to the same view as
      // getRoot.
      LinearLayoutCompat ll = (LinearLayoutCompat) rootView;

      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The nested binding is built from the found include root; any further checks on its
      // children happen inside LayoutTryAgainSmallBinding.bind.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.no_medical_examinations;
      TextView noMedicalExaminations = ViewBindings.findChildViewById(rootView, id);
      if (noMedicalExaminations == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat has already failed at the earlier cast, after
      // btn_add and close were checked.
      return new DialogInsuranceLabTestsBinding((LinearLayoutCompat) rootView, btnAdd, close, ll,
          binding_llRetry, noMedicalExaminations, rv, tvTitle);
    }
    // Example: btn_add, close, ll_retry and no_medical_examinations found but rv absent leaves id
    // at rv, so tv_title is never looked up and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
