/*
 * Fills the name TextView and delete ImageView of one sub-contractor row holder by id. On unbind
 * it sets both to null, and a second unbind throws IllegalStateException.
 */
package com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;

public class SubContractorListAdapter$DashboardHolder_ViewBinding implements Unbinder {
  private SubContractorListAdapter.DashboardHolder target;

  public SubContractorListAdapter$DashboardHolder_ViewBinding(SubContractorListAdapter.DashboardHolder target,
      View source) {
    this.target = target;

    // The lookups are required: a missing id or a wrong view type throws and names the field.
    target.txtContractorName = Utils.findRequiredViewAsType(source, R.id.txtContractorName, "field 'txtContractorName'", TextView.class);
    target.icDelete = Utils.findRequiredViewAsType(source, R.id.icDelete, "field 'icDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubContractorListAdapter.DashboardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContractorName = null;
    target.icDelete = null;
  }
}
