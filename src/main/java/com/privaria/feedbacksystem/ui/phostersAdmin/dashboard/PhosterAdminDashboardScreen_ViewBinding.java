/*
 * Connects each bound view field of the permit dashboard screen to the view with the matching id,
 * and releases those links when unbinding. The one-argument constructor uses the activity window's
 * decor view as the root to search. The two-argument constructor runs the base binding first, then
 * fills in the screen's own fields. unbind clears the screen's fields and the stored target before
 * handing off to the base unbind, and it may run only once.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class PhosterAdminDashboardScreen_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound screen until unbind. It is null afterwards, which marks the binding as
   * cleared.
   */
  private PhosterAdminDashboardScreen target;

  public PhosterAdminDashboardScreen_ViewBinding(PhosterAdminDashboardScreen target) {
    // Searching from the decor view covers the whole inflated activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhosterAdminDashboardScreen_ViewBinding(PhosterAdminDashboardScreen target,
      View source) {
    // The base binding runs first, so any views it binds are set before the screen's own fields.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. It fails with a message
    // naming the field if the view is missing or has another type, so the layout must contain
    // every one of these ids.
    target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.loutAdminClusterSelection = Utils.findRequiredViewAsType(source, R.id.loutAdminClusterSelection, "field 'loutAdminClusterSelection'", LinearLayout.class);
    target.txtAdminSelectedClusterName = Utils.findRequiredViewAsType(source, R.id.txtAdminSelectedClusterName, "field 'txtAdminSelectedClusterName'", TextView.class);
    target.loutAdminSiteSelection = Utils.findRequiredViewAsType(source, R.id.loutAdminSiteSelection, "field 'loutAdminSiteSelection'", LinearLayout.class);
    target.txtAdminSelectedSiteName = Utils.findRequiredViewAsType(source, R.id.txtAdminSelectedSiteName, "field 'txtAdminSelectedSiteName'", TextView.class);
    target.loutResultView = Utils.findRequiredViewAsType(source, R.id.loutResultView, "field 'loutResultView'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
    target.loutAll = Utils.findRequiredViewAsType(source, R.id.loutAll, "field 'loutAll'", LinearLayout.class);
    target.loutPending = Utils.findRequiredViewAsType(source, R.id.loutPending, "field 'loutPending'", LinearLayout.class);
    target.loutApproved = Utils.findRequiredViewAsType(source, R.id.loutApproved, "field 'loutApproved'", LinearLayout.class);
    target.loutSignOff = Utils.findRequiredViewAsType(source, R.id.loutSignOff, "field 'loutSignOff'", LinearLayout.class);
    target.txtPendingCount = Utils.findRequiredViewAsType(source, R.id.txtPendingCount, "field 'txtPendingCount'", TextView.class);
    target.txtAllCount = Utils.findRequiredViewAsType(source, R.id.txtAllCount, "field 'txtAllCount'", TextView.class);
    target.txtApprovedCount = Utils.findRequiredViewAsType(source, R.id.txtApprovedCount, "field 'txtApprovedCount'", TextView.class);
    target.txtSignedOffCount = Utils.findRequiredViewAsType(source, R.id.txtSignedOffCount, "field 'txtSignedOffCount'", TextView.class);
    target.loutAdminFilterView = Utils.findRequiredViewAsType(source, R.id.loutAdminFilterView, "field 'loutAdminFilterView'", LinearLayout.class);
    target.loutRegionalFilterView = Utils.findRequiredViewAsType(source, R.id.loutRegionalFilterView, "field 'loutRegionalFilterView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhosterAdminDashboardScreen target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails fast.
    this.target = null;

    // Nulling every view field drops the screen's references to its views.
    target.rcvDashboardList = null;
    target.swiperefresh = null;
    target.loutAdminClusterSelection = null;
    target.txtAdminSelectedClusterName = null;
    target.loutAdminSiteSelection = null;
    target.txtAdminSelectedSiteName = null;
    target.loutResultView = null;
    target.txtEmptyView = null;
    target.loutAll = null;
    target.loutPending = null;
    target.loutApproved = null;
    target.loutSignOff = null;
    target.txtPendingCount = null;
    target.txtAllCount = null;
    target.txtApprovedCount = null;
    target.txtSignedOffCount = null;
    target.loutAdminFilterView = null;
    target.loutRegionalFilterView = null;

    // The base bindings are cleared last, after the screen's own fields.
    super.unbind();
  }
}
