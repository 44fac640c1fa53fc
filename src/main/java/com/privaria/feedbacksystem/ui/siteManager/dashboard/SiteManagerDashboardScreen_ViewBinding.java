/*
 * Connects each view field of SiteManagerDashboardScreen to the view with the matching id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root, and both constructors first let the BaseActivity binding run.
 * Utils.findRequiredViewAsType fails when an id is missing or its view has a different type,
 * naming the field in the message. unbind works once: it drops target first, so a second call
 * throws IllegalStateException.
 */
package com.privaria.feedbacksystem.ui.siteManager.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class SiteManagerDashboardScreen_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; null marks the bindings as cleared.
     */
    private SiteManagerDashboardScreen target;

    public SiteManagerDashboardScreen_ViewBinding(SiteManagerDashboardScreen target) {
        // The decor view holds the whole activity layout, so every id below can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public SiteManagerDashboardScreen_ViewBinding(SiteManagerDashboardScreen target, View source) {
        // The parent binding runs before these fields are set.
        super(target, source);

        this.target = target;

        // The quoted field name appears in the error thrown when the view is missing or has the
        // wrong type.
        target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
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
    }

    @Override
    public void unbind() {
        SiteManagerDashboardScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails at the check above.
        this.target = null;

        target.rcvDashboardList = null;
        target.swiperefresh = null;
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

        // The parent's bindings are released after this class's fields.
        super.unbind();
    }
}
