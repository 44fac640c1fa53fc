/*
 * Runs the first page of a site work permit. It holds the site details and a set of yes/no safety
 * questions, and it fills them either from a permit passed in the intent as JSON (when opened from
 * the dashboard or for a contractor re-submit) or from what the user enters. When the screen was
 * opened from the dashboard, Next only routes to the following form using the permit's stored
 * flags. Otherwise Next validates every answer, posts it to the create or update endpoint, posts
 * the subcontractor list when one was given, and then opens the hot work, asbestos or induction
 * form. The fields workPermitId and isFromBackPressed connect the create call, the update call and
 * onActivityResult, so a permit is created once and then updated. The user type decides whether
 * the fields are read-only and whether the site picker is offered; the picker's site list is
 * fetched once and then kept in arrSiteList.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.permitDetails.WorkPermitResponseModel;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.data.siteWorkPermit.SiteWorkPermitResponseModel;
import com.privaria.feedbacksystem.helpers.DateTimeUtils;
import com.privaria.feedbacksystem.helpers.FormUtils;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CONTRACTOR_LIST;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_WORK_PERMIT_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_FORM_BACK_BUTTON;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_SUCCESS;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

public class SiteWorkPermitFormsActivity extends BaseActivity {

    LinearLayout loutWorkPermitNext;
    EditText edtWorkPermitNo,edtSite,edtLocation,edtWorkToBePerformed,edtOtherSafetyChecks;
    TextView txtDateView,txtTimeView;
    LinearLayout loutAsbestosFormView,loutWorkPermitSectionOne;
    ImageView imgFormBack;
    CheckBox chkSiteRegulation,chkWorkWithVehicleNO,chkWorkWithVehiclesYes,chkHotWorkRequiredYes,chkHotWorkRequiredNo,chkAsbestosRequiredYes,
            chkAsbestosRequiredNo,chkElectricityEquipmentRequiredYes,chkElectricityEquipmentRequiredNo,
            chkCoshhProducedYes,chkCoshhProducedNo,chkEvacuationRequiredYes,chkEvacuationRequiredNo,
            chkOverheadObstructionsYes,chkOverheadObstructionsNo,chkTrafficOperatingAreaYes,chkTrafficOperatingAreaNo,
            chkFragileRoofCoveringsYes,chkFragileRoofCoveringsNo,chkWorkAtHeightYes,chkWorkAtHeightNo,
            chkIsolationSegregationYes,chkIsolationSegregationNo,chkSlipTripHazardsYes,chkSlipTripHazardsNo,
            chikVechicleEquipUsed,chkContractorCondusctTask, chkAccidentIncidentSafety,chkWorkAreaNecessary,
            chkSiteMandatoryPpe,chkHazardsTask,chkWorkAreaResponsibility;
    ScrollView scrollViewFirstSection;
    /**
     * Sites returned by getSiteList, kept between taps on the site field. An empty list means no
     * fetch has succeeded with results yet, so the next tap fetches again.
     */
    ArrayList<SiteListResponseModel> arrSiteList = new ArrayList<>();
    String cameFrom = "";
    /**
     * Id of the chosen site, sent as-is to the create and update calls. It stays "-1" until a site
     * is picked in the dialog or loaded from a permit; validation only looks at the site text
     * field, not at this id.
     */
    private String siteSelectedId = "-1";
    /**
     * Server id of the permit being edited. It comes from the loaded permit, from a successful
     * create response, or from onActivityResult, and the update call and the next forms read it
     * from here.
     */
    private String workPermitId = "-1";
    private String statusCurrent = "-1";
    /**
     * Reused buffer for the regulation list. getSiteRegulationData clears it before each fill.
     */
    private ArrayList<Integer> arrSiteRegulations = new ArrayList<>();
    /**
     * Both come straight from intent extras. An empty contractorList makes the create and update
     * callbacks skip the subcontractor call and go directly to the next form.
     */
    private String categoryID = "";
    private String contractorList = "";
    /**
     * Parsed permit. It stays null unless the screen was opened from the dashboard or for a
     * re-submit, and it is passed on unchanged to whichever next form opens.
     */
    PermitDetailsResponseDataModel arrItemDetails;
    /**
     * Flags read from the loaded permit details. On the dashboard path of onClick, a value of "1"
     * sends Next to the hot work or asbestos form.
     */
    private String hotWorkValid = "";
    private String asbestosValid = "";
    private String inducationVaild = "";
    /**
     * When true, Next sends an update instead of a create. It becomes true after a successful
     * create or when a form further on returns a permit id.
     */
    boolean isFromBackPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click, read-only and text-watcher setup runs before getIntentData. That way the
        // watchers are already attached when displayAllData writes the loaded values into the
        // fields.
        checkBoxClickListener();
        setUpNonEditTableView();
        setUpEditTextAutoHide();
        getIntentData();
        // This listener is set before initViews on purpose. For the read-only user types,
        // initViews then clears it, and that later call wins.
        edtSite.setOnClickListener(this);
        loutWorkPermitNext.setOnClickListener(this);

        // This runs after getIntentData, so for site managers it overrides whatever visibility
        // displayAllData gave the asbestos section.
        if (getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)) {
            loutAsbestosFormView.setVisibility(View.GONE);
        }

        // Called after the intent data is loaded. Its read-only setup then applies on top of the
        // values already shown.
        initViews();


        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Next starts in create mode. Only a successful create or onActivityResult switches it to
        // update mode.
        isFromBackPressed = false;

    }

    /**
     * Reads the view type, category and contractor list from the intent. Only the dashboard and
     * re-submit paths carry a permit to parse and show; every other path leaves the form empty for
     * new input.
     */
    private void getIntentData() {
        if (getIntent() != null) {

            cameFrom = getIntent().getStringExtra(EXTRAA_VIEW_TYPE);
            categoryID = getIntent().getStringExtra(EXTRAA_CATEGORY_ID);
            contractorList = getIntent().getStringExtra(EXTRAA_CONTRACTOR_LIST);
            if(cameFrom.equals(FROM_DASHBOARD) || cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)){
                String stringJson = getIntent().getStringExtra(EXTRAA_VIEW_DATA);

                // A TypeToken supplies the target type to Gson. The JSON holds a single permit
                // object, not a list.
                Type userListType = new TypeToken<PermitDetailsResponseDataModel>() {
                }.getType();

                Gson gson = new Gson();
                // Gson returns null for a null JSON string, so the check below also covers the
                // case where the extra is missing.
                arrItemDetails = gson.fromJson(stringJson, userListType);
                if (arrItemDetails != null) {
                    displayAllData();
                }
            }
        }
    }

    /**
     * Copies a loaded permit into the fields and checkboxes. It also fills workPermitId and
     * siteSelectedId, so a later update call targets this permit and this site.
     */
    private void displayAllData() {
        WorkPermitResponseModel arrAllData = arrItemDetails.getWork_permit();
        workPermitId = arrAllData.getWork_permit_id();
        statusCurrent = arrAllData.getStatus();
        siteSelectedId = arrAllData.getSite_id();
        // The three validity flags come from the outer details model, not from the nested
        // work_permit object.
        hotWorkValid = arrItemDetails.getHot_work_valid();

        asbestosValid = arrItemDetails.getAsbestos_work_valid();
        inducationVaild = arrItemDetails.getInduction_valid();
        edtSite.setText(arrAllData.getSite_name());
        edtLocation.setText(arrAllData.getSite_location());
        edtWorkToBePerformed.setText(arrAllData.getSite_work_performed());

        edtWorkPermitNo.setText(arrAllData.getWork_permit_id());
        // The fixed statements have no stored answers here. They are simply ticked, which makes
        // them pass the single-checkbox checks in validateFormsView.
        chkSiteRegulation.setChecked(true);

        // These checkboxes are always ticked.
        chikVechicleEquipUsed.setChecked(true);
        chkContractorCondusctTask.setChecked(true);
        chkAccidentIncidentSafety.setChecked(true);
        chkWorkAreaNecessary.setChecked(true);
        chkSiteMandatoryPpe.setChecked(true);
        chkHazardsTask.setChecked(true);
        chkWorkAreaResponsibility.setChecked(true);


        // Each yes/no pair is set from the matching stored answer of the permit through FormUtils.
        FormUtils.setYesNoCheckBoxes(chkWorkWithVehiclesYes, chkWorkWithVehicleNO, arrAllData.getWork_with_vehicles());
        FormUtils.setYesNoCheckBoxes(chkHotWorkRequiredYes, chkHotWorkRequiredNo, arrAllData.getHot_works_conducted());
        FormUtils.setYesNoCheckBoxes(chkElectricityEquipmentRequiredYes, chkElectricityEquipmentRequiredNo, arrAllData.getElectricity_equipment_required());
        FormUtils.setYesNoCheckBoxes(chkCoshhProducedYes, chkCoshhProducedNo, arrAllData.getCoshh_produced());
        FormUtils.setYesNoCheckBoxes(chkEvacuationRequiredYes, chkEvacuationRequiredNo, arrAllData.getEvacuation_required());
        FormUtils.setYesNoCheckBoxes(chkOverheadObstructionsYes, chkOverheadObstructionsNo, arrAllData.getOverhead_obstructions());
        FormUtils.setYesNoCheckBoxes(chkTrafficOperatingAreaYes, chkTrafficOperatingAreaNo, arrAllData.getTraffic_operating_area());
        FormUtils.setYesNoCheckBoxes(chkFragileRoofCoveringsYes, chkFragileRoofCoveringsNo, arrAllData.getFragile_roof_coverings());
        FormUtils.setYesNoCheckBoxes(chkWorkAtHeightYes, chkWorkAtHeightNo, arrAllData.getWork_at_height());
        FormUtils.setYesNoCheckBoxes(chkIsolationSegregationYes, chkIsolationSegregationNo, arrAllData.getIsolation_segregation());
        FormUtils.setYesNoCheckBoxes(chkSlipTripHazardsYes, chkSlipTripHazardsNo, arrAllData.getSlip_trip_hazards());
        edtOtherSafetyChecks.setText(arrAllData.getSite_other_safety_checks());


        // The asbestos pair is filled from the asbestos validity flag of the details model. No
        // stored answer in work_permit is used for it.
        FormUtils.setYesNoCheckBoxes(chkAsbestosRequiredYes, chkAsbestosRequiredNo, asbestosValid);

        // This matches the hot work click handling. For example, a stored hot works answer of "1"
        // hides the asbestos section, and any other value shows it.
        loutAsbestosFormView.setVisibility(arrAllData.getHot_works_conducted().equals("1") ? View.GONE : View.VISIBLE);

    }

    /**
     * The date and time always show the current moment, even for a loaded permit. These are the
     * values validateFormsView later sends.
     */
    private void initViews() {
        txtDateView.setText(DateTimeUtils.getCurrentDateMediumFormatted(getContext()));
        txtTimeView.setText(DateTimeUtils.getCurrentTime(getContext()));

        // For these user types every answer becomes read-only and the site field no longer opens
        // the picker.
        if (getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER) || getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) ||
                getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER) || getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {

            StringUtils.setEditTextNonEditable(edtSite);
            StringUtils.setEditTextNonEditable(edtLocation);
            StringUtils.setEditTextNonEditable(edtWorkToBePerformed);

            // Single statements pass null as the second box, the same way they are validated with
            // a null partner.
            FormUtils.setYesNoCheckBoxesNonEditable(chkSiteRegulation,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chikVechicleEquipUsed,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkContractorCondusctTask,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkAccidentIncidentSafety,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkWorkAreaNecessary,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkSiteMandatoryPpe,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkHazardsTask,null);
            FormUtils.setYesNoCheckBoxesNonEditable(chkWorkAreaResponsibility,null);


            FormUtils.setYesNoCheckBoxesNonEditable(chkWorkWithVehiclesYes,chkWorkWithVehicleNO);
            FormUtils.setYesNoCheckBoxesNonEditable(chkHotWorkRequiredYes,chkHotWorkRequiredNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkElectricityEquipmentRequiredYes,chkElectricityEquipmentRequiredNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkCoshhProducedYes,chkCoshhProducedNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkEvacuationRequiredYes,chkEvacuationRequiredNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkOverheadObstructionsYes,chkOverheadObstructionsNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkTrafficOperatingAreaYes,chkTrafficOperatingAreaNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkFragileRoofCoveringsYes,chkFragileRoofCoveringsNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkWorkAtHeightYes,chkWorkAtHeightNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkIsolationSegregationYes,chkIsolationSegregationNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkSlipTripHazardsYes,chkSlipTripHazardsNo);
            FormUtils.setYesNoCheckBoxesNonEditable(chkAsbestosRequiredYes,chkAsbestosRequiredNo);
            StringUtils.setEditTextNonEditable(edtOtherSafetyChecks);

            // Removing the listener stops taps on the site field from reaching onClick at all for
            // these users.
            edtSite.setOnClickListener(null);

        }
    }

    /**
     * The site field is always made non-editable. A site can only be set from the picker dialog or
     * from a loaded permit.
     */
    private void setUpNonEditTableView() {
        StringUtils.setEditTextNonEditable(edtSite);
    }

    /**
     * Every yes/no box reports to onClick. The hot work and asbestos pairs get their own toggle
     * methods there, because they also drive the asbestos section and the next-form choice.
     */
    private void checkBoxClickListener() {
        chkWorkWithVehiclesYes.setOnClickListener(this);
        chkWorkWithVehicleNO.setOnClickListener(this);
        chkElectricityEquipmentRequiredYes.setOnClickListener(this);
        chkElectricityEquipmentRequiredNo.setOnClickListener(this);
        chkCoshhProducedYes.setOnClickListener(this);
        chkCoshhProducedNo.setOnClickListener(this);
        chkEvacuationRequiredYes.setOnClickListener(this);
        chkEvacuationRequiredNo.setOnClickListener(this);
        chkOverheadObstructionsYes.setOnClickListener(this);
        chkOverheadObstructionsNo.setOnClickListener(this);
        chkTrafficOperatingAreaYes.setOnClickListener(this);
        chkTrafficOperatingAreaNo.setOnClickListener(this);
        chkFragileRoofCoveringsYes.setOnClickListener(this);
        chkFragileRoofCoveringsNo.setOnClickListener(this);
        chkWorkAtHeightYes.setOnClickListener(this);
        chkWorkAtHeightNo.setOnClickListener(this);
        chkIsolationSegregationYes.setOnClickListener(this);
        chkIsolationSegregationNo.setOnClickListener(this);
        chkSlipTripHazardsYes.setOnClickListener(this);
        chkSlipTripHazardsNo.setOnClickListener(this);
        chkHotWorkRequiredYes.setOnClickListener(this);
        chkHotWorkRequiredNo.setOnClickListener(this);
        chkAsbestosRequiredYes.setOnClickListener(this);
        chkAsbestosRequiredNo.setOnClickListener(this);
    }

    /**
     * The five text fields get separate watcher instances, one each.
     */
    private void setUpEditTextAutoHide() {
        edtSite.addTextChangedListener(new AutoHideTextWatcher());
        edtLocation.addTextChangedListener(new AutoHideTextWatcher());
        edtWorkToBePerformed.addTextChangedListener(new AutoHideTextWatcher());
        edtWorkPermitNo.addTextChangedListener(new AutoHideTextWatcher());
        edtOtherSafetyChecks.addTextChangedListener(new AutoHideTextWatcher());
    }


    /**
     * Handles Next, the site field and every yes/no box. Each box click makes sure only one box of
     * its pair stays ticked.
     */
    @Override
    public void onClick(View v) {
        if (v == loutWorkPermitNext) {
            // The dashboard path only moves forward. It skips validation and network calls and
            // routes by the stored flags; hot work takes precedence over asbestos, and induction
            // is the fallback.
            if (cameFrom.equals(FROM_DASHBOARD)) {
                if (hotWorkValid.equals("1")) {
                    showHotWorkView(workPermitId, arrItemDetails, cameFrom);
                } else if (asbestosValid.equals("1")) {
                    showAsbestosWorkView(workPermitId, arrItemDetails, cameFrom);
                } else {
                    showInductionView(workPermitId, arrItemDetails, cameFrom);
                }

            } else {
                // Every other entry path validates the form and saves it first.
                validateFormsView();
            }

        }else if(v == chkHotWorkRequiredYes){
            // Choosing hot work hides the asbestos question. The hidden asbestos pair is then
            // skipped in validation, and only its Yes box is read when choosing the next form.
            toggleHotWorkCheckBoxes(chkHotWorkRequiredYes);
            loutAsbestosFormView.setVisibility(View.GONE);

        }else if(v == chkHotWorkRequiredNo){
            toggleHotWorkCheckBoxes(chkHotWorkRequiredNo);
            loutAsbestosFormView.setVisibility(View.VISIBLE);

        }else if(v == chkAsbestosRequiredYes){
            toggleAsbestosCheckBoxes(chkAsbestosRequiredYes);

        }else if(v == chkAsbestosRequiredNo){
            toggleAsbestosCheckBoxes(chkAsbestosRequiredNo);

        }else if(v == chkWorkWithVehiclesYes){
            // The third argument is the box that was clicked. The call keeps the pair consistent
            // around that choice.
            FormUtils.toggleYesNOCheckBoxes(chkWorkWithVehiclesYes,chkWorkWithVehicleNO,chkWorkWithVehiclesYes);

        }else if(v == chkWorkWithVehicleNO){
            FormUtils.toggleYesNOCheckBoxes(chkWorkWithVehiclesYes,chkWorkWithVehicleNO,chkWorkWithVehicleNO);

        }else if(v == chkElectricityEquipmentRequiredYes){
            FormUtils.toggleYesNOCheckBoxes(chkElectricityEquipmentRequiredYes,chkElectricityEquipmentRequiredNo,chkElectricityEquipmentRequiredYes);

        }else if(v == chkElectricityEquipmentRequiredNo){
            FormUtils.toggleYesNOCheckBoxes(chkElectricityEquipmentRequiredYes,chkElectricityEquipmentRequiredNo,chkElectricityEquipmentRequiredNo);

        }else if(v == chkCoshhProducedYes){
            FormUtils.toggleYesNOCheckBoxes(chkCoshhProducedYes,chkCoshhProducedNo,chkCoshhProducedYes);

        }else if(v == chkCoshhProducedNo){
            FormUtils.toggleYesNOCheckBoxes(chkCoshhProducedYes,chkCoshhProducedNo,chkCoshhProducedNo);

        }else if(v == chkEvacuationRequiredYes){
            FormUtils.toggleYesNOCheckBoxes(chkEvacuationRequiredYes,chkEvacuationRequiredNo,chkEvacuationRequiredYes);

        }else if(v == chkEvacuationRequiredNo){
            FormUtils.toggleYesNOCheckBoxes(chkEvacuationRequiredYes,chkEvacuationRequiredNo,chkEvacuationRequiredNo);

        }else if(v == chkOverheadObstructionsYes){
            FormUtils.toggleYesNOCheckBoxes(chkOverheadObstructionsYes,chkOverheadObstructionsNo,chkOverheadObstructionsYes);

        }else if(v == chkOverheadObstructionsNo){
            FormUtils.toggleYesNOCheckBoxes(chkOverheadObstructionsYes,chkOverheadObstructionsNo,chkOverheadObstructionsNo);

        }else if(v == chkTrafficOperatingAreaYes){
            FormUtils.toggleYesNOCheckBoxes(chkTrafficOperatingAreaYes,chkTrafficOperatingAreaNo,chkTrafficOperatingAreaYes);

        }else if(v == chkTrafficOperatingAreaNo){
            FormUtils.toggleYesNOCheckBoxes(chkTrafficOperatingAreaYes,chkTrafficOperatingAreaNo,chkTrafficOperatingAreaNo);

        }else if(v == chkFragileRoofCoveringsYes){
            FormUtils.toggleYesNOCheckBoxes(chkFragileRoofCoveringsYes,chkFragileRoofCoveringsNo,chkFragileRoofCoveringsYes);

        }else if(v == chkFragileRoofCoveringsNo){
            FormUtils.toggleYesNOCheckBoxes(chkFragileRoofCoveringsYes,chkFragileRoofCoveringsNo,chkFragileRoofCoveringsNo);

        }else if(v == chkWorkAtHeightYes){
            FormUtils.toggleYesNOCheckBoxes(chkWorkAtHeightYes,chkWorkAtHeightNo,chkWorkAtHeightYes);

        }else if(v == chkWorkAtHeightNo){
            FormUtils.toggleYesNOCheckBoxes(chkWorkAtHeightYes,chkWorkAtHeightNo,chkWorkAtHeightNo);

        }else if(v == chkIsolationSegregationYes){
            FormUtils.toggleYesNOCheckBoxes(chkIsolationSegregationYes,chkIsolationSegregationNo,chkIsolationSegregationYes);

        }else if(v == chkIsolationSegregationNo){
            FormUtils.toggleYesNOCheckBoxes(chkIsolationSegregationYes,chkIsolationSegregationNo,chkIsolationSegregationNo);

        }else if(v == chkSlipTripHazardsYes){
            FormUtils.toggleYesNOCheckBoxes(chkSlipTripHazardsYes,chkSlipTripHazardsNo,chkSlipTripHazardsYes);

        }else if(v == chkSlipTripHazardsNo){
            FormUtils.toggleYesNOCheckBoxes(chkSlipTripHazardsYes,chkSlipTripHazardsNo,chkSlipTripHazardsNo);

        }else if (v == edtSite) {
            if (!getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER) && !getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN) &&
                    !getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
                // Region managers, admins and multi-site managers cannot pick a different site
                openSiteListingView();
            }
        }
    }

    /**
     * Sites are fetched only when none are cached. Otherwise the picker opens directly from
     * arrSiteList.
     */
    private void openSiteListingView() {
        if (arrSiteList.isEmpty()) {
            getSiteListing();
        } else {
            setUpSiteView();
        }
    }

    /**
     * The checks run in form order and stop at the first one that fails, showing the same generic
     * message for every field. Only when all pass are the answers read and sent.
     */
    private void validateFormsView() {
        if (StringUtils.checkEmptyEditText(edtSite)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtLocation)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtWorkToBePerformed)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkSiteRegulation, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chikVechicleEquipUsed, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkContractorCondusctTask, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkAccidentIncidentSafety, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkWorkAreaNecessary, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkSiteMandatoryPpe, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkHazardsTask, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkWorkAreaResponsibility, null)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkWorkWithVehiclesYes, chkWorkWithVehicleNO)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkHotWorkRequiredYes, chkHotWorkRequiredNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkElectricityEquipmentRequiredYes, chkElectricityEquipmentRequiredNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkCoshhProducedYes, chkCoshhProducedNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkEvacuationRequiredYes, chkEvacuationRequiredNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkOverheadObstructionsYes, chkOverheadObstructionsNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkTrafficOperatingAreaYes, chkTrafficOperatingAreaNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkFragileRoofCoveringsYes, chkFragileRoofCoveringsNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkWorkAtHeightYes, chkWorkAtHeightNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkIsolationSegregationYes, chkIsolationSegregationNo)) {
            showFormValidationMessage();
        } else if (!FormUtils.validateYesNoCheckBoxes(chkSlipTripHazardsYes, chkSlipTripHazardsNo)) {
            showFormValidationMessage();
        } else if (loutAsbestosFormView.getVisibility() == View.VISIBLE && !FormUtils.validateYesNoCheckBoxes(chkAsbestosRequiredYes, chkAsbestosRequiredNo)) {
            showFormValidationMessage();
        } else {
            String siteRegulationData = getSiteRegulationData();
            // The date and time are the current values written by initViews when the screen
            // opened.
            String dateOfWork = txtDateView.getText().toString().trim();
            String siteTime = txtTimeView.getText().toString().trim();
            String siteLocation = edtLocation.getText().toString().trim();
            String siteWorkPerformed = edtWorkToBePerformed.getText().toString().trim();
            String permitNo = edtWorkPermitNo.getText().toString().trim();
            // Each pair is turned into one answer string by FormUtils. No asbestos value is
            // collected here; that answer only affects redirectToNextForms.
            String workWithVechicle = FormUtils.getYesNoCheckBoxesValue(chkWorkWithVehiclesYes, chkWorkWithVehicleNO);
            String hotWorkRequired = FormUtils.getYesNoCheckBoxesValue(chkHotWorkRequiredYes, chkHotWorkRequiredNo);
            String electricityEquipment = FormUtils.getYesNoCheckBoxesValue(chkElectricityEquipmentRequiredYes, chkElectricityEquipmentRequiredNo);
            String cushhProduced = FormUtils.getYesNoCheckBoxesValue(chkCoshhProducedYes, chkCoshhProducedNo);
            String evcuationRequired = FormUtils.getYesNoCheckBoxesValue(chkEvacuationRequiredYes, chkEvacuationRequiredNo);
            String overHeadObstruction = FormUtils.getYesNoCheckBoxesValue(chkOverheadObstructionsYes, chkOverheadObstructionsNo);
            String trafficOpearatingAread = FormUtils.getYesNoCheckBoxesValue(chkTrafficOperatingAreaYes, chkTrafficOperatingAreaNo);
            String fragileRoofCoverRing = FormUtils.getYesNoCheckBoxesValue(chkFragileRoofCoveringsYes, chkFragileRoofCoveringsNo);
            String workAtHeight = FormUtils.getYesNoCheckBoxesValue(chkWorkAtHeightYes, chkWorkAtHeightNo);
            String isolationSegregation = FormUtils.getYesNoCheckBoxesValue(chkIsolationSegregationYes, chkIsolationSegregationNo);
            String slipTripHazard = FormUtils.getYesNoCheckBoxesValue(chkSlipTripHazardsYes, chkSlipTripHazardsNo);
            String siteOtherSafetyCheck = edtOtherSafetyChecks.getText().toString().trim();

            // A re-submit, a permit created here before, or an id handed back through
            // onActivityResult means the permit already exists on the server, so it is updated.
            // Otherwise pressing Next again after coming back would create a second permit.
            if (cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT) || isFromBackPressed) {
                callUpdateSitePermitForms(siteSelectedId, dateOfWork, siteTime, siteLocation, siteWorkPerformed, siteRegulationData,
                        workWithVechicle, hotWorkRequired, electricityEquipment, cushhProduced, evcuationRequired, overHeadObstruction,
                        trafficOpearatingAread, fragileRoofCoverRing, workAtHeight, isolationSegregation,
                        slipTripHazard, siteOtherSafetyCheck);

            } else {
                callCreateSitePermitForms(siteSelectedId, dateOfWork, siteTime, siteLocation, siteWorkPerformed, siteRegulationData,
                        workWithVechicle, hotWorkRequired, electricityEquipment, cushhProduced, evcuationRequired, overHeadObstruction,
                        trafficOpearatingAread, fragileRoofCoverRing, workAtHeight, isolationSegregation,
                        slipTripHazard, siteOtherSafetyCheck);

            }

        }

    }

    /**
     * Always builds the same list, 1 through 8, whatever boxes are ticked, because validation has
     * already required all eight fixed statements. The list is then handed to StringUtils for JSON
     * encoding.
     */
    private String getSiteRegulationData() {
        // Without the clear, a second submit after returning to this screen would send 16 entries
        // instead of 8.
        arrSiteRegulations.clear();

        for (int i = 0; i < 8; i++) {
            arrSiteRegulations.add(i + 1);
        }
        return StringUtils.convertIntListToJson(arrSiteRegulations);
    }

    /**
     * Posts a new permit. On success it stores the returned id and switches the screen to update
     * mode, so a later Next edits this permit instead of creating another one.
     */
    private void callCreateSitePermitForms(String siteSelectedId, String dateOfWork, String siteTime, String siteLocation, String siteWorkPerformed,
                                           String siteRegulationData, String workWithVechicle, String hotWorkRequired, String electricityEquipment,
                                           String cushhProduced, String evcuationRequired, String overHeadObstruction, String trafficOpearatingAread,
                                           String fragileRoofCoverRing, String workAtHeight, String isolationSegregation, String slipTripHazard,
                                           String siteOtherSafetyCheck) {
        showProgressBar();
        // The user id is read from preferences, with an empty string when none is stored.
        String userID = Prefs.getString(USER_ID, "");

        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // The text parts are positional. Their order has to match the parameter order of
        // createWorkPermit, or answers would be sent under the wrong fields.
        retrofitInterface.createWorkPermit(
                        RequestBody.create(MediaType.parse("text/plain"), userID),
                        RequestBody.create(MediaType.parse("text/plain"), categoryID),
                        RequestBody.create(MediaType.parse("text/plain"), siteSelectedId),
                        RequestBody.create(MediaType.parse("text/plain"), dateOfWork),
                        RequestBody.create(MediaType.parse("text/plain"), siteTime),
                        RequestBody.create(MediaType.parse("text/plain"), siteLocation),
                        RequestBody.create(MediaType.parse("text/plain"), siteWorkPerformed),
                        RequestBody.create(MediaType.parse("text/plain"), siteRegulationData),
                        RequestBody.create(MediaType.parse("text/plain"), workWithVechicle),
                        RequestBody.create(MediaType.parse("text/plain"), hotWorkRequired),
                        RequestBody.create(MediaType.parse("text/plain"), electricityEquipment),
                        RequestBody.create(MediaType.parse("text/plain"), cushhProduced),
                        RequestBody.create(MediaType.parse("text/plain"), evcuationRequired),
                        RequestBody.create(MediaType.parse("text/plain"), overHeadObstruction),
                        RequestBody.create(MediaType.parse("text/plain"), trafficOpearatingAread),
                        RequestBody.create(MediaType.parse("text/plain"), fragileRoofCoverRing),
                        RequestBody.create(MediaType.parse("text/plain"), workAtHeight),
                        RequestBody.create(MediaType.parse("text/plain"), isolationSegregation),
                        RequestBody.create(MediaType.parse("text/plain"), slipTripHazard),
                        RequestBody.create(MediaType.parse("text/plain"), siteOtherSafetyCheck))

                                .enqueue(new retrofit2.Callback<SiteWorkPermitResponseModel>() {
                                    @Override
                                    public void onResponse(Call<SiteWorkPermitResponseModel> call, Response<SiteWorkPermitResponseModel> response) {
                                        // The progress bar is hidden before any branch, so every
                                        // outcome below clears it.
                                        hideProgressBar();

                                        if (response.isSuccessful()) {
                                            SiteWorkPermitResponseModel dataModel = response.body();
                                            if (dataModel != null) {
                                                // Only a status of "1" counts as success. The permit
                                                // id used from here on comes from the server
                                                // response, and is kept so that Next updates it.
                                                if (dataModel.getStatus().equals(RESPONSE_SUCCESS)) {
                                                    workPermitId = dataModel.getWork_permit_id();
                                                    isFromBackPressed = true;
                                                    // With contractors given, the subcontractor call
                                                    // runs first and opens the next form itself once it
                                                    // succeeds.
                                                    if (contractorList.isEmpty()) {
                                                        redirectToNextForms(dataModel.getWork_permit_id());
                                                    } else {
                                                        addSubContractorList(dataModel.getWork_permit_id());
                                                    }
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
                                    public void onFailure(Call<SiteWorkPermitResponseModel> call, Throwable t) {
                                        // A network failure leaves workPermitId and the mode
                                        // unchanged, so pressing Next again retries the create.
                                        t.printStackTrace();
                                        hideProgressBar();
                                        showErrorMessage();
                                    }
                                });

    }

    /**
     * Sends the same answers as the create call, plus the permit id as the first part. It is used
     * for re-submits and for any permit already created from this screen.
     */
    private void callUpdateSitePermitForms(String siteSelectedId, String dateOfWork, String siteTime, String siteLocation, String siteWorkPerformed,
                                           String siteRegulationData, String workWithVechicle, String hotWorkRequired, String electricityEquipment,
                                           String cushhProduced, String evcuationRequired, String overHeadObstruction, String trafficOpearatingAread,
                                           String fragileRoofCoverRing, String workAtHeight, String isolationSegregation, String slipTripHazard,
                                           String siteOtherSafetyCheck) {
        showProgressBar();
        // The id is captured when the request is built. The callback then continues with the
        // permit that was actually updated, even if workPermitId changes while the request is in
        // flight.
        final String worksPermitId = workPermitId;
        String userID = Prefs.getString(USER_ID, "");

        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        retrofitInterface.updateWorkPermit(
                        RequestBody.create(MediaType.parse("text/plain"), worksPermitId),
                        RequestBody.create(MediaType.parse("text/plain"), userID),
                        RequestBody.create(MediaType.parse("text/plain"), categoryID),
                        RequestBody.create(MediaType.parse("text/plain"), siteSelectedId),
                        RequestBody.create(MediaType.parse("text/plain"), dateOfWork),
                        RequestBody.create(MediaType.parse("text/plain"), siteTime),
                        RequestBody.create(MediaType.parse("text/plain"), siteLocation),
                        RequestBody.create(MediaType.parse("text/plain"), siteWorkPerformed),
                        RequestBody.create(MediaType.parse("text/plain"), siteRegulationData),
                        RequestBody.create(MediaType.parse("text/plain"), workWithVechicle),
                        RequestBody.create(MediaType.parse("text/plain"), hotWorkRequired),
                        RequestBody.create(MediaType.parse("text/plain"), electricityEquipment),
                        RequestBody.create(MediaType.parse("text/plain"), cushhProduced),
                        RequestBody.create(MediaType.parse("text/plain"), evcuationRequired),
                        RequestBody.create(MediaType.parse("text/plain"), overHeadObstruction),
                        RequestBody.create(MediaType.parse("text/plain"), trafficOpearatingAread),
                        RequestBody.create(MediaType.parse("text/plain"), fragileRoofCoverRing),
                        RequestBody.create(MediaType.parse("text/plain"), workAtHeight),
                        RequestBody.create(MediaType.parse("text/plain"), isolationSegregation),
                        RequestBody.create(MediaType.parse("text/plain"), slipTripHazard),
                        RequestBody.create(MediaType.parse("text/plain"), siteOtherSafetyCheck))

                                .enqueue(new retrofit2.Callback<SiteWorkPermitResponseModel>() {
                                    @Override
                                    public void onResponse(Call<SiteWorkPermitResponseModel> call, Response<SiteWorkPermitResponseModel> response) {
                                        hideProgressBar();

                                        if (response.isSuccessful()) {
                                            SiteWorkPermitResponseModel dataModel = response.body();
                                            if (dataModel != null) {
                                                // On success the id is not replaced, because the
                                                // update keeps the permit it was sent for.
                                                if (dataModel.getStatus().equals(RESPONSE_SUCCESS)) {
                                                    if (contractorList.isEmpty()) {
                                                        redirectToNextForms(worksPermitId);
                                                    } else {
                                                        addSubContractorList(worksPermitId);
                                                    }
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
                                    public void onFailure(Call<SiteWorkPermitResponseModel> call, Throwable t) {
                                        t.printStackTrace();
                                        hideProgressBar();
                                        showErrorMessage();
                                    }
                                });

    }

    /**
     * Posts the contractor list against the permit id, then opens the next form. It only runs when
     * contractorList is not empty.
     */
    private void addSubContractorList(final String work_permit_id) {
        showProgressBar();

        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        retrofitInterface.createSubContractors(
                        RequestBody.create(MediaType.parse("text/plain"), work_permit_id),
                        RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID,"0")),
                            RequestBody.create(MediaType.parse("text/plain"), contractorList))
                                .enqueue(new retrofit2.Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        hideProgressBar();
                                        // An unsuccessful HTTP status only hides the progress bar
                                        // and leaves the user on this screen. A network failure
                                        // also shows the error toast.
                                        if (response.isSuccessful()) {
                                            redirectToNextForms(work_permit_id);

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {
                                        t.printStackTrace();
                                        hideProgressBar();
                                        showErrorMessage();

                                    }
                                });

    }

    private void showErrorMessage() {
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    /**
     * Picks the next form from the current checkbox state, not from the server flags. Hot work Yes
     * comes first, then asbestos Yes, and induction otherwise; for example, Yes to both still
     * opens hot work.
     */
    private void redirectToNextForms(final String workPermitId) {
        if (chkHotWorkRequiredYes.isChecked()) {
            showHotWorkView(workPermitId, arrItemDetails, cameFrom);
        } else if (chkAsbestosRequiredYes.isChecked()) {
            showAsbestosWorkView(workPermitId, arrItemDetails, cameFrom);
        } else {
            showInductionView(workPermitId, arrItemDetails, cameFrom);

        }
    }

    /**
     * A later form returns here with a permit id. A non-empty id switches Next to updating that
     * permit, while a null or empty id leaves the current mode unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_FORM_BACK_BUTTON) {
            if (resultCode == RESULT_OK) {
                if(data!= null){
                    String workPermitIds = data.getStringExtra(EXTRAA_WORK_PERMIT_ID);
                    if (workPermitIds != null) {
                        if (!workPermitIds.isEmpty()) {
                            workPermitId = workPermitIds;
                            isFromBackPressed = true;
                        }
                    }
                }

            }
        }
    }

    /**
     * CheckBox flips its own state before the click listener runs. Clearing both boxes and then
     * ticking the clicked one means clicking an already ticked box leaves it ticked, so a pair
     * never ends with both or neither selected.
     */
    private void toggleHotWorkCheckBoxes(CheckBox chkNeedToCheck) {
        chkHotWorkRequiredYes.setChecked(false);
        chkHotWorkRequiredNo.setChecked(false);

        chkNeedToCheck.setChecked(true);
    }

    private void toggleAsbestosCheckBoxes(CheckBox chkNeedToCheck) {
        chkAsbestosRequiredYes.setChecked(false);
        chkAsbestosRequiredNo.setChecked(false);

        chkNeedToCheck.setChecked(true);
    }

    /**
     * Fetches the site list for the current user and shows the site picker.
     **/
    private void getSiteListing() {

        // The progress bar is hidden only after the response is handled, so the picker opens while
        // it is still shown.
        showProgressBar();

        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        retrofitInterface.getSiteList(
                        RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID,"0")))
                                .enqueue(new retrofit2.Callback<List<SiteListResponseModel>>() {
                                    @Override
                                    public void onResponse(Call<List<SiteListResponseModel>> call, Response<List<SiteListResponseModel>> response) {
                                        if (response.isSuccessful()) {
                                            // The list is cleared before adding, so repeated
                                            // fetches do not duplicate sites. The picker opens
                                            // only when the response has a body.
                                            arrSiteList.clear();

                                            if (response.body() != null) {
                                                arrSiteList.addAll(response.body());

                                                setUpSiteView();
                                            }

                                        }
                                        hideProgressBar();
                                    }

                                    @Override
                                    public void onFailure(Call<List<SiteListResponseModel>> call, Throwable t) {
                                        t.printStackTrace();
                                        hideProgressBar();
                                        // This failure path shows a fixed text instead of the
                                        // error_msg string used by showErrorMessage.
                                        showToastMessage("Something went wrong");
                                    }
                                });

    }

    /**
     * Builds a new full-screen picker on each call. The list shows site names, a search field
     * filters them, and a tap copies the chosen site's name and id into the form.
     */
    private void setUpSiteView() {
        final Dialog dialog = new Dialog(SiteWorkPermitFormsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.searchview);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final ListView listView = dialog.findViewById(R.id.listView1);
        TextView textViewHeader = dialog.findViewById(R.id.header);

        textViewHeader.setText("Select Site");

        final Button cancel = dialog.findViewById(R.id.cancel);
        Button submit = dialog.findViewById(R.id.btnSubmit);

        // The adapter holds names only. The site id is recovered from arrSiteList when an item is
        // picked.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SiteWorkPermitFormsActivity.this,
                android.R.layout.select_dialog_singlechoice);

        for (int i = 0; i < arrSiteList.size(); i++) {
            arrayAdapter.add(arrSiteList.get(i).getName());
        }
        listView.setAdapter(arrayAdapter);


        final EditText sv = dialog.findViewById(R.id.search);
        sv.setHint("Search Name or scroll down");

        sv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {
                // When user changed the Text
                arrayAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog and leaves the previously chosen site in place.
                dialog.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The name is read from the list view, because after filtering a position no
                // longer matches the same index in arrSiteList.
                String strName = listView.getItemAtPosition(position).toString();

                for (int i = 0; i < arrSiteList.size(); i++) {
                    // Names are matched ignoring case, and the first match wins. If two sites
                    // share a name, the one earlier in arrSiteList is taken.
                    if (arrSiteList.get(i).getName().equalsIgnoreCase(strName)) {
                        edtSite.setText(arrSiteList.get(i).getName());
                        siteSelectedId = arrSiteList.get(i).getId();
                        break;
                    }
                }

                dialog.dismiss();

            }
        });

        dialog.show();


    }

    /**
     * Returns the form layout for the base activity to use.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_form;
    }
}
