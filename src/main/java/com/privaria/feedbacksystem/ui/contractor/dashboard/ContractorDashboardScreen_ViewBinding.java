/*
 * Assigns the dashboard's RecyclerView, swipe layout, result layout, empty text and back image by
 * resource id, and sets them to null on unbind. The adapter and the permit list are created by the
 * activity, not bound here. Unbinding twice throws, because the target reference is cleared on the
 * first call.
 */
package com.privaria.feedbacksystem.ui.contractor.dashboard;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class ContractorDashboardScreen_ViewBinding extends BaseActivity_ViewBinding {
  private ContractorDashboardScreen target;

  @UiThread
  public ContractorDashboardScreen_ViewBinding(ContractorDashboardScreen target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractorDashboardScreen_ViewBinding(ContractorDashboardScreen target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is absent from the layout or has the wrong type, so a
    // layout change that drops a view fails at bind time.
    target.rcvDashboardList = Utils.findRequiredViewAsType(source, R.id.rcvDashboardList, "field 'rcvDashboardList'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.loutResultView = Utils.findRequiredViewAsType(source, R.id.loutResultView, "field 'loutResultView'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txtEmptyView, "field 'txtEmptyView'", TextView.class);
    target.imgFormBack = Utils.findRequiredViewAsType(source, R.id.imgFormBack, "field 'imgFormBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContractorDashboardScreen target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; the base class then clears
    // its own.
    target.rcvDashboardList = null;
    target.swiperefresh = null;
    target.loutResultView = null;
    target.txtEmptyView = null;
    target.imgFormBack = null;

    super.unbind();
  }
}
