/*
 * Wires each widget of the site work permit form screen to its field on
 * SiteWorkPermitFormsActivity, and later releases those references. Construction first runs the
 * base constructor, then looks up every form view by resource id in a root view (the window's
 * decor view by default), checks its type and stores it on the activity. unbind reverses this: it
 * detaches the activity, nulls every field it set, then lets the base class clear its part.
 * Construction and unbind are meant to be paired once per binding, and the form's yes/no questions
 * are bound as separate CheckBox pairs.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

/**
 * Adds the form's widgets on top of whatever BaseActivity_ViewBinding binds for the same activity
 * and root view.
 */
public class SiteWorkPermitFormsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set in the constructor and cleared by unbind, and a null value is
   * how a repeated unbind is detected.
   */
  private SiteWorkPermitFormsActivity target;

  /**
   * Binds directly to an activity by searching its whole window through the decor view, so the
   * activity's content view must already be set when this runs or the required lookups below fail.
   */
  public SiteWorkPermitFormsActivity_ViewBinding(SiteWorkPermitFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so these ids can be resolved in any hierarchy that
   * contains them.
   */
  public SiteWorkPermitFormsActivity_ViewBinding(SiteWorkPermitFormsActivity target,
      View source) {
    // The base constructor runs first, so its bindings exist before any of the form fields below
    // are assigned.
    super(target, source);

    this.target = target;

    // Every lookup is required. If an id is missing from source, or the view is not of the
    // requested class, ButterKnife throws an IllegalStateException whose message names the quoted
    // field. A layout change that removes or retypes one of these widgets therefore fails when the
    // screen is created, not later when the field is used.
    target.txtDateView = Utils.findRequiredViewAsType(source, R.id.txtDateView, "field 'txtDateView'", TextView.class);
    target.txtTimeView = Utils.findRequiredViewAsType(source, R.id.txtTimeView, "field 'txtTimeView'", TextView.class);
    target.loutWorkPermitSectionOne = Utils.findRequiredViewAsType(source, R.id.loutWorkPermitSectionOne, "field 'loutWorkPermitSectionOne'", LinearLayout.class);
    // The field name and the id differ here: loutWorkPermitNext is bound to R.id.loutNextSection.
    // Renaming either the layout id or the field must keep this pairing.
    target.loutWorkPermitNext = Utils.findRequiredViewAsType(source, R.id.loutNextSection, "field 'loutWorkPermitNext'", LinearLayout.class);
    target.loutAsbestosFormView = Utils.findRequiredViewAsType(source, R.id.loutAsbestosFormView, "field 'loutAsbestosFormView'", LinearLayout.class);
    // Each Yes and No answer is its own CheckBox, so nothing in this binding keeps a pair mutually
    // exclusive; any such rule has to be enforced by the activity.
    target.chkHotWorkRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkHotWorkRequiredYes, "field 'chkHotWorkRequiredYes'", CheckBox.class);
    target.chkHotWorkRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkHotWorkRequiredNo, "field 'chkHotWorkRequiredNo'", CheckBox.class);
    target.chkAsbestosRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkAsbestosRequiredYes, "field 'chkAsbestosRequiredYes'", CheckBox.class);
    target.chkAsbestosRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkAsbestosRequiredNo, "field 'chkAsbestosRequiredNo'", CheckBox.class);
    target.scrollViewFirstSection = Utils.findRequiredViewAsType(source, R.id.scrollViewFirstSection, "field 'scrollViewFirstSection'", ScrollView.class);
    target.edtSite = Utils.findRequiredViewAsType(source, R.id.edtSite, "field 'edtSite'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
    target.edtWorkToBePerformed = Utils.findRequiredViewAsType(source, R.id.edtWorkToBePerformed, "field 'edtWorkToBePerformed'", EditText.class);
    target.edtWorkPermitNo = Utils.findRequiredViewAsType(source, R.id.edtWorkPermitNo, "field 'edtWorkPermitNo'", EditText.class);
    target.chkSiteRegulation = Utils.findRequiredViewAsType(source, R.id.chkSiteRegulation, "field 'chkSiteRegulation'", CheckBox.class);
    // Field and id names are used exactly as spelled. The quoted text only feeds the error
    // message, so it must be kept in step with the field name by hand.
    target.chikVechicleEquipUsed = Utils.findRequiredViewAsType(source, R.id.chikVechicleEquipUsed, "field 'chikVechicleEquipUsed'", CheckBox.class);
    target.chkContractorCondusctTask = Utils.findRequiredViewAsType(source, R.id.chkContractorCondusctTask, "field 'chkContractorCondusctTask'", CheckBox.class);
    target.chkAccidentIncidentSafety = Utils.findRequiredViewAsType(source, R.id.chkAccidentIncidentSafety, "field 'chkAccidentIncidentSafety'", CheckBox.class);
    target.chkWorkAreaNecessary = Utils.findRequiredViewAsType(source, R.id.chkWorkAreaNecessary, "field 'chkWorkAreaNecessary'", CheckBox.class);
    target.chkSiteMandatoryPpe = Utils.findRequiredViewAsType(source, R.id.chkSiteMandatoryPpe, "field 'chkSiteMandatoryPpe'", CheckBox.class);
    target.chkHazardsTask = Utils.findRequiredViewAsType(source, R.id.chkHazardsTask, "field 'chkHazardsTask'", CheckBox.class);
    target.chkWorkAreaResponsibility = Utils.findRequiredViewAsType(source, R.id.chkWorkAreaResponsibility, "field 'chkWorkAreaResponsibility'", CheckBox.class);
    target.chkWorkWithVehiclesYes = Utils.findRequiredViewAsType(source, R.id.chkWorkWithVehiclesYes, "field 'chkWorkWithVehiclesYes'", CheckBox.class);
    target.chkWorkWithVehicleNO = Utils.findRequiredViewAsType(source, R.id.chkWorkWithVehicleNO, "field 'chkWorkWithVehicleNO'", CheckBox.class);
    target.chkElectricityEquipmentRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkElectricityEquipmentRequiredYes, "field 'chkElectricityEquipmentRequiredYes'", CheckBox.class);
    target.chkElectricityEquipmentRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkElectricityEquipmentRequiredNo, "field 'chkElectricityEquipmentRequiredNo'", CheckBox.class);
    target.chkCoshhProducedYes = Utils.findRequiredViewAsType(source, R.id.chkCoshhProducedYes, "field 'chkCoshhProducedYes'", CheckBox.class);
    target.chkCoshhProducedNo = Utils.findRequiredViewAsType(source, R.id.chkCoshhProducedNo, "field 'chkCoshhProducedNo'", CheckBox.class);
    target.chkEvacuationRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkEvacuationRequiredYes, "field 'chkEvacuationRequiredYes'", CheckBox.class);
    target.chkEvacuationRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkEvacuationRequiredNo, "field 'chkEvacuationRequiredNo'", CheckBox.class);
    target.chkOverheadObstructionsYes = Utils.findRequiredViewAsType(source, R.id.chkOverheadObstructionsYes, "field 'chkOverheadObstructionsYes'", CheckBox.class);
    target.chkOverheadObstructionsNo = Utils.findRequiredViewAsType(source, R.id.chkOverheadObstructionsNo, "field 'chkOverheadObstructionsNo'", CheckBox.class);
    target.chkTrafficOperatingAreaYes = Utils.findRequiredViewAsType(source, R.id.chkTrafficOperatingAreaYes, "field 'chkTrafficOperatingAreaYes'", CheckBox.class);
    target.chkTrafficOperatingAreaNo = Utils.findRequiredViewAsType(source, R.id.chkTrafficOperatingAreaNo, "field 'chkTrafficOperatingAreaNo'", CheckBox.class);
    target.chkFragileRoofCoveringsYes = Utils.findRequiredViewAsType(source, R.id.chkFragileRoofCoveringsYes, "field 'chkFragileRoofCoveringsYes'", CheckBox.class);
    target.chkFragileRoofCoveringsNo = Utils.findRequiredViewAsType(source, R.id.chkFragileRoofCoveringsNo, "field 'chkFragileRoofCoveringsNo'", CheckBox.class);
    target.chkWorkAtHeightYes = Utils.findRequiredViewAsType(source, R.id.chkWorkAtHeightYes, "field 'chkWorkAtHeightYes'", CheckBox.class);
    target.chkWorkAtHeightNo = Utils.findRequiredViewAsType(source, R.id.chkWorkAtHeightNo, "field 'chkWorkAtHeightNo'", CheckBox.class);
    target.chkIsolationSegregationYes = Utils.findRequiredViewAsType(source, R.id.chkIsolationSegregationYes, "field 'chkIsolationSegregationYes'", CheckBox.class);
    target.chkIsolationSegregationNo = Utils.findRequiredViewAsType(source, R.id.chkIsolationSegregationNo, "field 'chkIsolationSegregationNo'", CheckBox.class);
    target.chkSlipTripHazardsYes = Utils.findRequiredViewAsType(source, R.id.chkSlipTripHazardsYes, "field 'chkSlipTripHazardsYes'", CheckBox.class);
    target.chkSlipTripHazardsNo = Utils.findRequiredViewAsType(source, R.id.chkSlipTripHazardsNo, "field 'chkSlipTripHazardsNo'", CheckBox.class);
    // Free-text box for checks not covered by the yes/no pairs above.
    target.edtOtherSafetyChecks = Utils.findRequiredViewAsType(source, R.id.edtOtherSafetyChecks, "field 'edtOtherSafetyChecks'", EditText.class);
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  /**
   * Releases the view references so the activity stops holding its widgets after teardown; it can
   * succeed only once per binding.
   */
  @Override
  public void unbind() {
    SiteWorkPermitFormsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the local copy is used for the nulling below.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or the activity keeps that view after unbind.
    target.txtDateView = null;
    target.txtTimeView = null;
    target.loutWorkPermitSectionOne = null;
    target.loutWorkPermitNext = null;
    target.loutAsbestosFormView = null;
    target.chkHotWorkRequiredYes = null;
    target.chkHotWorkRequiredNo = null;
    target.chkAsbestosRequiredYes = null;
    target.chkAsbestosRequiredNo = null;
    target.scrollViewFirstSection = null;
    target.edtSite = null;
    target.edtLocation = null;
    target.edtWorkToBePerformed = null;
    target.edtWorkPermitNo = null;
    target.chkSiteRegulation = null;
    target.chikVechicleEquipUsed = null;
    target.chkContractorCondusctTask = null;
    target.chkAccidentIncidentSafety = null;
    target.chkWorkAreaNecessary = null;
    target.chkSiteMandatoryPpe = null;
    target.chkHazardsTask = null;
    target.chkWorkAreaResponsibility = null;
    target.chkWorkWithVehiclesYes = null;
    target.chkWorkWithVehicleNO = null;
    target.chkElectricityEquipmentRequiredYes = null;
    target.chkElectricityEquipmentRequiredNo = null;
    target.chkCoshhProducedYes = null;
    target.chkCoshhProducedNo = null;
    target.chkEvacuationRequiredYes = null;
    target.chkEvacuationRequiredNo = null;
    target.chkOverheadObstructionsYes = null;
    target.chkOverheadObstructionsNo = null;
    target.chkTrafficOperatingAreaYes = null;
    target.chkTrafficOperatingAreaNo = null;
    target.chkFragileRoofCoveringsYes = null;
    target.chkFragileRoofCoveringsNo = null;
    target.chkWorkAtHeightYes = null;
    target.chkWorkAtHeightNo = null;
    target.chkIsolationSegregationYes = null;
    target.chkIsolationSegregationNo = null;
    target.chkSlipTripHazardsYes = null;
    target.chkSlipTripHazardsNo = null;
    target.edtOtherSafetyChecks = null;
    target.imgFormBack = null;

    // The base unbind runs last, which reverses the construction order.
    super.unbind();
  }
}
