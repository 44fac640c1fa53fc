/*
 * Connects each view field of the dashboard screen to its view by id, and clears the fields again
 * on unbind. The single-argument constructor uses the activity's window decor view as the root to
 * search. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of
 * another type fails during binding instead of leaving a null field. unbind can run once per
 * binding.
 */
package com.privaria.feedbacksystem.ui.regionManager.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class RegionManagerDashboardScreen_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private RegionManagerDashboardScreen target;

  public RegionManagerDashboardScreen_ViewBinding(RegionManagerDashboardScreen target) {
    // Delegates to the two-argument constructor, searching the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RegionManagerDashboardScreen_ViewBinding(RegionManagerDashboardScreen target, View source) {
    // The base class binds its own fields first, before the screen's fields are assigned.
    super(target, source);

    this.target = target;

    target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
    target.loutResultView = Utils.findRequiredViewAsType(source, R.id.loutResultView, "field 'loutResultView'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.loutRegionalSiteSelection = Utils.findRequiredViewAsType(source, R.id.loutRegionalSiteSelection, "field 'loutRegionalSiteSelection'", LinearLayout.class);
    target.loutRegionalFilterView = Utils.findRequiredViewAsType(source, R.id.loutRegionalFilterView, "field 'loutRegionalFilterView'", LinearLayout.class);
    target.txtSelectedSiteName = Utils.findRequiredViewAsType(source, R.id.txtSelectedSiteName, "field 'txtSelectedSiteName'", TextView.class);
    target.loutAll = Utils.findRequiredViewAsType(source, R.id.loutAll, "field 'loutAll'", LinearLayout.class);
    target.loutPending = Utils.findRequiredViewAsType(source, R.id.loutPending, "field 'loutPending'", LinearLayout.class);
    target.loutApproved = Utils.findRequiredViewAsType(source, R.id.loutApproved, "field 'loutApproved'", LinearLayout.class);
    target.loutSignOff = Utils.findRequiredViewAsType(source, R.id.loutSignOff, "field 'loutSignOff'", LinearLayout.class);
    target.txtPendingCount = Utils.findRequiredViewAsType(source, R.id.txtPendingCount, "field 'txtPendingCount'", TextView.class);
    target.txtAllCount = Utils.findRequiredViewAsType(source, R.id.txtAllCount, "field 'txtAllCount'", TextView.class);
    target.txtApprovedCount = Utils.findRequiredViewAsType(source, R.id.txtApprovedCount, "field 'txtApprovedCount'", TextView.class);
    target.txtSignedOffCount = Utils.findRequiredViewAsType(source, R.id.txtSignedOffCount, "field 'txtSignedOffCount'", TextView.class);
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegionManagerDashboardScreen target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.rcvDashboardList = null;
    target.loutResultView = null;
    target.txtEmptyView = null;
    target.swiperefresh = null;
    target.loutRegionalSiteSelection = null;
    target.loutRegionalFilterView = null;
    target.txtSelectedSiteName = null;
    target.loutAll = null;
    target.loutPending = null;
    target.loutApproved = null;
    target.loutSignOff = null;
    target.txtPendingCount = null;
    target.txtAllCount = null;
    target.txtApprovedCount = null;
    target.txtSignedOffCount = null;
    target.imgFormBack = null;

    // The base class fields are released last, after the screen's own fields.
    super.unbind();
  }
}
