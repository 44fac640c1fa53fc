/*
 * Shows, fills and submits the hot-work section of a work permit. getIntentData reads the permit
 * ID and the source screen. For a dashboard or contractor re-submit source it also fills the
 * fields from the permit details passed in the intent. initViews then stamps the current date and
 * time and locks every field for the manager and admin user types. The Next button either moves on
 * without saving (dashboard) or validates the form, posts it as text/plain request bodies through
 * Retrofit, and on a success status opens the asbestos or induction screen. Yes/No pairs stay
 * mutually exclusive through onClick, and cameFrom, workPermitID and arrItemDetails are shared by
 * every step.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.HotWorkResponseModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.helpers.DateTimeUtils;
import com.privaria.feedbacksystem.helpers.FormUtils;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_WORK_PERMIT_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_FORM_BACK_BUTTON;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_SUCCESS;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

/**
 * Every view registered with setOnClickListener(this) is routed to the single onClick below, which
 * tells them apart by reference.
 */
public class HotWorkFormsActivity extends BaseActivity {


    /**
     * Next-section button, and the asbestos question container, which onCreate hides for site
     * managers.
     */
    LinearLayout loutHotWorksNextSection, loutAsbestosFormView;


    ImageView imgFormBack;
    /**
     * workPermitID is sent with the update and handed to the next screen; cameFrom decides in
     * onClick between view-only navigation and validate-and-submit.
     */
    String workPermitID = "", cameFrom = "";
    /**
     * Reused buffer for the fire-extinguisher access value; getImmidiateAccess clears it before
     * refilling.
     */
    private ArrayList<Integer> arrImmidiateAcces = new ArrayList<>();
    /**
     * Validity flags copied from the permit details; displayAllData compares them with "1".
     */
    private String hotWorkValid = "";
    private String asbestosValid = "";
    private String inducationVaild = "";


    /**
     * Set by onActivityResult when a form started with REQUEST_FORM_BACK_BUTTON comes back with
     * RESULT_OK.
     */
    boolean isFromBackPressed = false;

    //ui fields
    TextView txtDateView, txtTimeView;
    /**
     * Location, work description and the free-text other safety checks, which validateForm does
     * not require.
     */
    EditText edtLocation, edtHotWorkToBePerformed, edtfire_safety_check;

    /**
     * Six single declaration boxes that must all be ticked, then Yes/No pairs in which one side is
     * expected to be checked.
     */
    CheckBox chkAccessFireExtinguisher,
            chkHotAsbestosRequiredYes,
            chkHotAsbestosRequiredNo,
            chkEquipmentSafety,
            chkQualifiedConductTest,
            chkNoSmokingPolicy,
            chkCoshhProductsSafety,
            chkResponsibilityFireSafely,

    chkWorkAreaFireHazardsYes,
            chkWorkAreaFireHazardsNo,
            chkHousekeepingGoodStandardYes,
            chkHousekeepingGoodStandardNo,
            chkRemainingCombustiblesYes,
            chkRemainingCombustiblesNo,
            chkIsolationFuelRequiredYes,
            chkIsolationFuelRequiredNo,
            chkIsolateFireAlarmYes,
            chkIsolateFireAlarmNo,
            chkFireSafetyConductedYes,
            chkFireSafetyConductedNo;


    /**
     * Permit details from the intent, assigned only for dashboard and contractor re-submit
     * sources; for any other source it stays null and is forwarded as null to the next screen.
     */
    PermitDetailsResponseDataModel arrItemDetails;

    @Override
    protected int getLayoutResource() {
        // Layout for this screen, supplied through the base class hook.
        return R.layout.activity_hot_works;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntentData can call displayAllData, which writes into the view fields, so those
        // fields must already be assigned when this line runs.
        getIntentData();
        checkBoxListener();
        loutHotWorksNextSection.setOnClickListener(this);
        chkHotAsbestosRequiredYes.setOnClickListener(this);
        chkHotAsbestosRequiredNo.setOnClickListener(this);

        // Site managers never see the asbestos question, although initViews still locks the pair
        // for them.
        if (getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)) {
            loutAsbestosFormView.setVisibility(View.GONE);
        } else {
            loutAsbestosFormView.setVisibility(View.VISIBLE);
        }


