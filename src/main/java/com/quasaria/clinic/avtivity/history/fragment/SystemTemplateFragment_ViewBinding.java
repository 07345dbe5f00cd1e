/*
 * Gives SystemTemplateFragment its rvBottomTem from rv_bottom_tem and makes taps on tv_add call
 * onViewClicked(); unbind undoes both, and a repeat unbind throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SystemTemplateFragment_ViewBinding implements Unbinder {
  private SystemTemplateFragment target;

  /**
   * Stored so unbind can reach the tv_add view and clear its listener.
   */
  private View tvAddView;

  @UiThread
  public SystemTemplateFragment_ViewBinding(final SystemTemplateFragment target, View source) {
    this.target = target;

    View view;
    target.rvBottomTem = Utils.findRequiredViewAsType(source, R.id.rv_bottom_tem, "field 'rvBottomTem'", YRecycleview.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // A debounced listener: a tap that follows another too closely is ignored, so one double tap
    // does not run the add action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottomTem = null;

    // Detaching the listener ends the view's hold on the fragment that the listener captured.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
