/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate or from bind. inflate inflates
 * the layout detached and attaches it only if asked, while bind accepts an already inflated root,
 * and both inflate overloads end in bind. bind checks the required IDs one after another and
 * either returns a fully populated object or throws a NullPointerException naming the first ID it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * always reflects the view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixvanix.genome.R;

/**
 * This class implements ViewBinding interface to bind the view of the Home fragment.
 * It provides methods to inflate, bind, and access the views of the layout.
 * The root view of the implemented view is A SwipeRefreshLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as sr, because bind
     * casts the root instead of looking sr up by ID.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatButton actionBtn;

    @NonNull
    public final TextView appointmentStatus;

    @NonNull
    public final ConstraintLayout clAppointment;

    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final LinearLayoutCompat cvChecks;

    @NonNull
    public final LinearLayoutCompat cvCompatibilityRequest;

    @NonNull
    public final LinearLayoutCompat cvFamilyMembers;

    @NonNull
    public final LinearLayoutCompat cvInsuranceLetter;

    @NonNull
    public final LinearLayoutCompat cvMedicalCommitments;

    @NonNull
    public final LinearLayoutCompat cvReports;

    @NonNull
    public final LinearLayoutCompat cvResults;

    @NonNull
    public final LinearLayoutCompat cvShareFamily;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Exposes the nested binding that wraps the view with ID ll_retry, not that view itself; the
     * retry section's inner views are reached through this object.
     */
    @NonNull
    public final LayoutTryAgainSmallBinding llRetry;

    /**
     * Never found by ID: bind fills it by casting the root view, so it and getRoot() always refer
     * to one and the same view.
     */
    @NonNull
    public final SwipeRefreshLayout sr;

    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view,
     * so no field is ever null.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppCompatButton actionBtn, @NonNull TextView appointmentStatus,
            @NonNull ConstraintLayout clAppointment, @NonNull ConstraintLayout clData,
            @NonNull LinearLayoutCompat cvChecks, @NonNull LinearLayoutCompat cvCompatibilityRequest,
            @NonNull LinearLayoutCompat cvFamilyMembers, @NonNull LinearLayoutCompat cvInsuranceLetter,
            @NonNull LinearLayoutCompat cvMedicalCommitments, @NonNull LinearLayoutCompat cvReports,
            @NonNull LinearLayoutCompat cvResults, @NonNull LinearLayoutCompat cvShareFamily,
            @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView img,
            @NonNull ImageView imgLogo, @NonNull LayoutTryAgainSmallBinding llRetry,
            @NonNull SwipeRefreshLayout sr, @NonNull NestedScrollView sv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.appointmentStatus = appointmentStatus;
        this.clAppointment = clAppointment;
        this.clData = clData;
        this.cvChecks = cvChecks;
        this.cvCompatibilityRequest = cvCompatibilityRequest;
        this.cvFamilyMembers = cvFamilyMembers;
        this.cvInsuranceLetter = cvInsuranceLetter;
        this.cvMedicalCommitments = cvMedicalCommitments;
        this.cvReports = cvReports;
        this.cvResults = cvResults;
        this.cvShareFamily = cvShareFamily;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.img = img;
        this.imgLogo = imgLogo;
        this.llRetry = llRetry;
        this.sr = sr;
        this.sv = sv;
        this.tvTitle = tvTitle;
    }

    /**
     * Method get the ROOT view of the layout.
     *
     * @return The ROOT view.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout.
     *
     * @param inflater The LayoutInflater object.
     * @return A new FragmentHomeBinding instance.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params derived
        // from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout.
     *
     * @param inflater The LayoutInflater object.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup or not.
     * @return A new FragmentHomeBinding instance.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params for the root; attaching happens separately below, and both cases then lead to
        // bind.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because
            // addView is called on it without a check.
            parent.addView(root);
        }
        return FragmentHomeBinding.bind(root);
    }

    /**
     * Finds and provides references for all the views within the layout.
     *
     * @param rootView The root view in which to find all the views.
     * @return A new FragmentHomeBinding instance.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it still holds the ID that
            // failed. The order of these checks decides which ID is reported when several are
            // absent: if both cv_checks and tv_title are absent, cv_checks is reported because it
            // is checked first.
            id = R.id.action_btn;
            AppCompatButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.appointment_status;
            TextView appointmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (appointmentStatus == null) {
                break missingId;
            }

            id = R.id.cl_appointment;
            ConstraintLayout clAppointment = ViewBindings.findChildViewById(rootView, id);
            if (clAppointment == null) {
                break missingId;
            }

            id = R.id.cl_data;
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
            if (clData == null) {
                break missingId;
            }

            id = R.id.cv_checks;
            LinearLayoutCompat cvChecks = ViewBindings.findChildViewById(rootView, id);
            if (cvChecks == null) {
                break missingId;
            }

            id = R.id.cv_compatibility_request;
            LinearLayoutCompat cvCompatibilityRequest = ViewBindings.findChildViewById(rootView, id);
            if (cvCompatibilityRequest == null) {
                break missingId;
            }

            id = R.id.cv_family_members;
            LinearLayoutCompat cvFamilyMembers = ViewBindings.findChildViewById(rootView, id);
            if (cvFamilyMembers == null) {
                break missingId;
            }

            id = R.id.cv_insurance_letter;
            LinearLayoutCompat cvInsuranceLetter = ViewBindings.findChildViewById(rootView, id);
            if (cvInsuranceLetter == null) {
                break missingId;
            }

            id = R.id.cv_medical_commitments;
            LinearLayoutCompat cvMedicalCommitments = ViewBindings.findChildViewById(rootView, id);
            if (cvMedicalCommitments == null) {
                break missingId;
            }

            id = R.id.cv_reports;
            LinearLayoutCompat cvReports = ViewBindings.findChildViewById(rootView, id);
            if (cvReports == null) {
                break missingId;
            }

            id = R.id.cv_results;
            LinearLayoutCompat cvResults = ViewBindings.findChildViewById(rootView, id);
            if (cvResults == null) {
                break missingId;
            }

            id = R.id.cv_share_family;
            LinearLayoutCompat cvShareFamily = ViewBindings.findChildViewById(rootView, id);
            if (cvShareFamily == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline_1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ll_retry;
            // Looked up as a plain View because it is handed to the nested binding's bind rather
            // than stored directly.
            View llRetry = ViewBindings.findChildViewById(rootView, id);
            if (llRetry == null) {
                break missingId;
            }
            // The nested binding is built before the later lookups, so it is created even if sv or
            // tv_title turns out to be absent and the method then throws.
            LayoutTryAgainSmallBinding binding_llRetry = LayoutTryAgainSmallBinding.bind(llRetry);

            // The root itself serves as sr. This cast throws ClassCastException if the layout's
            // root is not a SwipeRefreshLayout, and it runs only after every earlier lookup
            // succeeded, so an absent earlier view is reported first.
            SwipeRefreshLayout sr = (SwipeRefreshLayout) rootView;

            id = R.id.sv;
            NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView and sr receive the same object.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, actionBtn,
                    appointmentStatus, clAppointment, clData, cvChecks, cvCompatibilityRequest,
                    cvFamilyMembers, cvInsuranceLetter, cvMedicalCommitments, cvReports, cvResults,
                    cvShareFamily, guideline, guideline1, img, imgLogo, binding_llRetry, sr, sv,
                    tvTitle);
        }
        // getResourceName turns the integer ID into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception means callers of inflate and bind are not forced to handle it,
        // and a layout lacking a required view fails at bind time instead of later on first use of
        // the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