        // Runs after the data is filled, so the locked fields keep the loaded values; the date and
        // time are always replaced with the current ones, even for an existing permit.
        initViews();

        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back handling goes through the base class with the permit ID and source, so the
                // previous step can be reopened for the same permit.
                onFormBackPressed(workPermitID, cameFrom);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled result leaves the flag
        // unchanged.
        if (requestCode == REQUEST_FORM_BACK_BUTTON && resultCode == Activity.RESULT_OK) {
            isFromBackPressed = true;
        }
    }

    /**
     * Only the Yes/No pairs are registered here; the asbestos pair and the Next button are
     * registered in onCreate, and the six single boxes have no listener because they toggle on
     * their own.
     */
    private void checkBoxListener() {

        chkWorkAreaFireHazardsYes.setOnClickListener(this);
        chkWorkAreaFireHazardsNo.setOnClickListener(this);

        chkHousekeepingGoodStandardYes.setOnClickListener(this);
        chkHousekeepingGoodStandardNo.setOnClickListener(this);

        chkRemainingCombustiblesYes.setOnClickListener(this);
        chkRemainingCombustiblesNo.setOnClickListener(this);

        chkIsolationFuelRequiredYes.setOnClickListener(this);
        chkIsolationFuelRequiredNo.setOnClickListener(this);

        chkIsolateFireAlarmYes.setOnClickListener(this);
        chkIsolateFireAlarmNo.setOnClickListener(this);

        chkFireSafetyConductedYes.setOnClickListener(this);
        chkFireSafetyConductedNo.setOnClickListener(this);

    }

    /**
     * Reads the work permit ID and, when coming from the dashboard or a
     * contractor re-submit, displays the passed permit details.
     */
    private void getIntentData() {
        // The view-type extra must be present, because cameFrom is dereferenced immediately here
        // and again in onClick.
        if (getIntent() != null) {

            cameFrom = getIntent().getStringExtra(EXTRAA_VIEW_TYPE);

            // Only these two sources carry permit details to show; any other source starts with an
            // empty form.
            if (cameFrom.equals(FROM_DASHBOARD) || cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {

                arrItemDetails = (PermitDetailsResponseDataModel) getIntent().getSerializableExtra(EXTRAA_VIEW_DATA);
                if (arrItemDetails != null) {
                    displayAllData();
                }
            }
            // Read after displayAllData, which does not use the ID.
            workPermitID = getIntent().getStringExtra(EXTRAA_WORK_PERMIT_ID);
        }
    }

    private void displayAllData() {

        // This is the permit-details HotWorkResponseModel; the update call uses a different class
        // of the same simple name and so spells it fully qualified.
        HotWorkResponseModel hot_work = arrItemDetails.getHot_work();

        hotWorkValid = arrItemDetails.getHot_work_valid();
        asbestosValid = arrItemDetails.getAsbestos_work_valid();
        inducationVaild = arrItemDetails.getInduction_valid();

        // The form is filled only when the hot-work section is marked valid with "1"; for any
        // other value the fields stay blank even though permit details exist.
        if (hotWorkValid.equals("1")) {

            edtLocation.setText(hot_work.getHotwork_location());
            edtHotWorkToBePerformed.setText(hot_work.getHotworks_performed());
            // The six declarations are set ticked rather than read from hot_work, because a saved
            // record could only pass validateForm with all six ticked.
            chkAccessFireExtinguisher.setChecked(true);
            chkEquipmentSafety.setChecked(true);
            chkQualifiedConductTest.setChecked(true);
            chkNoSmokingPolicy.setChecked(true);
            chkCoshhProductsSafety.setChecked(true);
            chkResponsibilityFireSafely.setChecked(true);

            // Each stored answer is mapped by FormUtils onto its Yes/No pair.
            FormUtils.setYesNoCheckBoxes(chkWorkAreaFireHazardsYes, chkWorkAreaFireHazardsNo, hot_work.getWork_area_free());
            FormUtils.setYesNoCheckBoxes(chkHousekeepingGoodStandardYes, chkHousekeepingGoodStandardNo, hot_work.getHousekeeping_area());
            FormUtils.setYesNoCheckBoxes(chkRemainingCombustiblesYes, chkRemainingCombustiblesNo, hot_work.getRemaining_combustibles());
            FormUtils.setYesNoCheckBoxes(chkIsolationFuelRequiredYes, chkIsolationFuelRequiredNo, hot_work.getIsolation_energy());
            FormUtils.setYesNoCheckBoxes(chkIsolateFireAlarmYes, chkIsolateFireAlarmNo, hot_work.getNecessary_fire());
            FormUtils.setYesNoCheckBoxes(chkFireSafetyConductedYes, chkFireSafetyConductedNo, hot_work.getHotwork_fire_safety_checks());

            edtfire_safety_check.setText(hot_work.getHotwork_other_safety_checks());

            // The asbestos answer comes from the permit's asbestos validity flag instead of the
            // hot-work record, so "1" selects Yes and any other value selects No.
            if (asbestosValid.equals("1")) {
                chkHotAsbestosRequiredYes.setChecked(true);
                chkHotAsbestosRequiredNo.setChecked(false);
            } else {
                chkHotAsbestosRequiredYes.setChecked(false);
                chkHotAsbestosRequiredNo.setChecked(true);
            }

        }
    }

    private void initViews() {


        /*
         *
         Setting Current Date and Time to Fields
         */

        txtDateView.setText(DateTimeUtils.getCurrentDateMediumFormatted(getContext()));
        txtTimeView.setText(DateTimeUtils.getCurrentTime(getContext()));


        // Managers and admins only review the form, so every input is locked; the Next button
        // stays active for moving on.
        if (getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER) ||
                getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER) ||
                getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)
        ) {

            StringUtils.setEditTextNonEditable(edtLocation);
            StringUtils.setEditTextNonEditable(edtHotWorkToBePerformed);

            // Single declaration boxes have no No partner, so null is passed as the second box.
            FormUtils.setYesNoCheckBoxesNonEditable(chkAccessFireExtinguisher, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkEquipmentSafety, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkQualifiedConductTest, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkNoSmokingPolicy, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkCoshhProductsSafety, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkResponsibilityFireSafely, null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkHotAsbestosRequiredYes, chkHotAsbestosRequiredNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkWorkAreaFireHazardsYes, chkWorkAreaFireHazardsNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkHousekeepingGoodStandardYes, chkHousekeepingGoodStandardNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkRemainingCombustiblesYes, chkRemainingCombustiblesNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkIsolationFuelRequiredYes, chkIsolationFuelRequiredNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkIsolateFireAlarmYes, chkIsolateFireAlarmNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkFireSafetyConductedYes, chkFireSafetyConductedNo);
            StringUtils.setEditTextNonEditable(edtfire_safety_check);
        }


    }

    @Override
    public void onClick(View v) {

        // Each branch compares the clicked view by reference against a field, so the fields must
        // not be reassigned after the listeners are set.
        if (v == loutHotWorksNextSection) {
            // From the dashboard the form is only viewed: nothing is validated or sent, and the
            // next screen is chosen from the saved data.
            if (cameFrom.equals(FROM_DASHBOARD)) {

                // A non-empty asbestos permit date means an asbestos section exists, so it is
                // shown next; for example, an empty date skips straight to induction.
                if (!arrItemDetails.getAsbestos_permit().getPermit_valid_date().isEmpty()) {
                    showAsbestosWorkView(workPermitID, arrItemDetails, cameFrom);
                } else {
                    showInductionView(workPermitID, arrItemDetails, cameFrom);
                }

            } else {
                // Every other source, including contractor re-submit, must pass validation and
                // save before moving on.
                validateForm();
            }

        } else if (v == chkHotAsbestosRequiredYes) {
            // The asbestos pair uses the local toggle, which leaves the clicked box checked even
            // if it was already checked.
            toggleHotAsbestosCheckBoxes(chkHotAsbestosRequiredYes);
        } else if (v == chkHotAsbestosRequiredNo) {
            toggleHotAsbestosCheckBoxes(chkHotAsbestosRequiredNo);
        } else if (v == chkWorkAreaFireHazardsYes) {
            // The third argument tells FormUtils which box of the pair was clicked.
            FormUtils.toggleYesNOCheckBoxes(chkWorkAreaFireHazardsYes,
                    chkWorkAreaFireHazardsNo, chkWorkAreaFireHazardsYes);
        } else if (v == chkWorkAreaFireHazardsNo) {
            FormUtils.toggleYesNOCheckBoxes(chkWorkAreaFireHazardsYes,
                    chkWorkAreaFireHazardsNo, chkWorkAreaFireHazardsNo);
        } else if (v == chkHousekeepingGoodStandardYes) {
            FormUtils.toggleYesNOCheckBoxes(chkHousekeepingGoodStandardYes,
                    chkHousekeepingGoodStandardNo, chkHousekeepingGoodStandardYes);
        } else if (v == chkHousekeepingGoodStandardNo) {
            FormUtils.toggleYesNOCheckBoxes(chkHousekeepingGoodStandardYes,
                    chkHousekeepingGoodStandardNo, chkHousekeepingGoodStandardNo);
        } else if (v == chkRemainingCombustiblesYes) {
            FormUtils.toggleYesNOCheckBoxes(chkRemainingCombustiblesYes,
                    chkRemainingCombustiblesNo, chkRemainingCombustiblesYes);
        } else if (v == chkRemainingCombustiblesNo) {
            FormUtils.toggleYesNOCheckBoxes(chkRemainingCombustiblesYes,
                    chkRemainingCombustiblesNo, chkRemainingCombustiblesNo);
        } else if (v == chkIsolationFuelRequiredYes) {
            FormUtils.toggleYesNOCheckBoxes(chkIsolationFuelRequiredYes,
                    chkIsolationFuelRequiredNo, chkIsolationFuelRequiredYes);
        } else if (v == chkIsolationFuelRequiredNo) {
            FormUtils.toggleYesNOCheckBoxes(chkIsolationFuelRequiredYes,
                    chkIsolationFuelRequiredNo, chkIsolationFuelRequiredNo);
        } else if (v == chkIsolateFireAlarmYes) {
            FormUtils.toggleYesNOCheckBoxes(chkIsolateFireAlarmYes,
                    chkIsolateFireAlarmNo, chkIsolateFireAlarmYes);
        } else if (v == chkIsolateFireAlarmNo) {
            FormUtils.toggleYesNOCheckBoxes(chkIsolateFireAlarmYes,
                    chkIsolateFireAlarmNo, chkIsolateFireAlarmNo);
        } else if (v == chkFireSafetyConductedYes) {
            FormUtils.toggleYesNOCheckBoxes(chkFireSafetyConductedYes,
                    chkFireSafetyConductedNo, chkFireSafetyConductedYes);
        } else if (v == chkFireSafetyConductedNo) {
            FormUtils.toggleYesNOCheckBoxes(chkFireSafetyConductedYes,
                    chkFireSafetyConductedNo, chkFireSafetyConductedNo);
        }


    }

    /**
     * Collects the current field values in the exact positional order that callUpdateHotWork
     * expects.
     */
    private void updateHotWorkForm() {
        callUpdateHotWork(txtDateView.getText().toString().trim(),
                txtTimeView.getText().toString().trim(),
                edtLocation.getText().toString().trim(),
                edtHotWorkToBePerformed.getText().toString().trim(),
                getImmidiateAccess(),
                FormUtils.getYesNoCheckBoxesValue(chkWorkAreaFireHazardsYes, chkWorkAreaFireHazardsNo),
                FormUtils.getYesNoCheckBoxesValue(chkHousekeepingGoodStandardYes, chkHousekeepingGoodStandardNo),
                FormUtils.getYesNoCheckBoxesValue(chkRemainingCombustiblesYes, chkRemainingCombustiblesNo),
                FormUtils.getYesNoCheckBoxesValue(chkIsolationFuelRequiredYes, chkIsolationFuelRequiredNo),
                FormUtils.getYesNoCheckBoxesValue(chkIsolateFireAlarmYes, chkIsolateFireAlarmNo),
                FormUtils.getYesNoCheckBoxesValue(chkFireSafetyConductedYes, chkFireSafetyConductedNo),
                edtfire_safety_check.getText().toString().trim());
    }


    /**
     * The value is fixed because validateForm already requires all six declaration boxes to be
     * ticked; the list is always 1 through 6 and is passed to StringUtils.convertIntListToJson.
     */
    private String getImmidiateAccess() {
        // Without this clear, a second submit would append again and send twelve entries instead
        // of six.
        arrImmidiateAcces.clear();
        for (int i = 0; i < 6; i++) {
            arrImmidiateAcces.add(i + 1);
        }
        return StringUtils.convertIntListToJson(arrImmidiateAcces);
    }


    /**
     * calling update Hot Work API
     */


    private void callUpdateHotWork(String date, String time, String hot_works_location, String hot_works_performed,
                                   String immediate_fire_extinguisher_access, String work_area_free_of_combustible_materials,
                                   String house_keeping_standards, String remaining_combustibles,
                                   String isolation_of_fuel_energy_mechanisms, String hot_work_fire_alarm_system_needed_to_be_isolate,
                                   String hot_work_fire_safety_checks, String hot_work_other_safety_checks) {

        // The progress bar is hidden in both callbacks, so every request path ends with it
        // removed.
        showProgressBar();
        RetrofitInterface rInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);

        // Arguments are positional and must follow the parameter order of
        // RetrofitInterface.createHotWork; the user ID falls back to "0" when no ID is stored in
        // Prefs.
        Call<com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel> CreateHotWorkCall =
                rInterface.createHotWork(RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0")),
                        RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                        RequestBody.create(MediaType.parse("text/plain"), date),
                        RequestBody.create(MediaType.parse("text/plain"), time),
                        RequestBody.create(MediaType.parse("text/plain"), hot_works_location),
                        RequestBody.create(MediaType.parse("text/plain"), hot_works_performed),
                        RequestBody.create(MediaType.parse("text/plain"), immediate_fire_extinguisher_access),
                        RequestBody.create(MediaType.parse("text/plain"), work_area_free_of_combustible_materials),
                        RequestBody.create(MediaType.parse("text/plain"), house_keeping_standards),
                        RequestBody.create(MediaType.parse("text/plain"), remaining_combustibles),
                        RequestBody.create(MediaType.parse("text/plain"), isolation_of_fuel_energy_mechanisms),
                        RequestBody.create(MediaType.parse("text/plain"), hot_work_fire_alarm_system_needed_to_be_isolate),
                        RequestBody.create(MediaType.parse("text/plain"), hot_work_fire_safety_checks),
                        RequestBody.create(MediaType.parse("text/plain"), hot_work_other_safety_checks));


        // The request runs asynchronously, and the UI work happens in the callbacks below.
        CreateHotWorkCall.enqueue(new Callback<com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel>() {
            @Override
            public void onResponse(Call<com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel> call,
                                   Response<com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel> response) {


                // Three layers must succeed before moving on: an HTTP success code, a non-null
                // body, and a status equal to RESPONSE_SUCCESS; each failing layer shows the same
                // generic error.
                if (response.isSuccessful()) {
                    com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel responseModel = response.body();
                    if (responseModel != null) {
                        if (responseModel.getStatus().equals(RESPONSE_SUCCESS)) {

                            // Both branches currently redirect the same way, so the source does
                            // not change where a successful save leads.
                            if (cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {

                                redirectToNextPage();

                            } else {
                                redirectToNextPage();
                            }


                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    //getting error from server
                    showErrorMessage();
                }
                //Hiding progress bar if API response Received
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel> call, Throwable t) {
                // A network or parsing failure is logged, and the user sees the same generic error
                // as for a server-side failure.
                t.printStackTrace();

                //Hiding progress bar if API call failed
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    /**
     * Single generic error text shared by every failing path of the update call.
     */
    private void showErrorMessage() {
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    /**
     * Checks stop at the first failing field and show one general validation message, so the user
     * is not told which field failed.
     */
    private void validateForm() {
        // Location and description must not be empty; the free-text other-checks field is not
        // checked and may be sent empty.
        if (StringUtils.checkEmptyEditText(edtLocation)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtHotWorkToBePerformed)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkAccessFireExtinguisher, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkEquipmentSafety, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkQualifiedConductTest, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkNoSmokingPolicy, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkCoshhProductsSafety, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkResponsibilityFireSafely, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkHotAsbestosRequiredYes, chkHotAsbestosRequiredNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkWorkAreaFireHazardsYes, chkWorkAreaFireHazardsNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkHousekeepingGoodStandardYes, chkHousekeepingGoodStandardNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkRemainingCombustiblesYes, chkRemainingCombustiblesNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkIsolationFuelRequiredYes, chkIsolationFuelRequiredNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkIsolateFireAlarmYes, chkIsolateFireAlarmNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkFireSafetyConductedYes, chkFireSafetyConductedNo)) {
            showFormValidationMessage();
        } else {

            // Reached only when all thirteen checkbox rules and both text fields pass.
            updateHotWorkForm();

        }
    }

    /**
     * The route depends on the on-screen asbestos answer, not on the saved permit: Yes opens the
     * asbestos form and No opens induction.
     */
    private void redirectToNextPage() {
        if (chkHotAsbestosRequiredYes.isChecked()) {

            showAsbestosWorkView(workPermitID, arrItemDetails, cameFrom);


        } else {
            showInductionView(workPermitID, arrItemDetails, cameFrom);
        }
    }

    /**
     * Clearing both boxes and then checking the clicked one keeps exactly one checked. For
     * example, a click on Yes while No is checked ends with Yes checked and No unchecked.
     */
    private void toggleHotAsbestosCheckBoxes(CheckBox chkNeedToCheck) {
        chkHotAsbestosRequiredYes.setChecked(false);
        chkHotAsbestosRequiredNo.setChecked(false);
        chkNeedToCheck.setChecked(true);
    }


}
