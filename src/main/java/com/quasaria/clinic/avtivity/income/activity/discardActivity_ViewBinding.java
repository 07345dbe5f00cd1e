/*
 * Connects the views with ids tv_obsolete_save and tvGoBack in a discardActivity layout to its
 * onViewClicked. Neither view is stored in the activity; they are kept here only so unbind can
 * detach their listeners. unbind may run once.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class discardActivity_ViewBinding implements Unbinder {
  private discardActivity target;

  private View viewTvObsoleteSave;

  private View viewTvGoBack;

  @UiThread
  public discardActivity_ViewBinding(discardActivity target) {
    // The activity window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public discardActivity_ViewBinding(final discardActivity target, View source) {
    this.target = target;

    View view;
    // Only a click handler is bound here, with no field; a missing view makes findRequiredView
    // throw.
    view = Utils.findRequiredView(source, R.id.tv_obsolete_save, "method 'onViewClicked'");
    viewTvObsoleteSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoBack, "method 'onViewClicked'");
    viewTvGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    discardActivity target = this.target;
    // Calling unbind again throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvObsoleteSave.setOnClickListener(null);
    viewTvObsoleteSave = null;
    viewTvGoBack.setOnClickListener(null);
    viewTvGoBack = null;
  }
}
