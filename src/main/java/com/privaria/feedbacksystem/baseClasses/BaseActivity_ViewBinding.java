/*
 * Wires three views of a BaseActivity to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each id under a root view and casts the result into the
 * activity's field. When the view is found, it keeps a private reference to it and attaches a
 * listener that forwards clicks to an activity method. unbind may run once: it nulls the
 * activity's fields, detaches each stored listener and drops the references.
 */
package com.privaria.feedbacksystem.baseClasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.feedbacksystem.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View imgBackView;

  private View txtLogoutView;

  private View txtBackToMainMenuView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.imgBack);
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // A missing view leaves the field null and attaches no listener; the two lookups below behave
    // the same way.
    if (view != null) {
      // Kept so unbind can remove the listener later, since the listener holds a reference to
      // target.
      imgBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageBackPressed();
        }
      });
    }
    view = source.findViewById(R.id.txtLogout);
    target.txtLogout = Utils.castView(view, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    if (view != null) {
      txtLogoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLogout();
        }
      });
    }
    view = source.findViewById(R.id.txtBackToMainMenu);
    target.txtBackToMainMenu = Utils.castView(view, R.id.txtBackToMainMenu, "field 'txtBackToMainMenu'", TextView.class);
    if (view != null) {
      txtBackToMainMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackToMainMenuClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second call finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtLogout = null;
    target.txtBackToMainMenu = null;

    if (imgBackView != null) {
      imgBackView.setOnClickListener(null);
      imgBackView = null;
    }
    if (txtLogoutView != null) {
      txtLogoutView.setOnClickListener(null);
      txtLogoutView = null;
    }
    if (txtBackToMainMenuView != null) {
      txtBackToMainMenuView.setOnClickListener(null);
      txtBackToMainMenuView = null;
    }
  }
}
