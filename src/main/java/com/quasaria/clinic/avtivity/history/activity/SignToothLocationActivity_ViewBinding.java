/*
 * Connects SignToothLocationActivity to its layout: the constructor looks up four views by id
 * under a root view, stores them in the activity's fields, and routes clicks on the back and save
 * views to onViewClicked. unbind reverses this by clearing those fields and both click listeners,
 * and it may run only once.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class SignToothLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SignToothLocationActivity target;

  /**
   * This and tvSaveToothView are kept only so unbind can remove their click listeners.
   */
  private View ivToothBackView;
  private View tvSaveToothView;

  @UiThread
  public SignToothLocationActivity_ViewBinding(SignToothLocationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignToothLocationActivity_ViewBinding(final SignToothLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_tooth_back, "field 'ivToothBack' and method 'onViewClicked'");
    target.ivToothBack = Utils.castView(view, R.id.iv_tooth_back, "field 'ivToothBack'", TextView.class);
    ivToothBackView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap on
    // save does not set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_tooth, "field 'tvSaveTooth' and method 'onViewClicked'");
    target.tvSaveTooth = Utils.castView(view, R.id.tv_save_tooth, "field 'tvSaveTooth'", TextView.class);
    tvSaveToothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toothTab = Utils.findRequiredViewAsType(source, R.id.tooth_tab, "field 'toothTab'", SlidingTabLayout.class);
    target.signToothViewPager = Utils.findRequiredViewAsType(source, R.id.sign_tooth_viewPager, "field 'signToothViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignToothLocationActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToothBack = null;
    target.tvSaveTooth = null;
    target.toothTab = null;
    target.signToothViewPager = null;

    ivToothBackView.setOnClickListener(null);
    ivToothBackView = null;
    tvSaveToothView.setOnClickListener(null);
    tvSaveToothView = null;
  }
}
