/*
 * Assigns the activity's three view fields from a root view by id and clears them on unbind,
 * chaining to the base binding both times.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.clusterSelectionScreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity_ViewBinding;

public class ClusterSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClusterSelectionActivity target;

  public ClusterSelectionActivity_ViewBinding(ClusterSelectionActivity target) {
    // Uses the activity window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public ClusterSelectionActivity_ViewBinding(ClusterSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or belongs to another view
    // type.
    target.loutClusterSelectedNext = Utils.findRequiredViewAsType(source, R.id.loutClusterSelectedNext, "field 'loutClusterSelectedNext'", LinearLayout.class);
    target.txtClusterView = Utils.findRequiredViewAsType(source, R.id.txtClusterView, "field 'txtClusterView'", TextView.class);
    target.txtWelcomeText = Utils.findRequiredViewAsType(source, R.id.txtWelcomeText, "field 'txtWelcomeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ClusterSelectionActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loutClusterSelectedNext = null;
    target.txtClusterView = null;
    target.txtWelcomeText = null;

    super.unbind();
  }
}
