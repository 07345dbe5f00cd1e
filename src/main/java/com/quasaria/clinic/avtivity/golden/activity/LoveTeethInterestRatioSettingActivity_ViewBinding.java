/*
 * Binds the interest ratio settings screen's layout views into its activity's fields and wires the
 * toolbar's left text view to the activity's click handler. Construction looks up each view by id
 * and fails if one is missing. Unbind reverses every assignment, so the activity no longer holds
 * views after teardown.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveTeethInterestRatioSettingActivity_ViewBinding implements Unbinder {
  private LoveTeethInterestRatioSettingActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed on the left toolbar view.
   */
  private View view2131299827;

  @UiThread
  public LoveTeethInterestRatioSettingActivity_ViewBinding(
      LoveTeethInterestRatioSettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTeethInterestRatioSettingActivity_ViewBinding(
      final LoveTeethInterestRatioSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.yrcvLoveTeethInterestRatioSetting = Utils.findRequiredViewAsType(source, R.id.yrcv_love_teeth_interest_ratio_setting, "field 'yrcvLoveTeethInterestRatioSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveTeethInterestRatioSettingActivity target = this.target;
    // A second call throws instead of doing nothing, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.vToolbarLine = null;
    target.yrcvLoveTeethInterestRatioSetting = null;

    view2131299827.setOnClickListener(null);
    view2131299827 = null;
  }
}
