/*
 * Wires SiteSelectionScreen's two @BindView fields to views found by id, and clears them again on
 * unbind.
 */
package com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class SiteSelectionScreen_ViewBinding extends BaseActivity_ViewBinding {
  private SiteSelectionScreen target;

  public SiteSelectionScreen_ViewBinding(SiteSelectionScreen target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SiteSelectionScreen_ViewBinding(SiteSelectionScreen target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type fails here, with the quoted field name in the error.
    target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteSelectionScreen target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDashboardList = null;
    target.swiperefresh = null;

    super.unbind();
  }
}
