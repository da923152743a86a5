/*
 * Holds typed references to the views with ids in the activity_test_sampling layout, so callers
 * reach them as fields instead of looking them up by id. Data flows one way: inflate turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each required id
 * under that root in a fixed order, and calls the private constructor, which stores them, only
 * when all are present. If any required view is absent, bind throws rather than returning a
 * partial object, so every field of a returned instance is set. The included retry layout is
 * wrapped in its own binding object rather than kept as a bare view.
 */
package sa.ixvanix.genome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Spinner;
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

/**
 * Final, and built only through bind, so it cannot be subclassed and no instance exists with a
 * missing view.
 */
public final class ActivityTestSamplingBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot. bind casts the root it receives
   * to this type, so the layout's top element must be a LinearLayoutCompat or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clPaymentInfo;

  @NonNull
  public final ConstraintLayout clSamplingTestInfo;

  @NonNull
  public final ConstraintLayout clSamplingTestStatus;

  @NonNull
  public final ConstraintLayout clTestSampling;

  @NonNull
  public final ConstraintLayout clVisa;

  @NonNull
  public final ConstraintLayout cvAttachment;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  /**
   * A CardView, while the similarly prefixed cvAttachment above is a ConstraintLayout. The
   * declared types follow the layout elements, not the name prefixes, so check the layout before
   * relying on a name.
   */
  @NonNull
  public final CardView imgAttachment;

  @NonNull
  public final ImageView imgCalender;

  @NonNull
  public final ImageView imgSpArea;

  @NonNull
  public final ImageView imgSpLab;

  @NonNull
  public final ImageView imgTCity;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView imgVisa;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final LinearLayoutCompat llPayment;

  /**
   * Not a view but the binding of an included layout, built in bind from the view with id
   * ll_retry. The included layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutTryAgainSmallBinding llRetry;

  @NonNull
  public final TextView resultExplain;

  /**
   * Both spinners are only referenced here; this class sets no adapter or listener on them, so any
   * selection behaviour has to be wired up by the code that uses this object.
   */
  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spLab;

  @NonNull
  public final TextView tCity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaError;

  @NonNull
  public final TextView tvAreaLabel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityError;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDateError;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateLabel1;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLabError;

  @NonNull
  public final TextView tvLabLabel;

  @NonNull
  public final TextView tvMaps;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlace1;

  @NonNull
  public final TextView tvPlace2;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvPlaceSt1;

  @NonNull
  public final TextView tvPlaceStLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSampling;

  @NonNull
  public final TextView tvSamplingDate;

  @NonNull
  public final TextView tvSamplingDateLabel;

  @NonNull
  public final TextView tvSamplingPlace;

  @NonNull
  public final TextView tvSamplingPlace1;

  @NonNull
  public final TextView tvSamplingTimeLabel;

  @NonNull
  public final TextView tvSamplingTitle;

  @NonNull
  public final TextView tvSamplingTitle1;

  @NonNull
  public final TextView tvSamplingTitle2;

  @NonNull
  public final TextView tvShowTimes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeError;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkingDays;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private, so bind is the only way to create an instance. It trusts its arguments and does no
   * null checks of its own.
   */
  private ActivityTestSamplingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clPaymentInfo,
      @NonNull ConstraintLayout clSamplingTestInfo,
      @NonNull ConstraintLayout clSamplingTestStatus, @NonNull ConstraintLayout clTestSampling,
      @NonNull ConstraintLayout clVisa, @NonNull ConstraintLayout cvAttachment,
      @NonNull AppCompatButton doneBtn, @NonNull EditText etDate, @NonNull EditText etTime,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull CardView imgAttachment, @NonNull ImageView imgCalender,
      @NonNull ImageView imgSpArea, @NonNull ImageView imgSpLab, @NonNull ImageView imgTCity,
      @NonNull ImageView imgTime, @NonNull ImageView imgVisa,
      @NonNull LinearLayoutCompat llButtons, @NonNull LinearLayoutCompat llPayment,
      @NonNull LayoutTryAgainSmallBinding llRetry, @NonNull TextView resultExplain,
      @NonNull Spinner spArea, @NonNull Spinner spLab, @NonNull TextView tCity,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvArea, @NonNull TextView tvAreaError, @NonNull TextView tvAreaLabel,
      @NonNull TextView tvCity, @NonNull TextView tvCityError, @NonNull TextView tvCityLabel,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDateError,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDateLabel1,
      @NonNull TextView tvEndDate, @NonNull TextView tvIssueDate, @NonNull TextView tvLab,
      @NonNull TextView tvLabError, @NonNull TextView tvLabLabel, @NonNull TextView tvMaps,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPayment,
      @NonNull TextView tvPlace, @NonNull TextView tvPlace1, @NonNull TextView tvPlace2,
      @NonNull TextView tvPlaceLabel, @NonNull TextView tvPlaceSt1,
      @NonNull TextView tvPlaceStLabel, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvSampling, @NonNull TextView tvSamplingDate,
      @NonNull TextView tvSamplingDateLabel, @NonNull TextView tvSamplingPlace,
      @NonNull TextView tvSamplingPlace1, @NonNull TextView tvSamplingTimeLabel,
      @NonNull TextView tvSamplingTitle, @NonNull TextView tvSamplingTitle1,
      @NonNull TextView tvSamplingTitle2, @NonNull TextView tvShowTimes, @NonNull TextView tvTime,
      @NonNull TextView tvTimeError, @NonNull TextView tvTimeLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkingDays, @NonNull View v2, @NonNull View v3) {
    // Plain assignments in parameter order. The constructor does no lookup and keeps the very view
    // objects that live in the tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.clData = clData;
    this.clPaymentInfo = clPaymentInfo;
    this.clSamplingTestInfo = clSamplingTestInfo;
    this.clSamplingTestStatus = clSamplingTestStatus;
    this.clTestSampling = clTestSampling;
    this.clVisa = clVisa;
    this.cvAttachment = cvAttachment;
    this.doneBtn = doneBtn;
    this.etDate = etDate;
    this.etTime = etTime;
    this.hsv = hsv;
    this.img = img;
    this.img1 = img1;
    this.imgAttachment = imgAttachment;
    this.imgCalender = imgCalender;
    this.imgSpArea = imgSpArea;
    this.imgSpLab = imgSpLab;
    this.imgTCity = imgTCity;
    this.imgTime = imgTime;
    this.imgVisa = imgVisa;
    this.llButtons = llButtons;
    this.llPayment = llPayment;
    this.llRetry = llRetry;
    this.resultExplain = resultExplain;
    this.spArea = spArea;
    this.spLab = spLab;
    this.tCity = tCity;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvArea = tvArea;
    this.tvAreaError = tvAreaError;
    this.tvAreaLabel = tvAreaLabel;
    this.tvCity = tvCity;
    this.tvCityError = tvCityError;
    this.tvCityLabel = tvCityLabel;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDateError = tvDateError;
    this.tvDateLabel = tvDateLabel;
    this.tvDateLabel1 = tvDateLabel1;
    this.tvEndDate = tvEndDate;
    this.tvIssueDate = tvIssueDate;
    this.tvLab = tvLab;
    this.tvLabError = tvLabError;
    this.tvLabLabel = tvLabLabel;
    this.tvMaps = tvMaps;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPayment = tvPayment;
    this.tvPlace = tvPlace;
    this.tvPlace1 = tvPlace1;
    this.tvPlace2 = tvPlace2;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvPlaceSt1 = tvPlaceSt1;
    this.tvPlaceStLabel = tvPlaceStLabel;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSampling = tvSampling;
    this.tvSamplingDate = tvSamplingDate;
    this.tvSamplingDateLabel = tvSamplingDateLabel;
    this.tvSamplingPlace = tvSamplingPlace;
    this.tvSamplingPlace1 = tvSamplingPlace1;
    this.tvSamplingTimeLabel = tvSamplingTimeLabel;
    this.tvSamplingTitle = tvSamplingTitle;
    this.tvSamplingTitle1 = tvSamplingTitle1;
    this.tvSamplingTitle2 = tvSamplingTitle2;
    this.tvShowTimes = tvShowTimes;
    this.tvTime = tvTime;
    this.tvTimeError = tvTimeError;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
    this.tvWorkingDays = tvWorkingDays;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received, so the whole layout, including every
   * field's view, sits beneath this object.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent. The root's layout attributes from the XML
   * are therefore not turned into layout parameters for any container, and the tree is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTestSamplingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSamplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout parameters for the
    // root. Attaching is done by hand below, so that inflate returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_test_sampling, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When attachToParent is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree. If a required id is missing, the exception comes after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a LinearLayoutCompat and must
   * contain every required id beneath it, or this throws.
   */
  @NonNull
  public static ActivityTestSamplingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is left either by the return at its end or by a break. Reaching the code
    // after the block therefore means a lookup failed, and id still holds that lookup's resource
    // id.
    missingId: {
      // id is updated before each lookup so that a break reports the right view. For example, if
      // btn_cancel and btn_edit are found but btn_save is not, the break leaves with id equal to
      // R.id.btn_save.
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. Its generic result is cast to the declared type on assignment, so a view
      // of an incompatible class throws ClassCastException here instead of the missing-view error.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. Only the
      // first absent one in this sequence appears in the message, so restoring it may reveal the
      // next.
      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_payment_info;
      ConstraintLayout clPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentInfo == null) {
        break missingId;
      }

      id = R.id.cl_sampling_test_info;
      ConstraintLayout clSamplingTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSamplingTestInfo == null) {
        break missingId;
      }

      id = R.id.cl_sampling_test_status;
      ConstraintLayout clSamplingTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (clSamplingTestStatus == null) {
        break missingId;
      }

      id = R.id.cl_test_sampling;
      ConstraintLayout clTestSampling = ViewBindings.findChildViewById(rootView, id);
      if (clTestSampling == null) {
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

      id = R.id.done_btn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.et_date;
      // The same cast rule applies to EditText lookups: the element must be an EditText or a
      // subclass such as AppCompatEditText, and a plain TextView with this id would fail the cast.
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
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

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_attachment;
      CardView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.img_calender;
      ImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.img_sp_area;
      ImageView imgSpArea = ViewBindings.findChildViewById(rootView, id);
      if (imgSpArea == null) {
        break missingId;
      }

      id = R.id.img_sp_lab;
      ImageView imgSpLab = ViewBindings.findChildViewById(rootView, id);
      if (imgSpLab == null) {
        break missingId;
      }

      id = R.id.img_t_city;
      ImageView imgTCity = ViewBindings.findChildViewById(rootView, id);
      if (imgTCity == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView imgVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayoutCompat llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View, so any root class is accepted, and only
      // its presence is checked before the nested bind.
      id = R.id.ll_retry;
      View llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }
      // The nested binding is created at once so that the constructor receives it instead of the
      // raw view. Any exception thrown by LayoutTryAgainSmallBinding.bind propagates from here,
      // before the remaining lookups run.
      LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

      id = R.id.result_explain;
      TextView resultExplain = ViewBindings.findChildViewById(rootView, id);
      if (resultExplain == null) {
        break missingId;
      }

      id = R.id.sp_area;
      Spinner spArea = ViewBindings.findChildViewById(rootView, id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.sp_lab;
      Spinner spLab = ViewBindings.findChildViewById(rootView, id);
      if (spLab == null) {
        break missingId;
      }

      id = R.id.t_city;
      TextView tCity = ViewBindings.findChildViewById(rootView, id);
      if (tCity == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar, so the layout element must be
      // androidx.appcompat.widget.Toolbar or a subclass, not the platform android.widget.Toolbar,
      // or the assignment fails with a cast error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_error;
      TextView tvAreaError = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaError == null) {
        break missingId;
      }

      id = R.id.tv_area_label;
      TextView tvAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_error;
      TextView tvCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvCityError == null) {
        break missingId;
      }

      id = R.id.tv_city_label;
      TextView tvCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_error;
      TextView tvDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvDateError == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_label_1;
      TextView tvDateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_issue_date;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_lab_error;
      TextView tvLabError = ViewBindings.findChildViewById(rootView, id);
      if (tvLabError == null) {
        break missingId;
      }

      id = R.id.tv_lab_label;
      TextView tvLabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabLabel == null) {
        break missingId;
      }

      id = R.id.tv_maps;
      TextView tvMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvMaps == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tv_place_1;
      TextView tvPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace1 == null) {
        break missingId;
      }

      id = R.id.tv_place_2;
      TextView tvPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace2 == null) {
        break missingId;
      }

      id = R.id.tv_place_label;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tv_place_st_1;
      TextView tvPlaceSt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceSt1 == null) {
        break missingId;
      }

      id = R.id.tv_place_st_label;
      TextView tvPlaceStLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceStLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sampling;
      TextView tvSampling = ViewBindings.findChildViewById(rootView, id);
      if (tvSampling == null) {
        break missingId;
      }

      id = R.id.tv_sampling_date;
      TextView tvSamplingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDate == null) {
        break missingId;
      }

      id = R.id.tv_sampling_date_label;
      TextView tvSamplingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_sampling_place;
      TextView tvSamplingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingPlace == null) {
        break missingId;
      }

      id = R.id.tv_sampling_place_1;
      TextView tvSamplingPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingPlace1 == null) {
        break missingId;
      }

      id = R.id.tv_sampling_time_label;
      TextView tvSamplingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sampling_title;
      TextView tvSamplingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingTitle == null) {
        break missingId;
      }

      id = R.id.tv_sampling_title_1;
      TextView tvSamplingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sampling_title_2;
      TextView tvSamplingTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_show_times;
      TextView tvShowTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTimes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_error;
      TextView tvTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeError == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_working_days;
      TextView tvWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDays == null) {
        break missingId;
      }

      // v2 and v3 are looked up as plain View, so any element class satisfies them and only their
      // presence is checked. Callers need a cast to use anything beyond View methods.
      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every required id has been found and the
      // constructor call below receives no null argument.
      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Arguments are passed by position and many share the type TextView, so a swapped pair would
      // still compile but wire views to the wrong fields. The order must match the constructor's
      // parameter list exactly. The cast of rootView throws ClassCastException if the root is not
      // a LinearLayoutCompat.
      return new ActivityTestSamplingBinding((LinearLayoutCompat) rootView, btnCancel, btnEdit,
          btnSave, clData, clPaymentInfo, clSamplingTestInfo, clSamplingTestStatus,
          clTestSampling, clVisa, cvAttachment, doneBtn, etDate, etTime, hsv, img, img1,
          imgAttachment, imgCalender, imgSpArea, imgSpLab, imgTCity, imgTime, imgVisa, llButtons,
          llPayment, binding_llRetry, resultExplain, spArea, spLab, tCity, toolbar, tv1, tv2,
          tvArea, tvAreaError, tvAreaLabel, tvCity, tvCityError, tvCityLabel, tvDate, tvDate1,
          tvDateError, tvDateLabel, tvDateLabel1, tvEndDate, tvIssueDate, tvLab, tvLabError,
          tvLabLabel, tvMaps, tvName, tvNumber, tvPayment, tvPlace, tvPlace1, tvPlace2,
          tvPlaceLabel, tvPlaceSt1, tvPlaceStLabel, tvPrice, tvPriceLabel, tvSampling,
          tvSamplingDate, tvSamplingDateLabel, tvSamplingPlace, tvSamplingPlace1,
          tvSamplingTimeLabel, tvSamplingTitle, tvSamplingTitle1, tvSamplingTitle2, tvShowTimes,
          tvTime, tvTimeError, tvTimeLabel, tvTitle, tvWorkingDays, v2, v3);
    }
    // This resolves the numeric id to its full resource name for a readable message, for example
    // "sa.ixvanix.genome:id/tv_time" when tv_time is absent. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, so every failed bind ends here. No partial binding is returned, and
    // code that wants to tolerate an incomplete layout has to catch this NullPointerException
    // itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
