/*
 * Connects SiteSelectionScreen's RecyclerView and SwipeRefreshLayout fields to the views with
 * matching ids and clears them on unbind. The base class binds first in the constructor and
 * unbinds last in unbind.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class SiteSelectionScreen_ViewBinding extends BaseActivity_ViewBinding {
  private SiteSelectionScreen target;

  @UiThread
  public SiteSelectionScreen_ViewBinding(SiteSelectionScreen target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSelectionScreen_ViewBinding(SiteSelectionScreen target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
    // without these views fails at binding time.
    target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteSelectionScreen target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDashboardList = null;
    target.swiperefresh = null;

    super.unbind();
  }
}
