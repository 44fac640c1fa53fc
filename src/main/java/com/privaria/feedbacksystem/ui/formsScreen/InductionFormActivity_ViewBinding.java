/*
 * Binds the induction form screen's views, which cover pre-work and after-work sections, to fields
 * of its activity, and clears them again. The one-argument constructor searches the activity's
 * window decor view and delegates to the two-argument constructor. That constructor lets the base
 * binding run first, stores the target, then fills each field by resource id. unbind nulls the
 * stored target and every field set here, then calls the base unbind. Binding must precede unbind,
 * and unbind may run only once per instance.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class InductionFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private InductionFormActivity target;

  /**
   * The decor view is only a useful search root after the activity has set its content view;
   * called earlier, the required lookups below throw.
   */
  public InductionFormActivity_ViewBinding(InductionFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the tree searched for every id, so any root view that contains all these ids can be
   * passed.
   */
  public InductionFormActivity_ViewBinding(InductionFormActivity target, View source) {
    // The base binding is set up before this class binds its own fields, and unbind clears it
    // last, mirroring this order.
    super(target, source);

    this.target = target;

    // Each lookup is required: Butter Knife throws an IllegalStateException, with the quoted field
    // description in its message, if the id is absent under source or the view is not of the
    // stated class. Renaming, removing or retyping any of these views in the layout breaks binding
    // at once.
    target.loutInductionNextSection = Utils.findRequiredViewAsType(source, R.id.loutInductionNextSection, "field 'loutInductionNextSection'", LinearLayout.class);
    target.loutAsbestosPreWorkView = Utils.findRequiredViewAsType(source, R.id.loutAsbestosPreWorkView, "field 'loutAsbestosPreWorkView'", LinearLayout.class);
    target.edtPreworkContractorNameprint = Utils.findRequiredViewAsType(source, R.id.edtPreworkContractorNameprint, "field 'edtPreworkContractorNameprint'", EditText.class);
    target.edtPreworkContractorCompany = Utils.findRequiredViewAsType(source, R.id.edtPreworkContractorCompany, "field 'edtPreworkContractorCompany'", EditText.class);
    target.edtPreworkContractorSignature = Utils.findRequiredViewAsType(source, R.id.edtPreworkContractorSignature, "field 'edtPreworkContractorSignature'", EditText.class);
    target.edtPreworkAmazonNameprint = Utils.findRequiredViewAsType(source, R.id.edtPreworkAmazonNameprint, "field 'edtPreworkAmazonNameprint'", EditText.class);
    target.edtPreworkAmazonPosition = Utils.findRequiredViewAsType(source, R.id.edtPreworkAmazonPosition, "field 'edtPreworkAmazonPosition'", EditText.class);
    target.edtPreworkAmazonSignature = Utils.findRequiredViewAsType(source, R.id.edtPreworkAmazonSignature, "field 'edtPreworkAmazonSignature'", EditText.class);
    // Approve and reject are bound as two separate RadioButton fields; whether they exclude each
    // other depends on the layout, not on this binding.
    target.radioApprove = Utils.findRequiredViewAsType(source, R.id.radioApprove, "field 'radioApprove'", RadioButton.class);
    target.radioRejected = Utils.findRequiredViewAsType(source, R.id.radioRejected, "field 'radioRejected'", RadioButton.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    // The pre-work and after-work sections are bound as separate LinearLayout containers, so the
    // activity can show or hide each one as a whole.
    target.loutPreWorkContractor = Utils.findRequiredViewAsType(source, R.id.loutPreWorkContractor, "field 'loutPreWorkContractor'", LinearLayout.class);
    target.loutPreWorkSiteManagerView = Utils.findRequiredViewAsType(source, R.id.loutPreWorkSiteManagerView, "field 'loutPreWorkSiteManagerView'", LinearLayout.class);
    target.loutAfterWorkContractorView = Utils.findRequiredViewAsType(source, R.id.loutAfterWorkContractorView, "field 'loutAfterWorkContractorView'", LinearLayout.class);
    target.loutAfterWorkSiteManagerView = Utils.findRequiredViewAsType(source, R.id.loutAfterWorkSiteManagerView, "field 'loutAfterWorkSiteManagerView'", LinearLayout.class);
    target.txtSubmitView = Utils.findRequiredViewAsType(source, R.id.txtSubmitView, "field 'txtSubmitView'", TextView.class);
    target.txtDateView = Utils.findRequiredViewAsType(source, R.id.txtDateView, "field 'txtDateView'", TextView.class);
    // Each signature binds both an EditText and an ImageView field; this class sets no link
    // between the two.
    target.imgPreworkContractorSignature = Utils.findRequiredViewAsType(source, R.id.imgPreworkContractorSignature, "field 'imgPreworkContractorSignature'", ImageView.class);
    target.imgPreworkAmazonSignature = Utils.findRequiredViewAsType(source, R.id.imgPreworkAmazonSignature, "field 'imgPreworkAmazonSignature'", ImageView.class);
    // Yes/no answers are pairs of independent CheckBox views. Keeping a pair exclusive is up to
    // the activity.
    target.chkPreworkAreaYes = Utils.findRequiredViewAsType(source, R.id.chkPreworkAreaYes, "field 'chkPreworkAreaYes'", CheckBox.class);
    target.chkPreworkAreaNo = Utils.findRequiredViewAsType(source, R.id.chkPreworkAreaNo, "field 'chkPreworkAreaNo'", CheckBox.class);
    target.chkPreworkWasteProducedYes = Utils.findRequiredViewAsType(source, R.id.chkPreworkWasteProducedYes, "field 'chkPreworkWasteProducedYes'", CheckBox.class);
    target.chkPreworkWasteProducedNo = Utils.findRequiredViewAsType(source, R.id.chkPreworkWasteProducedNo, "field 'chkPreworkWasteProducedNo'", CheckBox.class);
    target.chkPreworkEquipmentRepairedYes = Utils.findRequiredViewAsType(source, R.id.chkPreworkEquipmentRepairedYes, "field 'chkPreworkEquipmentRepairedYes'", CheckBox.class);
    target.chkPreworkEquipmentRepairedNo = Utils.findRequiredViewAsType(source, R.id.chkPreworkEquipmentRepairedNo, "field 'chkPreworkEquipmentRepairedNo'", CheckBox.class);
    // These two are CheckBox views like the chk-prefixed ones, despite their different prefix.
    target.preworkDocumentReportYes = Utils.findRequiredViewAsType(source, R.id.preworkDocumentReportYes, "field 'preworkDocumentReportYes'", CheckBox.class);
    target.preworkDocumentReportNo = Utils.findRequiredViewAsType(source, R.id.preworkDocumentReportNo, "field 'preworkDocumentReportNo'", CheckBox.class);
    target.chkAfterWorkOtherSafety = Utils.findRequiredViewAsType(source, R.id.chkAfterWorkOtherSafety, "field 'chkAfterWorkOtherSafety'", CheckBox.class);
    target.chkFireAlarmSprinklers = Utils.findRequiredViewAsType(source, R.id.chkFireAlarmSprinklers, "field 'chkFireAlarmSprinklers'", CheckBox.class);
    target.chkArrangementCompleted = Utils.findRequiredViewAsType(source, R.id.chkArrangementCompleted, "field 'chkArrangementCompleted'", CheckBox.class);
    target.edtFurtherRequirements = Utils.findRequiredViewAsType(source, R.id.edtFurtherRequirements, "field 'edtFurtherRequirements'", EditText.class);
    target.edtAfterFurtherRequirements = Utils.findRequiredViewAsType(source, R.id.edtAfterFurtherRequirements, "field 'edtAfterFurtherRequirements'", EditText.class);
    target.edtAfterHotWorkNamePrint = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkNamePrint, "field 'edtAfterHotWorkNamePrint'", EditText.class);
    target.edtAfterHotWorkCompany = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkCompany, "field 'edtAfterHotWorkCompany'", EditText.class);
    target.edtAfterHotWorkSignature = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkSignature, "field 'edtAfterHotWorkSignature'", EditText.class);
    target.imgAfterHotWorkSignature = Utils.findRequiredViewAsType(source, R.id.imgAfterHotWorkSignature, "field 'imgAfterHotWorkSignature'", ImageView.class);
    target.edtAfterHotWorkAmazonNamePrint = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkAmazonNamePrint, "field 'edtAfterHotWorkAmazonNamePrint'", EditText.class);
    target.edtAfterHotWorkAmazonPosition = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkAmazonPosition, "field 'edtAfterHotWorkAmazonPosition'", EditText.class);
    target.edtAfterHotWorkAmazonSignature = Utils.findRequiredViewAsType(source, R.id.edtAfterHotWorkAmazonSignature, "field 'edtAfterHotWorkAmazonSignature'", EditText.class);
    target.imgAfterHotWorkAmazonSignature = Utils.findRequiredViewAsType(source, R.id.imgAfterHotWorkAmazonSignature, "field 'imgAfterHotWorkAmazonSignature'", ImageView.class);
    // Bound last, but order among the lookups does not matter: each depends only on source and its
    // own id.
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    InductionFormActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing, so callers must unbind each
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so the activity no longer holds this
    // layout's views. Any field added to the constructor needs a matching line here, or the
    // activity keeps that view after unbind.
    target.loutInductionNextSection = null;
    target.loutAsbestosPreWorkView = null;
    target.edtPreworkContractorNameprint = null;
    target.edtPreworkContractorCompany = null;
    target.edtPreworkContractorSignature = null;
    target.edtPreworkAmazonNameprint = null;
    target.edtPreworkAmazonPosition = null;
    target.edtPreworkAmazonSignature = null;
    target.radioApprove = null;
    target.radioRejected = null;
    target.edtReason = null;
    target.loutPreWorkContractor = null;
    target.loutPreWorkSiteManagerView = null;
    target.loutAfterWorkContractorView = null;
    target.loutAfterWorkSiteManagerView = null;
    target.txtSubmitView = null;
    target.txtDateView = null;
    target.imgPreworkContractorSignature = null;
    target.imgPreworkAmazonSignature = null;
    target.chkPreworkAreaYes = null;
    target.chkPreworkAreaNo = null;
    target.chkPreworkWasteProducedYes = null;
    target.chkPreworkWasteProducedNo = null;
    target.chkPreworkEquipmentRepairedYes = null;
    target.chkPreworkEquipmentRepairedNo = null;
    target.preworkDocumentReportYes = null;
    target.preworkDocumentReportNo = null;
    target.chkAfterWorkOtherSafety = null;
    target.chkFireAlarmSprinklers = null;
    target.chkArrangementCompleted = null;
    target.edtFurtherRequirements = null;
    target.edtAfterFurtherRequirements = null;
    target.edtAfterHotWorkNamePrint = null;
    target.edtAfterHotWorkCompany = null;
    target.edtAfterHotWorkSignature = null;
    target.imgAfterHotWorkSignature = null;
    target.edtAfterHotWorkAmazonNamePrint = null;
    target.edtAfterHotWorkAmazonPosition = null;
    target.edtAfterHotWorkAmazonSignature = null;
    target.imgAfterHotWorkAmazonSignature = null;
    target.imgFormBack = null;

    // The base part is released only after this class's own fields are cleared.
    super.unbind();
  }
}
