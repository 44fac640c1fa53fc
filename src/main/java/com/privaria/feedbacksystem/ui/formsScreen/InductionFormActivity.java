/*
 * Runs a multi-step sign-off form for one work permit, where the same screen shows and submits a
 * different section depending on the permit's stored status and the signed-in user's role.
 * onCreate wires the listeners, pre-fills names from Prefs, then reads the Intent: with permit
 * details it fills each section whose status threshold is reached, and
 * showHideLayoutAccordingToUserType hides sections and stores a step constant as the tag of the
 * next button. A tap on that button runs validateForms, which picks a validator from cameFrom,
 * that tag and the role; a validator that passes sends a multipart Retrofit request and, on
 * success, clears the task and opens the role's dashboard. Signatures are drawn in
 * SignatureViewActivity and come back through onActivityResult as file paths, kept in four File
 * fields that the validators require to be non-null.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.InductionResponseModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.updateDetails.UpdateDetailResponseModel;
import com.privaria.feedbacksystem.helpers.DateTimeUtils;
import com.privaria.feedbacksystem.helpers.FormUtils;
import com.privaria.feedbacksystem.helpers.ImageHelper;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.network.utils.UploadImageHelpers;
import com.privaria.feedbacksystem.ui.contractor.dashboard.ContractorDashboardScreen;
import com.privaria.feedbacksystem.ui.signatureView.SignatureViewActivity;
import com.privaria.feedbacksystem.ui.siteManager.dashboard.SiteManagerDashboardScreen;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CONTRACTOR_LIST;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_WORK_PERMIT_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_APPROVED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_CONTRACTOR_SIGNED_OFF;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_INCOMPLETE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_REJECTED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_SIGNED_OFF_WORK;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.NEXT_STEP_APPROVE_OR_REJECT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.NEXT_STEP_CONTRACTOR_AFTER_WORK_INSERTION;
import static com.privaria.feedbacksystem.helpers.ConstantClass.NEXT_STEP_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.NEXT_STEP_SITE_MANAGER_AFTER_WORK_INSERTION;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_AFTER_AMAZON;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_AFTER_CONTRACTOR;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_AMAZON_PRE_WORK_SIGNATURE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_CONTRACTOR_PRE_WORK_SIGNATURE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_SUCCESS;
import static com.privaria.feedbacksystem.helpers.ConstantClass.TRUE;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.CONTRACTOR_COMPANY;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.IS_ASBESTOS_FILLED;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_NAME;

/**
 * Activity whose behaviour is chosen at runtime by the pair of permit status and user role;
 * getUserType, the progress bar, the toast helper, onFormBackPressed and the click dispatch into
 * onClick are inherited and used throughout.
 */
public class InductionFormActivity extends BaseActivity {

    /**
     * Back arrow; its tap goes straight to onFormBackPressed with the permit id and cameFrom, not
     * through onClick.
     */
    ImageView imgFormBack;

    /**
     * Section containers. loutInductionNextSection doubles as the submit button and carries the
     * step tag that validateForms reads; the other five are shown or hidden per status and role,
     * and setUpView first toggles the asbestos view from Prefs.
     */
    LinearLayout loutInductionNextSection, loutAsbestosPreWorkView, loutPreWorkContractor,
            loutPreWorkSiteManagerView, loutAfterWorkContractorView, loutAfterWorkSiteManagerView;

    /**
     * Signature placeholders; each is made non-editable, acts as a tap target that opens the
     * signature pad, and is swapped with its matching ImageView once a signature exists. edtReason
     * holds rejection notes and is made visible only when radioRejected becomes checked.
     */
    EditText edtPreworkContractorSignature, edtPreworkAmazonSignature, edtReason,
            edtAfterHotWorkSignature, edtAfterHotWorkAmazonSignature;

    /**
     * Yes/No pairs for the four pre-work questions; FormUtils validates, reads and restores each
     * pair together, so the Yes box and the No box of one question are always passed in that
     * order.
     */
    CheckBox chkPreworkAreaYes, chkPreworkAreaNo, chkPreworkWasteProducedYes,
            chkPreworkWasteProducedNo, chkPreworkEquipmentRepairedYes,
            chkPreworkEquipmentRepairedNo, preworkDocumentReportYes,
            preworkDocumentReportNo;

    /**
     * Single acceptance boxes that are required only when the asbestos permit has a valid date;
     * FormUtils receives them with null as the partner box.
     */
    CheckBox chkAfterWorkOtherSafety, chkFireAlarmSprinklers,
            chkArrangementCompleted;
    /**
     * Printed-name, company and position fields for the four signatories, plus two free-text
     * fields. edtFurtherRequirements is hidden by initView yet its text is still sent by both
     * sign-off requests; edtAfterFurtherRequirements supplies the further-information value.
     */
    EditText edtPreworkContractorNameprint, edtPreworkContractorCompany,
            edtPreworkAmazonNameprint, edtPreworkAmazonPosition,
            edtAfterHotWorkNamePrint, edtAfterHotWorkCompany,
            edtAfterHotWorkAmazonNamePrint, edtAfterHotWorkAmazonPosition,

    edtFurtherRequirements, edtAfterFurtherRequirements;

    /**
     * Shows the current date, set once in initView.
     */
    TextView txtDateView;
    /**
     * Label of the next button; changed to "Submit" for the re-submit step.
     */
    TextView txtSubmitView;

    /**
     * Approve or reject choice for the site manager; radioApprove starts checked, so an untouched
     * form is sent as approved.
     */
    RadioButton radioApprove, radioRejected;

    /**
     * Signature previews, each paired with one EditText placeholder declared above.
     */
    ImageView imgPreworkContractorSignature, imgPreworkAmazonSignature,
            imgAfterHotWorkSignature, imgAfterHotWorkAmazonSignature;

    /**
     * Origin of this screen, from EXTRAA_VIEW_TYPE. FROM_DASHBOARD means an existing permit is
     * being moved to its next step; any other value routes validateForms to creating the pre-work
     * contractor entry.
     */
    String cameFrom = "";

