/*
 * Wraps the payment screen's inflated layout and gives callers typed references to its views, so
 * they never search the tree themselves. Both inflate methods build the hierarchy from
 * R.layout.activity_payment and pass its root to bind, and bind can also be called on a hierarchy
 * that already exists. bind looks up each required ID below the root in a fixed order and gives
 * the retry block its own binding. Only when all lookups succeed does it call the private
 * constructor, which stores each reference in a final field; otherwise an exception names the
 * first absent ID.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Top view of the layout, held privately and returned by getRoot. bind casts the view it
   * receives to LinearLayoutCompat, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ConstraintLayout clBankTransfer;

  @NonNull
  public final ConstraintLayout clBankTransferInfo;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clInfo1;

  @NonNull
  public final ConstraintLayout clVisa;

  /**
   * Typed as ConstraintLayout, while imgAttachment below is the CardView. Each lookup result is
   * assigned to the declared type, so the view with each ID must be of that class or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvAttachment;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgAttachment;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  /**
   * Holds a LayoutTryAgainSmallBinding built over the view with ID ll_retry rather than that view
   * itself, so the included block's contents are reached through its own binding type.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView pledgeStatus;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbCards;

  @NonNull
  public final RadioButton rbMada;

  @NonNull
  public final RadioButton rbStc;

  @NonNull
  public final RadioButton rbTamara;

  @NonNull
  public final RadioButton rbVisa;

  @NonNull
  public final RadioGroup rgOnlinePaymentInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transactionAttachment;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIban;

  @NonNull
  public final TextView tvIbanLabel;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final ImageView type;

  /**
   * Only stores the references it is given and does no lookups or checks of its own, so bind must
   * already have found every argument.
   */
  private ActivityPaymentBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView bankName,
      @NonNull ConstraintLayout clBankTransfer, @NonNull ConstraintLayout clBankTransferInfo,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clInfo1,
      @NonNull ConstraintLayout clVisa, @NonNull ConstraintLayout cvAttachment,
      @NonNull ImageView delete, @NonNull AppCompatButton doneBtn, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView img, @NonNull CardView imgAttachment, @NonNull LinearLayoutCompat ll1,
      @NonNull LinearLayoutCompat ll2, @NonNull LayoutTryAgainSmallBinding llRetry,
      @NonNull TextView pledgeStatus, @NonNull RadioButton rbBank, @NonNull RadioButton rbCards,
      @NonNull RadioButton rbMada, @NonNull RadioButton rbStc, @NonNull RadioButton rbTamara,
      @NonNull RadioButton rbVisa, @NonNull RadioGroup rgOnlinePaymentInfo,
      @NonNull Toolbar toolbar, @NonNull TextView transactionAttachment,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumberLabel,
      @NonNull TextView tvAttachmentName, @NonNull TextView tvDate, @NonNull TextView tvIban,
      @NonNull TextView tvIbanLabel, @NonNull TextView tvMainTitle, @NonNull TextView tvName,
      @NonNull TextView tvPayment, @NonNull TextView tvPlace, @NonNull TextView tvPrice,
      @NonNull TextView tvProcess, @NonNull TextView tvTestName, @NonNull ImageView type) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.clBankTransfer = clBankTransfer;
    this.clBankTransferInfo = clBankTransferInfo;
    this.clData = clData;
    this.clInfo1 = clInfo1;
    this.clVisa = clVisa;
    this.cvAttachment = cvAttachment;
    this.delete = delete;
    this.doneBtn = doneBtn;
    this.hsv = hsv;
    this.img = img;
    this.imgAttachment = imgAttachment;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llRetry = llRetry;
    this.pledgeStatus = pledgeStatus;
    this.rbBank = rbBank;
    this.rbCards = rbCards;
    this.rbMada = rbMada;
    this.rbStc = rbStc;
    this.rbTamara = rbTamara;
    this.rbVisa = rbVisa;
    this.rgOnlinePaymentInfo = rgOnlinePaymentInfo;
    this.toolbar = toolbar;
    this.transactionAttachment = transactionAttachment;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAttachmentName = tvAttachmentName;
    this.tvDate = tvDate;
    this.tvIban = tvIban;
    this.tvIbanLabel = tvIbanLabel;
    this.tvMainTitle = tvMainTitle;
    this.tvName = tvName;
    this.tvPayment = tvPayment;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvProcess = tvProcess;
    this.tvTestName = tvTestName;
    this.type = type;
  }

  /**
   * Returns the same root instance on every call, since the field is final and set once in the
   * constructor.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach, so the inflater gives the
   * root no layout params from a parent and leaves it unattached.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A parent
   * passed with attachToParent false is still used by the inflater to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, even when attaching, makes the inflater return the layout's own root. With
    // true it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a LinearLayoutCompat with every required ID below it,
   * whether freshly inflated or already shown. Each call builds a new binding, and nothing is
   * cached, so two calls on one root give two objects that refer to the same views.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets a failed check jump past the return to the throw below. id is
    // assigned before each lookup, so it holds the ID that failed when the break fires.
    missingId: {
      id = R.id.bank_name;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // yields null when no view has the ID.
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.cl_bank_transfer;
      ConstraintLayout clBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clBankTransfer == null) {
        break missingId;
      }

      id = R.id.cl_bank_transfer_info;
      ConstraintLayout clBankTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBankTransferInfo == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_info1;
      ConstraintLayout clInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (clInfo1 == null) {
        break missingId;
      }

      id = R.id.cl_visa;
      ConstraintLayout clVisa = ViewBindings.findChildViewById(rootView, id);
      if (clVisa == null) {
        break missingId;
      }

      id = R.id.cv_attachment;
      ConstraintLayout cvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachment == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_attachment;
      CardView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      // Looked up as a plain View because the whole block at this ID is handed to its own binding
      // class.
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // Built as soon as its root is found and before the remaining checks. If a later ID is
      // absent, this nested binding is dropped with everything else.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.pledge_status;
      TextView pledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (pledgeStatus == null) {
        break missingId;
      }

      id = R.id.rb_bank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rb_cards;
      RadioButton rbCards = ViewBindings.findChildViewById(rootView, id);
      if (rbCards == null) {
        break missingId;
      }

      id = R.id.rb_mada;
      RadioButton rbMada = ViewBindings.findChildViewById(rootView, id);
      if (rbMada == null) {
        break missingId;
      }

      id = R.id.rb_stc;
      RadioButton rbStc = ViewBindings.findChildViewById(rootView, id);
      if (rbStc == null) {
        break missingId;
      }

      id = R.id.rb_tamara;
      RadioButton rbTamara = ViewBindings.findChildViewById(rootView, id);
      if (rbTamara == null) {
        break missingId;
      }

      id = R.id.rb_visa;
      RadioButton rbVisa = ViewBindings.findChildViewById(rootView, id);
      if (rbVisa == null) {
        break missingId;
      }

      id = R.id.rg_online_payment_info;
      RadioGroup rgOnlinePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgOnlinePaymentInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_attachment;
      TextView transactionAttachment = ViewBindings.findChildViewById(rootView, id);
      if (transactionAttachment == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_number_label;
      TextView tvAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_iban;
      TextView tvIban = ViewBindings.findChildViewById(rootView, id);
      if (tvIban == null) {
        break missingId;
      }

      id = R.id.tv_iban_label;
      TextView tvIbanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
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

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The cast of rootView happens
      // here, after the lookups, so a root of the wrong class with all IDs present raises a
      // ClassCastException rather than the missing-view error.
      return new ActivityPaymentBinding((LinearLayoutCompat) rootView, bankName, clBankTransfer,
          clBankTransferInfo, clData, clInfo1, clVisa, cvAttachment, delete, doneBtn, hsv, img,
          imgAttachment, ll1, ll2, binding_llRetry, pledgeStatus, rbBank, rbCards, rbMada, rbStc,
          rbTamara, rbVisa, rgOnlinePaymentInfo, toolbar, transactionAttachment, tvAccountNumber,
          tvAccountNumberLabel, tvAttachmentName, tvDate, tvIban, tvIbanLabel, tvMainTitle, tvName,
          tvPayment, tvPlace, tvPrice, tvProcess, tvTestName, type);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry form. For
    // example, if every view up to tv_date is found but tv_iban is absent, id still holds
    // R.id.tv_iban, and the message ends with a name such as sa.ixvanix.genome:id/tv_iban.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is reported. If tv_iban and type are both missing,
    // just tv_iban appears, and the caller gets no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
