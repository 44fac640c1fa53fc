/*
 * Connects each view field of AsbestosFormActivity to its view in the layout through ButterKnife
 * and clears the fields again on unbind, on top of the base activity binding. The constructor must
 * run before any field is used, and unbind may be called only once.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class AsbestosFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null means the bindings have already been cleared.
   */
  private AsbestosFormActivity target;

  public AsbestosFormActivity_ViewBinding(AsbestosFormActivity target) {
    // Uses the window's decor view as the root, so view ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AsbestosFormActivity_ViewBinding(AsbestosFormActivity target, View source) {
    // Calls super first so the base class binds its own views before these.
    super(target, source);

    this.target = target;

    // Each call looks up the id under source and casts it, throwing if the view is missing or has
    // another type; the string names the field in that error.
    target.txtDateView = Utils.findRequiredViewAsType(source, R.id.txtDateView, "field 'txtDateView'", TextView.class);
    target.edtACMHazard = Utils.findRequiredViewAsType(source, R.id.edtACMHazard, "field 'edtACMHazard'", EditText.class);
    target.edtSite = Utils.findRequiredViewAsType(source, R.id.edtSite, "field 'edtSite'", EditText.class);
    target.edtBuilding = Utils.findRequiredViewAsType(source, R.id.edtBuilding, "field 'edtBuilding'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
    target.edtAsbestosRegister = Utils.findRequiredViewAsType(source, R.id.edtAsbestosRegister, "field 'edtAsbestosRegister'", EditText.class);
    target.edtCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.edtCompanyDepartment, "field 'edtCompanyDepartment'", EditText.class);
    target.edtSupervisor = Utils.findRequiredViewAsType(source, R.id.edtSupervisor, "field 'edtSupervisor'", EditText.class);
    target.edtWorktobecarriedout = Utils.findRequiredViewAsType(source, R.id.edtWorktobecarriedout, "field 'edtWorktobecarriedout'", EditText.class);
    target.edtRiskAssessment = Utils.findRequiredViewAsType(source, R.id.edtRiskAssessment, "field 'edtRiskAssessment'", EditText.class);
    target.edtAirSampling = Utils.findRequiredViewAsType(source, R.id.edtAirSampling, "field 'edtAirSampling'", EditText.class);
    target.edtPermitValidFrom = Utils.findRequiredViewAsType(source, R.id.edtPermitValidFrom, "field 'edtPermitValidFrom'", EditText.class);
    target.edtPermitValidFromTime = Utils.findRequiredViewAsType(source, R.id.edtPermitValidFromTime, "field 'edtPermitValidFromTime'", EditText.class);
    target.edtUntilDateTime = Utils.findRequiredViewAsType(source, R.id.edtUntilDateTime, "field 'edtUntilDateTime'", EditText.class);
    target.edtUntilTime = Utils.findRequiredViewAsType(source, R.id.edtUntilTime, "field 'edtUntilTime'", EditText.class);
    target.loutAsbestosNextSection = Utils.findRequiredViewAsType(source, R.id.loutAsbestosNextSection, "field 'loutAsbestosNextSection'", LinearLayout.class);
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AsbestosFormActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target reference before nulling the fields, so a later unbind call fails fast.
    this.target = null;

    target.txtDateView = null;
    target.edtACMHazard = null;
    target.edtSite = null;
    target.edtBuilding = null;
    target.edtLocation = null;
    target.edtAsbestosRegister = null;
    target.edtCompanyDepartment = null;
    target.edtSupervisor = null;
    target.edtWorktobecarriedout = null;
    target.edtRiskAssessment = null;
    target.edtAirSampling = null;
    target.edtPermitValidFrom = null;
    target.edtPermitValidFromTime = null;
    target.edtUntilDateTime = null;
    target.edtUntilTime = null;
    target.loutAsbestosNextSection = null;
    target.imgFormBack = null;

    // The base bindings are released last, after this class's fields.
    super.unbind();
  }
}