    /**
     * Signature files returned by the signature pad; null means no signature drawn in this
     * session. Tapping a signature clears its file before the pad opens, so a cancelled pad leaves
     * it null and the matching validator then fails.
     */
    private File filePreWorkContractor = null, filePreWorkAmazon = null,
            fileAfterHoworkContractor = null, fileAfterHoworkAmazon = null;
    /**
     * Permit details from the Intent; stays null for other origins or when the extra is absent.
     * Several layout branches and both sign-off validators dereference it without a check, so they
     * are reached only with details loaded.
     */
    PermitDetailsResponseDataModel arrItemDetails;

    /**
     * Permit id sent with every request; "-1" only until getIntentData replaces it with the extra,
     * which is null if that extra is absent.
     */
    private String workPermitID = "-1";

    /**
     * Order matters: the views must already be bound once super.onCreate returns, since listeners
     * are attached right after; setUpView pre-fills from Prefs before getIntentData, so server
     * values loaded there replace those defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loutInductionNextSection.setOnClickListener(this);
        edtPreworkContractorSignature.setOnClickListener(this);
        imgPreworkContractorSignature.setOnClickListener(this);
        edtPreworkAmazonSignature.setOnClickListener(this);
        imgPreworkAmazonSignature.setOnClickListener(this);
        edtAfterHotWorkSignature.setOnClickListener(this);
        imgAfterHotWorkSignature.setOnClickListener(this);
        edtAfterHotWorkAmazonSignature.setOnClickListener(this);
        imgAfterHotWorkAmazonSignature.setOnClickListener(this);
        // Checked before either listener is attached, so this initial check does not hide
        // edtReason; its starting visibility comes from the layout.
        radioApprove.setChecked(true);
        // Each listener reacts only to becoming checked, so together they hide edtReason on
        // approve and show it on reject.
        radioApprove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtReason.setVisibility(View.GONE);
                }
            }
        });

        radioRejected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtReason.setVisibility(View.VISIBLE);
                }
            }
        });

        setUpView();
        getIntentData();
        initView();
        // The back arrow bypasses onClick; onFormBackPressed receives the permit id and origin so
        // it can decide where to return.
        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFormBackPressed(workPermitID, cameFrom);
            }
        });
    }

    /**
     * Sets the date and locks the name, company, position and signature fields, which are filled
     * from Prefs, from the server or by the signature pad rather than typed.
     */
    private void initView() {
        txtDateView.setText(DateTimeUtils.getCurrentDateMediumFormatted(getContext()));
        StringUtils.setEditTextNonEditable(edtPreworkContractorNameprint);
        StringUtils.setEditTextNonEditable(edtPreworkContractorCompany);
        StringUtils.setEditTextNonEditable(edtPreworkAmazonPosition);
        StringUtils.setEditTextNonEditable(edtAfterHotWorkNamePrint);
        StringUtils.setEditTextNonEditable(edtAfterHotWorkCompany);
        StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonPosition);
        StringUtils.setEditTextNonEditable(edtPreworkContractorSignature);
        StringUtils.setEditTextNonEditable(edtPreworkAmazonSignature);
        StringUtils.setEditTextNonEditable(edtAfterHotWorkSignature);
        StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonSignature);
        // Hidden for every role; its text, empty unless set elsewhere, is still read by
        // siteManagerSignOffView and contractorSignOffView.
        edtFurtherRequirements.setVisibility(View.GONE);

        if (getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER) || getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN)) {

        } else if (getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {

        }
    }

    /**
     * Pre-fills both contractor sections with the stored user name and contractor company, and
     * both site-manager position fields with the site_manager string. The asbestos pre-work view
     * shows only while IS_ASBESTOS_FILLED is true; onClick resets that flag to false on submit,
     * and some layout branches override this choice from the permit's asbestos date.
     */
    private void setUpView() {
        boolean isAsbestosFilled = Prefs.getBoolean(IS_ASBESTOS_FILLED, false);
        loutAsbestosPreWorkView.setVisibility(isAsbestosFilled ? View.VISIBLE : View.GONE);
        String mUserName = Prefs.getString(USER_NAME, "");
        String contractorCompany = Prefs.getString(CONTRACTOR_COMPANY, "");
        edtPreworkContractorNameprint.setText(mUserName);
        edtPreworkContractorCompany.setText(contractorCompany);
        edtPreworkAmazonPosition.setText(R.string.site_manager);
        edtAfterHotWorkNamePrint.setText(mUserName);
        edtAfterHotWorkCompany.setText(contractorCompany);
        edtAfterHotWorkAmazonPosition.setText(R.string.site_manager);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            workPermitID = getIntent().getStringExtra(EXTRAA_WORK_PERMIT_ID);
            cameFrom = getIntent().getStringExtra(EXTRAA_VIEW_TYPE);
            // Both dashboard and re-submit origins carry serialized permit details; every other
            // origin is treated as a brand-new form without details.
            if (cameFrom.equals(FROM_DASHBOARD) || cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {
                arrItemDetails = (PermitDetailsResponseDataModel) getIntent().getSerializableExtra(EXTRAA_VIEW_DATA);
                // With the extra absent, no layout step runs, so the next button keeps a null tag
                // and validateForms does nothing on the dashboard path.
                if (arrItemDetails != null) {
                    displayAllData();
                }
            } else {
                // The approval-pending branch is the only one in showHideLayoutAccordingToUserType
                // that never reads arrItemDetails, so it is safe with no details; it leaves the
                // pre-work contractor section as the form to fill, and validateForms ignores the
                // tag because cameFrom is not FROM_DASHBOARD.
                showHideLayoutAccordingToUserType(FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING, getUserType());
            }
        }
    }

    private void displayAllData() {
        // Status is read once as a string for the layout step and parsed for the thresholds below.
        String mPermitStatus = arrItemDetails.getWork_permit().getStatus();
        String mUserType = getUserType();
        // The status must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException and onCreate fails. The blocks are cumulative: status 4 passes the
        // checks for 1, 2 and 4 but not 5, so only the after-work site-manager section stays
        // unfilled.
        int status = Integer.parseInt(mPermitStatus);
        InductionResponseModel mDataObj = arrItemDetails.getInduction_permit();
        if (status >= 1) {
            edtPreworkContractorNameprint.setText(mDataObj.getPrework_nameprint());
            edtPreworkContractorCompany.setText(mDataObj.getPrework_company());
            // A non-empty stored signature is loaded into the ImageView and hides the placeholder;
            // an empty one keeps the placeholder visible so it can be tapped to sign.
            if (!mDataObj.getPrework_signature().isEmpty()) {
                edtPreworkContractorSignature.setVisibility(View.GONE);
                imgPreworkContractorSignature.setVisibility(View.VISIBLE);
                ImageHelper.loadImage(getActivity(), imgPreworkContractorSignature, mDataObj.getPrework_signature());
            } else {
                edtPreworkContractorSignature.setVisibility(View.VISIBLE);
                imgPreworkContractorSignature.setVisibility(View.GONE);

            }
        }
        if (status >= 2) {
            edtPreworkAmazonNameprint.setText(mDataObj.getPrework_amazon_nameprint());
            edtPreworkAmazonPosition.setText(mDataObj.getPrework_amazon_position());
            // Same swap for the site-manager pre-work signature, reached from status 2 on.
            if (!mDataObj.getPrework_amazon_signature().isEmpty()) {
                edtPreworkAmazonSignature.setVisibility(View.GONE);
                imgPreworkAmazonSignature.setVisibility(View.VISIBLE);
                ImageHelper.loadImage(getActivity(), imgPreworkAmazonSignature, mDataObj.getPrework_amazon_signature());
            } else {
                edtPreworkAmazonSignature.setVisibility(View.VISIBLE);
                imgPreworkAmazonSignature.setVisibility(View.GONE);
            }
            // Compares the raw status string, not the parsed number, with FORM_STATUS_REJECTED to
            // restore the radio choice and the stored rejection notes.
            if (arrItemDetails.getWork_permit().getStatus().equals(FORM_STATUS_REJECTED)) {
                radioRejected.setChecked(true);
                edtReason.setText(arrItemDetails.getWork_permit().getReject_notes());
            } else {
                radioApprove.setChecked(true);
            }
            // Contractors may only read the site manager's pre-work entries.
            if (getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
                StringUtils.setEditTextNonEditable(edtPreworkAmazonNameprint);
                StringUtils.setEditTextNonEditable(edtPreworkAmazonPosition);
                StringUtils.setEditTextNonEditable(edtPreworkAmazonSignature);
                StringUtils.setEditTextNonEditable(edtReason);
            }
            // Once the decision exists, neither radio can change it on this screen; the layout
            // step may still offer a new decision through the tag.
            radioApprove.setEnabled(false);
            radioRejected.setEnabled(false);
        }
        if (status >= 4) {
            edtAfterHotWorkNamePrint.setText(mDataObj.getAfterwork_nameprint());
            edtAfterHotWorkCompany.setText(mDataObj.getAfterwork_company());
            // Same swap for the contractor after-work signature, reached from status 4 on.
            if (!mDataObj.getAfterwork_signature().isEmpty()) {
                edtAfterHotWorkSignature.setVisibility(View.GONE);
                imgAfterHotWorkSignature.setVisibility(View.VISIBLE);
                ImageHelper.loadImage(getActivity(), imgAfterHotWorkSignature, mDataObj.getAfterwork_signature());
            } else {
                edtAfterHotWorkSignature.setVisibility(View.VISIBLE);
                imgAfterHotWorkSignature.setVisibility(View.GONE);
            }
        }
        if (status >= 5) {
            // From status 5 on, the three acceptance boxes are shown ticked regardless of what was
            // stored, and edtFurtherRequirements is cleared before it could be sent again.
            chkAfterWorkOtherSafety.setChecked(true);
            chkFireAlarmSprinklers.setChecked(true);
            chkArrangementCompleted.setChecked(true);
            edtFurtherRequirements.setText("");

            // Each pair is restored from the stored answer through FormUtils, one pair per
            // pre-work question, in the same order as the validators check them.
            FormUtils.setYesNoCheckBoxes(chkPreworkAreaYes, chkPreworkAreaNo,
                    mDataObj.getPrework_work_area());
            FormUtils.setYesNoCheckBoxes(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo,
                    mDataObj.getPrework_waste_produced());
            FormUtils.setYesNoCheckBoxes(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo,
                    mDataObj.getPrework_equipment_repaired());
            FormUtils.setYesNoCheckBoxes(preworkDocumentReportYes, preworkDocumentReportNo,
                    mDataObj.getPrework_document_report());
            edtAfterFurtherRequirements.setText(mDataObj.getPrework_further_comments());

            edtAfterHotWorkAmazonNamePrint.setText(mDataObj.getAfterwork_amazon_nameprint());
            edtAfterHotWorkAmazonPosition.setText(mDataObj.getAfterwork_amazon_position());
            // Same swap for the site-manager after-work signature.
            if (!mDataObj.getAfterwork_amazon_signature().isEmpty()) {
                edtAfterHotWorkAmazonSignature.setVisibility(View.GONE);
                imgAfterHotWorkAmazonSignature.setVisibility(View.VISIBLE);
                ImageHelper.loadImage(getActivity(), imgAfterHotWorkAmazonSignature, mDataObj.getAfterwork_amazon_signature());
            } else {
                edtAfterHotWorkAmazonSignature.setVisibility(View.VISIBLE);
                imgAfterHotWorkAmazonSignature.setVisibility(View.GONE);
            }
            // The acceptance boxes are locked only when the asbestos permit has a valid date;
            // otherwise they stay ticked but editable.
            if (!arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty()) {
                FormUtils.setYesNoCheckBoxesNonEditable(chkAfterWorkOtherSafety, null);
                FormUtils.setYesNoCheckBoxesNonEditable(chkFireAlarmSprinklers, null);
                FormUtils.setYesNoCheckBoxesNonEditable(chkArrangementCompleted, null);
            }
            // The four pre-work answers and the comments are locked for every role once status
            // reaches 5.
            FormUtils.setYesNoCheckBoxesNonEditable(chkPreworkAreaYes, chkPreworkAreaNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo);
            FormUtils.setYesNoCheckBoxesNonEditable(preworkDocumentReportYes, preworkDocumentReportNo);
            StringUtils.setEditTextNonEditable(edtAfterFurtherRequirements);

            // Contractors may only read the site manager's after-work entries.
            if (getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
                StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonNamePrint);
                StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonPosition);
                StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonSignature);
            }
        }
        // The layout step receives the raw status string, so each FORM_STATUS constant has to
        // equal the server's value exactly for a branch to match.
        showHideLayoutAccordingToUserType(mPermitStatus, mUserType);
    }

    // The tag set on the next button tells validateForms which step is being submitted.
    private void showHideLayoutAccordingToUserType(String mPermitStatus, String mUserType) {
        // Approval pending: contractor-side roles see only the pre-work contractor section, padded
        // as the last visible block; a site manager also keeps the pre-work site-manager section
        // so a decision can be entered.
        if (mPermitStatus.equals(FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING)) {
            if (mUserType.equals(UserTypes.USER_TYPE_CONTRACTOR) ||
                    mUserType.equals(UserTypes.USER_TYPE_REGION_MANAGER) ||
                    mUserType.equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                    mUserType.equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
                loutPreWorkContractor.setPadding(0, 0, 0, 30);
                loutPreWorkSiteManagerView.setVisibility(View.GONE);
                loutAfterWorkContractorView.setVisibility(View.GONE);
                loutAfterWorkSiteManagerView.setVisibility(View.GONE);
            } else if (mUserType.equals(UserTypes.USER_TYPE_SITE_MANGER)) {
                loutAfterWorkContractorView.setVisibility(View.GONE);
                loutAfterWorkSiteManagerView.setVisibility(View.GONE);
            }
            // Set for every role here, but validateForms acts on this step only for a site manager
            // opening from the dashboard.
            loutInductionNextSection.setTag(NEXT_STEP_APPROVE_OR_REJECT);
        } else if (mPermitStatus.equals(FORM_STATUS_REJECTED) || mPermitStatus.equals(FORM_STATUS_FORM_INCOMPLETE)) {
            if (mUserType.equals(UserTypes.USER_TYPE_CONTRACTOR) ||
                    mUserType.equals(UserTypes.USER_TYPE_REGION_MANAGER) ||
                    mUserType.equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                    mUserType.equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {

                // On the re-submit path the old contractor signature is hidden and the placeholder
                // shown, because filePreWorkContractor is still null and the validator needs a
                // newly drawn signature.
                if (cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {
                    edtPreworkContractorSignature.setVisibility(View.VISIBLE);
                    imgPreworkContractorSignature.setVisibility(View.GONE);
                    loutPreWorkContractor.setPadding(0, 0, 0, 30);
                    loutPreWorkSiteManagerView.setVisibility(View.GONE);
                }
                loutAfterWorkContractorView.setVisibility(View.GONE);
                loutAfterWorkSiteManagerView.setVisibility(View.GONE);
                txtSubmitView.setText("Submit");
                // For a contractor from the dashboard, this tag makes validateForms reopen
                // SiteWorkPermitFormsActivity with the stored details.
                loutInductionNextSection.setTag(NEXT_STEP_RE_SUBMIT);
                loutAfterWorkContractorView.setPadding(0, 0, 0, 30);
            } else if (mUserType.equals(UserTypes.USER_TYPE_SITE_MANGER)) {
                loutAfterWorkContractorView.setVisibility(View.GONE);
                loutAfterWorkSiteManagerView.setVisibility(View.GONE);
                // A site manager on a rejected or incomplete permit can send a new decision
                // through validateApproveRejectView.
                loutInductionNextSection.setTag(NEXT_STEP_APPROVE_OR_REJECT);
                loutAfterWorkSiteManagerView.setPadding(0, 0, 0, 30);
            }
        } else if (mPermitStatus.equals(FORM_STATUS_APPROVED)) {
            // Approved: the contractor keeps the after-work site-manager section visible because
            // validateContractorSignOffView also requires that section's name, position and
            // signature.
            if (mUserType.equals(UserTypes.USER_TYPE_CONTRACTOR)) {
                loutAfterWorkContractorView.setPadding(0, 0, 0, 30);
                loutAfterWorkSiteManagerView.setVisibility(View.VISIBLE);
            } else if (mUserType.equals(UserTypes.USER_TYPE_SITE_MANGER) ||
                    mUserType.equals(UserTypes.USER_TYPE_REGION_MANAGER) ||
                    mUserType.equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                    mUserType.equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
                loutPreWorkSiteManagerView.setPadding(0, 0, 0, 30);
                loutAfterWorkContractorView.setVisibility(View.GONE);
                loutAfterWorkSiteManagerView.setVisibility(View.GONE);
            }
            // The asbestos view follows the permit's valid date here, replacing the Prefs-based
            // choice made in setUpView.
            if (arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty()) {
                loutAsbestosPreWorkView.setVisibility(View.GONE);
            } else {
                loutAsbestosPreWorkView.setVisibility(View.VISIBLE);
            }
            // Acted on only for contractors, who send the after-work sign-off.
            loutInductionNextSection.setTag(NEXT_STEP_CONTRACTOR_AFTER_WORK_INSERTION);
        } else if (mPermitStatus.equals(FORM_STATUS_CONTRACTOR_SIGNED_OFF)) {
            // Contractor signed off: the asbestos view again follows the permit's valid date.
            if (arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty()) {
                loutAsbestosPreWorkView.setVisibility(View.GONE);
            } else {
                loutAsbestosPreWorkView.setVisibility(View.VISIBLE);
            }

            // Contractor-side roles see the after-work site-manager section; site managers keep
            // whatever the layout shows by default.
            if (getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR) ||
                    mUserType.equals(UserTypes.USER_TYPE_REGION_MANAGER) ||
                    mUserType.equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                    mUserType.equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
                loutAfterWorkContractorView.setPadding(0, 0, 0, 30);
                loutAfterWorkSiteManagerView.setVisibility(View.VISIBLE);
            }

            // Acted on only for site managers, who complete the after-work sign-off.
            loutInductionNextSection.setTag(NEXT_STEP_SITE_MANAGER_AFTER_WORK_INSERTION);
        } else if (mPermitStatus.equals(FORM_STATUS_SIGNED_OFF_WORK)) {
            // Signed off: every text field and both radios are locked, and this branch sets no
            // tag, so the next button has no effect in validateForms.
            StringUtils.setEditTextNonEditable(edtPreworkContractorNameprint);
            StringUtils.setEditTextNonEditable(edtPreworkContractorCompany);
            StringUtils.setEditTextNonEditable(edtPreworkContractorSignature);
            StringUtils.setEditTextNonEditable(edtPreworkAmazonNameprint);
            StringUtils.setEditTextNonEditable(edtPreworkAmazonPosition);
            StringUtils.setEditTextNonEditable(edtPreworkAmazonSignature);
            StringUtils.setEditTextNonEditable(edtReason);
            radioApprove.setEnabled(false);
            radioRejected.setEnabled(false);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkNamePrint);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkCompany);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkSignature);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonNamePrint);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonPosition);
            StringUtils.setEditTextNonEditable(edtAfterHotWorkAmazonSignature);

            // Asbestos view follows the permit's valid date, as in the two branches above.
            if (arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty()) {
                loutAsbestosPreWorkView.setVisibility(View.GONE);
            } else {
                loutAsbestosPreWorkView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == loutInductionNextSection) {
            // For any role but the three that only view, this resets IS_ASBESTOS_FILLED to false
            // before validating, so setUpView hides the asbestos pre-work view the next time this
            // screen opens, unless something sets the flag again.
            if (!getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER) &&
                    !getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) &&
                    !getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
                Prefs.putBoolean(IS_ASBESTOS_FILLED, false);
                validateForms();
            }
        } else if (v == edtPreworkContractorSignature || v == imgPreworkContractorSignature) {
            // The contractor pre-work signature can be redrawn only when not opened from the
            // dashboard, that is for a new form or the re-submit path.
            if (!cameFrom.equals(FROM_DASHBOARD)) {
                // Cleared before the pad opens, so a cancelled pad leaves no signature and
                // validateForms shows the validation message.
                filePreWorkContractor = null;
                imgPreworkContractorSignature.setVisibility(View.GONE);
                Intent mIntent = new Intent(this, SignatureViewActivity.class);
                startActivityForResult(mIntent, REQUEST_CONTRACTOR_PRE_WORK_SIGNATURE);
            }
        } else if (v == edtPreworkAmazonSignature || v == imgPreworkAmazonSignature) {
            // With no details the status counts as 0, which passes every "less than" check below.
            // Example: from the dashboard with status "1", 1 < 2 lets a site manager sign; with
            // "2" or more the stored signature stays.
            int arrItemPermitStatus = arrItemDetails != null ? Integer.parseInt(arrItemDetails.getWork_permit().getStatus()) : 0;
            if (!cameFrom.equals(FROM_DASHBOARD) || arrItemPermitStatus < 2) {
                // Only a site manager may draw this signature, even when the status check passes.
                if (getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)) {
                    filePreWorkAmazon = null;
                    imgPreworkAmazonSignature.setVisibility(View.GONE);
                    Intent mIntent = new Intent(this, SignatureViewActivity.class);
                    startActivityForResult(mIntent, REQUEST_AMAZON_PRE_WORK_SIGNATURE);
                }
            }
        } else if (v == edtAfterHotWorkSignature || v == imgAfterHotWorkSignature) {
            int arrItemPermitStatus = arrItemDetails != null ? Integer.parseInt(arrItemDetails.getWork_permit().getStatus()) : 0;
            // Example: from the dashboard with status "3", 3 < 4 lets the contractor sign; at
            // status 4 or more the stored after-work signature is kept.
            if (!cameFrom.equals(FROM_DASHBOARD) || arrItemPermitStatus < 4) {
                fileAfterHoworkContractor = null;
                imgAfterHotWorkSignature.setVisibility(View.GONE);
                Intent mIntent = new Intent(this, SignatureViewActivity.class);
                startActivityForResult(mIntent, REQUEST_AFTER_CONTRACTOR);
            }
        } else if (v == edtAfterHotWorkAmazonSignature || v == imgAfterHotWorkAmazonSignature) {
            int arrItemPermitStatus = arrItemDetails != null ? Integer.parseInt(arrItemDetails.getWork_permit().getStatus()) : 0;
            // Uses "not equal to 5" instead of a lower bound, so from the dashboard this pad opens
            // at every status except 5. Both the site manager and the contractor may open it,
            // since the contractor sign-off also requires this signature.
            if ((!cameFrom.equals(FROM_DASHBOARD) || arrItemPermitStatus != 5) && (getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER) ||
                    getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR))) {
                fileAfterHoworkAmazon = null;
                imgAfterHotWorkAmazonSignature.setVisibility(View.GONE);
                Intent mIntent = new Intent(this, SignatureViewActivity.class);
                startActivityForResult(mIntent, REQUEST_AFTER_AMAZON);
            }
        }
    }

    private void validateForms() {
        // On the dashboard path the step comes from the tag and runs only for the role it names;
        // any other tag and role pair does nothing and shows no message.
        if (cameFrom.equals(FROM_DASHBOARD)) {
            // The tag is null when showHideLayoutAccordingToUserType never ran or took the
            // signed-off branch, so nothing is submitted.
            if (loutInductionNextSection.getTag() != null) {
                String tag = loutInductionNextSection.getTag().toString();
                if (tag.equals(NEXT_STEP_APPROVE_OR_REJECT) && getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)) {
                    validateApproveRejectView();
                } else if (tag.equals(NEXT_STEP_RE_SUBMIT) && getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
                    // The details are passed on as a JSON string, and this activity finishes so
                    // back does not return to the rejected form.
                    String mInductionObj = new Gson().toJson(arrItemDetails);
                    Intent mIntent = new Intent(this, SiteWorkPermitFormsActivity.class);
                    mIntent.putExtra(EXTRAA_VIEW_TYPE, FROM_CONTRACTOR_RE_SUBMIT);
                    mIntent.putExtra(EXTRAA_CATEGORY_ID, arrItemDetails.getWork_permit().getCategory_id());
                    mIntent.putExtra(EXTRAA_CONTRACTOR_LIST, "");
                    mIntent.putExtra(EXTRAA_VIEW_DATA, mInductionObj);
                    startActivity(mIntent);
                    finish();
                } else if (tag.equals(NEXT_STEP_CONTRACTOR_AFTER_WORK_INSERTION) && getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
                    validateContractorSignOffView();
                } else if (tag.equals(NEXT_STEP_SITE_MANAGER_AFTER_WORK_INSERTION) && getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)) {
                    validateSiteManagerSignOffView();
                }
            }
        } else {
            // Every origin other than the dashboard, including re-submit, creates the pre-work
            // contractor entry; checks run in order and the first failure shows the message and
            // stops.
            if (StringUtils.checkEmptyEditText(edtPreworkContractorNameprint)) {
                showFormValidationMessage();
            } else if (StringUtils.checkEmptyEditText(edtPreworkContractorCompany)) {
                showFormValidationMessage();
            } else if (filePreWorkContractor == null) {
                showFormValidationMessage();
            } else {
                updateInductionForms();
            }
        }
    }

    private void validateSiteManagerSignOffView() {
        // A non-empty permit valid date means the asbestos permit applies, which adds the three
        // single acceptance checks to this validation.
        boolean isAcceptanceAsbestos = !arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty();
        // Checks run in order and the first failure shows the generic validation message, so the
        // user is told nothing about which field failed.
        if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkFireAlarmSprinklers, null)) {
            showFormValidationMessage();
        } else if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkArrangementCompleted, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkAreaYes, chkPreworkAreaNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(preworkDocumentReportYes, preworkDocumentReportNo)) {
            showFormValidationMessage();
        } else if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkAfterWorkOtherSafety, null)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAfterHotWorkAmazonNamePrint)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAfterHotWorkAmazonPosition)) {
            showFormValidationMessage();
        } else if (fileAfterHoworkAmazon == null) {
            showFormValidationMessage();
        } else {
            // Answers are read only after every pair has passed validation, so each pair has a
            // value to send.
            String mPreWorkArea = FormUtils.getYesNoCheckBoxesValue(chkPreworkAreaYes, chkPreworkAreaNo);
            String mPreWorkWasteProduced = FormUtils.getYesNoCheckBoxesValue(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo);
            String mPreWorkEquipmentRepaired = FormUtils.getYesNoCheckBoxesValue(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo);
            String mPreWorkDocumentReport = FormUtils.getYesNoCheckBoxesValue(preworkDocumentReportYes, preworkDocumentReportNo);
            String mfurtherinformation = edtAfterFurtherRequirements.getText().toString().trim();
            siteManagerSignOffView(edtAfterHotWorkAmazonNamePrint.getText().toString().trim()
                    , edtAfterHotWorkAmazonPosition.getText().toString().trim(), mPreWorkArea, mPreWorkWasteProduced
                    , mPreWorkEquipmentRepaired, mPreWorkDocumentReport, mfurtherinformation);
        }
    }

    private void siteManagerSignOffView(String edtAfterHotWorkAmazonNamePrint,
                                        String edtAfterHotWorkAmazonPosition, String preWorkArea,
                                        String preWorkWastedProduced, String equipment, String preWorkDocumentReport,
                                        String mfurtherinformation) {
        // The progress bar stays up until one of the callbacks below hides it; each path hides it.
        showProgressBar();
        // Wraps the site-manager after-work signature as a multipart part named
        // "afterwork_amazon_signature", the form field this request sends the file under.
        MultipartBody.Part amazonSignature = UploadImageHelpers.uploadImage(this, fileAfterHoworkAmazon, "afterwork_amazon_signature");
        String userId = Prefs.getString(USER_ID, "");
        // Read from the hidden field that displayAllData clears from status 5 on.
        String furtherRequirements = edtFurtherRequirements.getText().toString().trim();
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Arguments are positional, so their order must match the updateDetailsSiteManagerSignOff
        // declaration in RetrofitInterface; FORM_STATUS_SIGNED_OFF_WORK is sent as the new status
        // and the "1,2,3" value is sent unchanged.
        Call<UpdateDetailResponseModel> data = retrofitInterface.updateDetailsSiteManagerSignOff(
                RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                RequestBody.create(MediaType.parse("text/plain"), userId),
                RequestBody.create(MediaType.parse("text/plain"), FORM_STATUS_SIGNED_OFF_WORK),
                RequestBody.create(MediaType.parse("text/plain"), "1,2,3"),
                RequestBody.create(MediaType.parse("text/plain"), furtherRequirements),
                RequestBody.create(MediaType.parse("text/plain"), preWorkArea),
                RequestBody.create(MediaType.parse("text/plain"), preWorkWastedProduced),
                RequestBody.create(MediaType.parse("text/plain"), equipment),
                RequestBody.create(MediaType.parse("text/plain"), preWorkDocumentReport),
                RequestBody.create(MediaType.parse("text/plain"), mfurtherinformation),
                RequestBody.create(MediaType.parse("text/plain"), edtAfterHotWorkAmazonNamePrint),
                RequestBody.create(MediaType.parse("text/plain"), edtAfterHotWorkAmazonPosition),
                amazonSignature);

        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread, so the views can be touched here.
        data.enqueue(new Callback<UpdateDetailResponseModel>() {
            @Override
            public void onResponse(Call<UpdateDetailResponseModel> call,
                                   Response<UpdateDetailResponseModel> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    UpdateDetailResponseModel model = response.body();
                    if (model != null) {
                        // Success needs an HTTP success code, a non-null body and a status equal
                        // to TRUE; anything else shows the generic error and leaves the form open
                        // for another try.
                        if (model.getStatus().equals(TRUE)) {
                            redirectToDashboard();
                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<UpdateDetailResponseModel> call, Throwable t) {
                // Network or parsing failure: the trace is printed, the progress bar is hidden and
                // the same generic error is shown.
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
            }
        });
    }


    private void validateContractorSignOffView() {
        // The contractor must supply their own after-work name, company and signature, every
        // pre-work answer, and also the site manager's after-work name, position and signature,
        // which is why onClick lets contractors open that signature pad.
        boolean isAcceptanceAsbestos = !arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty();
        if (StringUtils.checkEmptyEditText(edtAfterHotWorkNamePrint)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAfterHotWorkCompany)) {
            showFormValidationMessage();
        } else if (fileAfterHoworkContractor == null) {
            showFormValidationMessage();
        } else if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkFireAlarmSprinklers, null)) {
            showFormValidationMessage();
        } else if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkArrangementCompleted, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkAreaYes, chkPreworkAreaNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(preworkDocumentReportYes, preworkDocumentReportNo)) {
            showFormValidationMessage();
        } else if (isAcceptanceAsbestos && !FormUtils.validateYesNoCheckBoxes(chkAfterWorkOtherSafety, null)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAfterHotWorkAmazonNamePrint)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAfterHotWorkAmazonPosition)) {
            showFormValidationMessage();
        } else if (fileAfterHoworkAmazon == null) {
            showFormValidationMessage();
        } else {
            // All nine values are trimmed and passed in the order contractorSignOffView declares
            // them.
            String mPreWorkArea = FormUtils.getYesNoCheckBoxesValue(chkPreworkAreaYes, chkPreworkAreaNo);
            String mPreWorkWasteProduced = FormUtils.getYesNoCheckBoxesValue(chkPreworkWasteProducedYes, chkPreworkWasteProducedNo);
            String mPreWorkEquipmentRepaired = FormUtils.getYesNoCheckBoxesValue(chkPreworkEquipmentRepairedYes, chkPreworkEquipmentRepairedNo);
            String mPreWorkDocumentReport = FormUtils.getYesNoCheckBoxesValue(preworkDocumentReportYes, preworkDocumentReportNo);
            String mfurtherinformation = edtAfterFurtherRequirements.getText().toString().trim();
            String mAfterHotWorkNamePrint = edtAfterHotWorkNamePrint.getText().toString().trim();
            String mAfterHotWorkCompany = edtAfterHotWorkCompany.getText().toString().trim();
            String mAfterHotWorkAmazonNamePrint = edtAfterHotWorkAmazonNamePrint.getText().toString().trim();
            String mAfterHotWorkAmazonPosition = edtAfterHotWorkAmazonPosition.getText().toString().trim();
            contractorSignOffView(mPreWorkArea, mPreWorkWasteProduced, mPreWorkEquipmentRepaired, mPreWorkDocumentReport, mfurtherinformation,
                    mAfterHotWorkNamePrint, mAfterHotWorkCompany, mAfterHotWorkAmazonNamePrint, mAfterHotWorkAmazonPosition);
        }
    }

    private void validateApproveRejectView() {
        // Requires the site manager's pre-work name, position and a signature drawn in this
        // session; the checks stop at the first failure.
        if (StringUtils.checkEmptyEditText(edtPreworkAmazonNameprint)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtPreworkAmazonPosition)) {
            showFormValidationMessage();
        } else if (filePreWorkAmazon == null) {
            showFormValidationMessage();
        } else {
            String mNamePrint = edtPreworkAmazonNameprint.getText().toString().trim();
            String mPermitPreamazonposition = edtPreworkAmazonPosition.getText().toString().trim();
            // The reason is read without a check, so an empty string is sent when it is blank, and
            // any leftover text is sent even when approving.
            String mReason = edtReason.getText().toString().trim();
            updateApproveRejectForm(mNamePrint, mPermitPreamazonposition, mReason);
        }
    }

    private void contractorSignOffView(String preWorkArea, String preWorkWastedProduced, String equipment,
                                       String preWorkDocumentReport, String mfurtherinformation, String namePrint,
                                       String company, String edtAfterHotWorkAmazonNamePrint,
                                       String edtAfterHotWorkAmazonPosition) {
        // Progress bar is hidden on every callback path below.
        showProgressBar();
        // Both signatures are uploaded in one request, the contractor's under
        // "afterwork_signature" and the site manager's under its own part name.
        MultipartBody.Part contractorSignature = UploadImageHelpers.uploadImage(this, fileAfterHoworkContractor, "afterwork_signature");
        String userId = Prefs.getString(USER_ID, "");
        MultipartBody.Part amazonSignature = UploadImageHelpers.uploadImage(this, fileAfterHoworkAmazon, "afterwork_amazon_signature");
        String furtherRequirements = edtFurtherRequirements.getText().toString().trim();
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Positional arguments must match the updateDetailsContractorSignOff declaration;
        // FORM_STATUS_CONTRACTOR_SIGNED_OFF is sent as the new status, and here the status comes
        // before the user id, unlike the site-manager call.
        Call<UpdateDetailResponseModel> data = retrofitInterface.updateDetailsContractorSignOff(
                RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                RequestBody.create(MediaType.parse("text/plain"), FORM_STATUS_CONTRACTOR_SIGNED_OFF),
                RequestBody.create(MediaType.parse("text/plain"), userId),
                RequestBody.create(MediaType.parse("text/plain"), namePrint),
                RequestBody.create(MediaType.parse("text/plain"), company),
                contractorSignature,
                RequestBody.create(MediaType.parse("text/plain"), "1,2,3"),
                RequestBody.create(MediaType.parse("text/plain"), furtherRequirements),
                RequestBody.create(MediaType.parse("text/plain"), preWorkArea),
                RequestBody.create(MediaType.parse("text/plain"), preWorkWastedProduced),
                RequestBody.create(MediaType.parse("text/plain"), equipment),
                RequestBody.create(MediaType.parse("text/plain"), preWorkDocumentReport),
                RequestBody.create(MediaType.parse("text/plain"), mfurtherinformation),
                RequestBody.create(MediaType.parse("text/plain"), edtAfterHotWorkAmazonNamePrint),
                RequestBody.create(MediaType.parse("text/plain"), edtAfterHotWorkAmazonPosition),
                amazonSignature);

        data.enqueue(new Callback<UpdateDetailResponseModel>() {
            @Override
            public void onResponse(Call<UpdateDetailResponseModel> call,
                                   Response<UpdateDetailResponseModel> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    UpdateDetailResponseModel model = response.body();
                    if (model != null) {
                        // Same success rule as the site-manager sign-off: HTTP success, non-null
                        // body and status equal to TRUE.
                        if (model.getStatus().equals(TRUE)) {
                            redirectToDashboard();
                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<UpdateDetailResponseModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    private void updateApproveRejectForm(String NamePrint, String mPermitPreamazonposition, String mReason) {
        showProgressBar();
        // Maps the radio choice to the new status; since radioApprove starts checked, the form is
        // approved unless reject was chosen.
        String permitStatus = radioApprove.isChecked() ? FORM_STATUS_APPROVED : FORM_STATUS_REJECTED;
        String userId = Prefs.getString(USER_ID, "");
        // The pre-work site-manager signature is sent under the "prework_amazon_signature" part
        // name.
        MultipartBody.Part amazonSignature = UploadImageHelpers.uploadImage(this, filePreWorkAmazon, "prework_amazon_signature");
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Positional arguments must match updateDetailsApproveRejects, which takes the status
        // first and the permit id after the signature.
        Call<UpdateDetailResponseModel> data = retrofitInterface.updateDetailsApproveRejects(
                RequestBody.create(MediaType.parse("text/plain"), permitStatus),
                RequestBody.create(MediaType.parse("text/plain"), NamePrint),
                RequestBody.create(MediaType.parse("text/plain"), mPermitPreamazonposition),
                amazonSignature,
                RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                RequestBody.create(MediaType.parse("text/plain"), userId),
                RequestBody.create(MediaType.parse("text/plain"), mReason));
        data.enqueue(new Callback<UpdateDetailResponseModel>() {
            @Override
            public void onResponse(Call<UpdateDetailResponseModel> call,
                                   Response<UpdateDetailResponseModel> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    UpdateDetailResponseModel model = response.body();
                    if (model != null) {
                        // Success on a TRUE status returns to the dashboard; every other outcome
                        // keeps the form open with the generic error.
                        if (model.getStatus().equals(TRUE)) {
                            redirectToDashboard();
                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<UpdateDetailResponseModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    private void updateInductionForms() {
        showProgressBar();
        // The contractor pre-work signature is sent under the "prework_signature" part name.
        MultipartBody.Part contractorSignature = UploadImageHelpers.uploadImage(this, filePreWorkContractor, "prework_signature");
        String siteId = "";
        if (arrItemDetails != null) {
            siteId = arrItemDetails.getWork_permit().getSite_id();
        }
        // Defaults to "0" when no user id is stored, unlike the empty-string default in the other
        // requests.
        String userId = Prefs.getString(USER_ID, "0");
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // The response type is the induction package's InductionResponseModel, written in full
        // because the imported class of the same simple name belongs to the permit-details
        // package.
        Call<com.privaria.feedbacksystem.data.induction.InductionResponseModel> data = retrofitInterface.createInductionWork(
                RequestBody.create(MediaType.parse("text/plain"), userId),
                RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                RequestBody.create(MediaType.parse("text/plain"), edtPreworkContractorNameprint.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtPreworkContractorCompany.getText().toString().trim()),
                contractorSignature);

        data.enqueue(new Callback<com.privaria.feedbacksystem.data.induction.InductionResponseModel>() {
            @Override
            public void onResponse(Call<com.privaria.feedbacksystem.data.induction.InductionResponseModel> call,
                                   Response<com.privaria.feedbacksystem.data.induction.InductionResponseModel> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    com.privaria.feedbacksystem.data.induction.InductionResponseModel model = response.body();
                    if (model != null) {
                        // This response is compared with RESPONSE_SUCCESS, not TRUE as in the
                        // other three requests.
                        if (model.getStatus().equals(RESPONSE_SUCCESS)) {
                            redirectToDashboard();
                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<com.privaria.feedbacksystem.data.induction.InductionResponseModel> call, Throwable t) {
                // Failure handling matches the other requests: print, hide the progress bar, show
                // the generic error.
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    private void redirectToDashboard() {
        // Contractors return to ContractorDashboardScreen and every other role to
        // SiteManagerDashboardScreen. CLEAR_TASK with NEW_TASK removes the existing activities, so
        // back cannot return to the form just submitted.
        if (getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
            Intent mIntent = new Intent(this, ContractorDashboardScreen.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
            finish();
        } else {
            Intent mIntent = new Intent(this, SiteManagerDashboardScreen.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
            finish();
        }
    }

    private void showErrorMessage() {
        // Generic error toast used by every failed request path, with no server detail shown.
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so the matching file stays null from onClick and
        // validation asks for the signature again.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CONTRACTOR_PRE_WORK_SIGNATURE) {
                // The signature pad returns its image path in the "filePath" extra; the bitmap is
                // decoded only for the preview, while the File is kept for the later multipart
                // upload.
                String mPath = data.getStringExtra("filePath");
                Bitmap mBitmap = BitmapFactory.decodeFile(new File(mPath).getAbsolutePath());
                edtPreworkContractorSignature.setVisibility(View.GONE);
                imgPreworkContractorSignature.setVisibility(View.VISIBLE);
                imgPreworkContractorSignature.setImageBitmap(mBitmap);
                filePreWorkContractor = new File(mPath);
            } else if (requestCode == REQUEST_AMAZON_PRE_WORK_SIGNATURE) {
                // Same handling for the site-manager pre-work signature.
                String mPath = data.getStringExtra("filePath");
                Bitmap mBitmap = BitmapFactory.decodeFile(new File(mPath).getAbsolutePath());
                edtPreworkAmazonSignature.setVisibility(View.GONE);
                imgPreworkAmazonSignature.setVisibility(View.VISIBLE);
                imgPreworkAmazonSignature.setImageBitmap(mBitmap);
                filePreWorkAmazon = new File(mPath);
            } else if (requestCode == REQUEST_AFTER_CONTRACTOR) {
                // Same handling for the contractor after-work signature.
                String mPath = data.getStringExtra("filePath");
                Bitmap mBitmap = BitmapFactory.decodeFile(new File(mPath).getAbsolutePath());
                edtAfterHotWorkSignature.setVisibility(View.GONE);
                imgAfterHotWorkSignature.setVisibility(View.VISIBLE);
                imgAfterHotWorkSignature.setImageBitmap(mBitmap);
                fileAfterHoworkContractor = new File(mPath);
            } else if (requestCode == REQUEST_AFTER_AMAZON) {
                // Same handling for the site-manager after-work signature, whichever of the two
                // allowed roles drew it.
                String mPath = data.getStringExtra("filePath");
                Bitmap mBitmap = BitmapFactory.decodeFile(new File(mPath).getAbsolutePath());
                edtAfterHotWorkAmazonSignature.setVisibility(View.GONE);
                imgAfterHotWorkAmazonSignature.setVisibility(View.VISIBLE);
                imgAfterHotWorkAmazonSignature.setImageBitmap(mBitmap);
                fileAfterHoworkAmazon = new File(mPath);
            }
        }
    }

    /**
     * Supplies the layout id through the inherited override; every view field above comes from
     * this layout.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_induction_work;
    }
}
