/*
 * Looks up the three views of ContractorCreateFormScreen by resource id, writes them into its
 * fields, and clears them again on unbind. The base binding handles the inherited fields before
 * and after this class.
 */
package com.privaria.feedbacksystem.ui.contractor.createFormScreen;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class ContractorCreateFormScreen_ViewBinding extends BaseActivity_ViewBinding {
  private ContractorCreateFormScreen target;

  @UiThread
  public ContractorCreateFormScreen_ViewBinding(ContractorCreateFormScreen target) {
    // With no root given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractorCreateFormScreen_ViewBinding(ContractorCreateFormScreen target, View source) {
    // The base class binds its own fields before the subclass looks up its views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.loutSkip = Utils.findRequiredViewAsType(source, R.id.loutSkip, "field 'loutSkip'", LinearLayout.class);
    target.txtContractorCompanyName = Utils.findRequiredViewAsType(source, R.id.txtContractorCompanyName, "field 'txtContractorCompanyName'", TextView.class);
    target.loutCreateFormView = Utils.findRequiredViewAsType(source, R.id.loutCreateFormView, "field 'loutCreateFormView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractorCreateFormScreen target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loutSkip = null;
    target.txtContractorCompanyName = null;
    target.loutCreateFormView = null;

    // Subclass fields are cleared before the base binding tears down its own.
    super.unbind();
  }
}
