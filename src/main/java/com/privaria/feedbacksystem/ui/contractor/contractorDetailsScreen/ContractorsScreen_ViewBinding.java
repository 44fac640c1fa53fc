/*
 * Links ContractorsScreen's view fields to views in its layout by resource id, and sets them back
 * to null on unbind. The superclass binding runs first and handles BaseActivity's own fields. Each
 * lookup is required: if an id is missing or the view has a different type, construction fails
 * with the quoted field name in the message. Unbinding works only once.
 */
package com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class ContractorsScreen_ViewBinding extends BaseActivity_ViewBinding {
  private ContractorsScreen target;

  /**
   * The window's decor view is used as the root, so the lookups search the whole activity layout.
   */
  public ContractorsScreen_ViewBinding(ContractorsScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractorsScreen_ViewBinding(ContractorsScreen target, View source) {
    // The base fields are bound before this screen's fields. The order reverses in unbind.
    super(target, source);

    this.target = target;

    // If the id is absent or the view is not a RecyclerView, this throws and names the field.
    target.recyclerViewContractorCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewContractorCategory, "field 'recyclerViewContractorCategory'", RecyclerView.class);
    target.recyclerViewCurrentWorkers = Utils.findRequiredViewAsType(source, R.id.recyclerViewCurrentWorkers, "field 'recyclerViewCurrentWorkers'", RecyclerView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.loutAddContractor = Utils.findRequiredViewAsType(source, R.id.loutAddContractor, "field 'loutAddContractor'", LinearLayout.class);
    target.loutAddContractorNextSection = Utils.findRequiredViewAsType(source, R.id.loutAddContractorNextSection, "field 'loutAddContractorNextSection'", LinearLayout.class);
    target.loutSelectCategory = Utils.findRequiredViewAsType(source, R.id.loutSelectCategory, "field 'loutSelectCategory'", LinearLayout.class);
    target.edtSelectCategory = Utils.findRequiredViewAsType(source, R.id.edtSelectCategory, "field 'edtSelectCategory'", EditText.class);
  }

  @Override
  public void unbind() {
    ContractorsScreen target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContractorCategory = null;
    target.recyclerViewCurrentWorkers = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.loutAddContractor = null;
    target.loutAddContractorNextSection = null;
    target.loutSelectCategory = null;
    target.edtSelectCategory = null;

    // The superclass clears its fields only after this screen's fields are cleared.
    super.unbind();
  }
}
