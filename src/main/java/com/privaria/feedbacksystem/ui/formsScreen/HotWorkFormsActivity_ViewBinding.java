/*
 * Binds the hot-work form screen's views to fields of its activity, and clears them again. The
 * one-argument constructor uses the activity's window decor view as the search root and hands off
 * to the two-argument constructor. That constructor lets the base binding bind its views first,
 * then stores the target and fills each field by resource id. unbind works in reverse: it drops
 * the stored target, nulls every field it set, then lets the base binding clear its part. Binding
 * must come before unbind, and unbind may run only once.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class HotWorkFormsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while bound and becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private HotWorkFormsActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups below fail.
   */
  public HotWorkFormsActivity_ViewBinding(HotWorkFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of the view tree searched for every id; a caller can pass a different
   * inflated root instead of the window.
   */
  public HotWorkFormsActivity_ViewBinding(HotWorkFormsActivity target, View source) {
    // The base binding runs first, so fields it owns are bound before this class fills its own.
    super(target, source);

    this.target = target;

    // Every lookup is required: if the id is missing under source, or the view is not of the given
    // class, Butter Knife throws an IllegalStateException whose message includes the quoted field
    // description. A layout change that drops or retypes one of these views therefore fails at
    // bind time, not later.
    target.txtDateView = Utils.findRequiredViewAsType(source, R.id.txtDateView, "field 'txtDateView'", TextView.class);
    target.txtTimeView = Utils.findRequiredViewAsType(source, R.id.txtTimeView, "field 'txtTimeView'", TextView.class);
    target.loutHotWorksNextSection = Utils.findRequiredViewAsType(source, R.id.loutHotWorksNextSection, "field 'loutHotWorksNextSection'", LinearLayout.class);
    target.chkAccessFireExtinguisher = Utils.findRequiredViewAsType(source, R.id.chkAccessFireExtinguisher, "field 'chkAccessFireExtinguisher'", CheckBox.class);
    target.chkEquipmentSafety = Utils.findRequiredViewAsType(source, R.id.chkEquipmentSafety, "field 'chkEquipmentSafety'", CheckBox.class);
    target.chkQualifiedConductTest = Utils.findRequiredViewAsType(source, R.id.chkQualifiedConductTest, "field 'chkQualifiedConductTest'", CheckBox.class);
    target.chkNoSmokingPolicy = Utils.findRequiredViewAsType(source, R.id.chkNoSmokingPolicy, "field 'chkNoSmokingPolicy'", CheckBox.class);
    target.chkCoshhProductsSafety = Utils.findRequiredViewAsType(source, R.id.chkCoshhProductsSafety, "field 'chkCoshhProductsSafety'", CheckBox.class);
    target.chkResponsibilityFireSafely = Utils.findRequiredViewAsType(source, R.id.chkResponsibilityFireSafely, "field 'chkResponsibilityFireSafely'", CheckBox.class);
    // Each yes/no question binds two separate CheckBox views. Nothing here links a pair, so
    // keeping the two answers exclusive is left to the activity.
    target.chkHotAsbestosRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkHotAsbestosRequiredYes, "field 'chkHotAsbestosRequiredYes'", CheckBox.class);
    target.chkHotAsbestosRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkHotAsbestosRequiredNo, "field 'chkHotAsbestosRequiredNo'", CheckBox.class);
    target.chkWorkAreaFireHazardsYes = Utils.findRequiredViewAsType(source, R.id.chkWorkAreaFireHazardsYes, "field 'chkWorkAreaFireHazardsYes'", CheckBox.class);
    target.chkWorkAreaFireHazardsNo = Utils.findRequiredViewAsType(source, R.id.chkWorkAreaFireHazardsNo, "field 'chkWorkAreaFireHazardsNo'", CheckBox.class);
    target.chkHousekeepingGoodStandardYes = Utils.findRequiredViewAsType(source, R.id.chkHousekeepingGoodStandardYes, "field 'chkHousekeepingGoodStandardYes'", CheckBox.class);
    target.chkHousekeepingGoodStandardNo = Utils.findRequiredViewAsType(source, R.id.chkHousekeepingGoodStandardNo, "field 'chkHousekeepingGoodStandardNo'", CheckBox.class);
    target.chkRemainingCombustiblesYes = Utils.findRequiredViewAsType(source, R.id.chkRemainingCombustiblesYes, "field 'chkRemainingCombustiblesYes'", CheckBox.class);
    target.chkRemainingCombustiblesNo = Utils.findRequiredViewAsType(source, R.id.chkRemainingCombustiblesNo, "field 'chkRemainingCombustiblesNo'", CheckBox.class);
    target.chkIsolationFuelRequiredYes = Utils.findRequiredViewAsType(source, R.id.chkIsolationFuelRequiredYes, "field 'chkIsolationFuelRequiredYes'", CheckBox.class);
    target.chkIsolationFuelRequiredNo = Utils.findRequiredViewAsType(source, R.id.chkIsolationFuelRequiredNo, "field 'chkIsolationFuelRequiredNo'", CheckBox.class);
    target.chkIsolateFireAlarmYes = Utils.findRequiredViewAsType(source, R.id.chkIsolateFireAlarmYes, "field 'chkIsolateFireAlarmYes'", CheckBox.class);
    target.chkIsolateFireAlarmNo = Utils.findRequiredViewAsType(source, R.id.chkIsolateFireAlarmNo, "field 'chkIsolateFireAlarmNo'", CheckBox.class);
    target.chkFireSafetyConductedYes = Utils.findRequiredViewAsType(source, R.id.chkFireSafetyConductedYes, "field 'chkFireSafetyConductedYes'", CheckBox.class);
    target.chkFireSafetyConductedNo = Utils.findRequiredViewAsType(source, R.id.chkFireSafetyConductedNo, "field 'chkFireSafetyConductedNo'", CheckBox.class);
    target.edtfire_safety_check = Utils.findRequiredViewAsType(source, R.id.edtfire_safety_check, "field 'edtfire_safety_check'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
    target.loutAsbestosFormView = Utils.findRequiredViewAsType(source, R.id.loutAsbestosFormView, "field 'loutAsbestosFormView'", LinearLayout.class);
    target.edtHotWorkToBePerformed = Utils.findRequiredViewAsType(source, R.id.edtHotWorkToBePerformed, "field 'edtHotWorkToBePerformed'", EditText.class);
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    HotWorkFormsActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding views of this layout after unbind,
    // so the activity must not use these fields afterwards.
    target.txtDateView = null;
    target.txtTimeView = null;
    target.loutHotWorksNextSection = null;
    target.chkAccessFireExtinguisher = null;
    target.chkEquipmentSafety = null;
    target.chkQualifiedConductTest = null;
    target.chkNoSmokingPolicy = null;
    target.chkCoshhProductsSafety = null;
    target.chkResponsibilityFireSafely = null;
    target.chkHotAsbestosRequiredYes = null;
    target.chkHotAsbestosRequiredNo = null;
    target.chkWorkAreaFireHazardsYes = null;
    target.chkWorkAreaFireHazardsNo = null;
    target.chkHousekeepingGoodStandardYes = null;
    target.chkHousekeepingGoodStandardNo = null;
    target.chkRemainingCombustiblesYes = null;
    target.chkRemainingCombustiblesNo = null;
    target.chkIsolationFuelRequiredYes = null;
    target.chkIsolationFuelRequiredNo = null;
    target.chkIsolateFireAlarmYes = null;
    target.chkIsolateFireAlarmNo = null;
    target.chkFireSafetyConductedYes = null;
    target.chkFireSafetyConductedNo = null;
    target.edtfire_safety_check = null;
    target.edtLocation = null;
    target.loutAsbestosFormView = null;
    target.edtHotWorkToBePerformed = null;
    target.imgFormBack = null;

    // The base binding is cleared last, reversing the constructor's order.
    super.unbind();
  }
}
