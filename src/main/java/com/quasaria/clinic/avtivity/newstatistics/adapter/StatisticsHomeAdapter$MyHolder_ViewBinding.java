/*
 * Connects a StatisticsHomeAdapter.MyHolder to the three views in its row layout, and later
 * disconnects it. The constructor fills the holder's view fields from source by id. unbind then
 * sets them back to null. The two calls must run in that order, and unbind can run only once.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class StatisticsHomeAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private StatisticsHomeAdapter.MyHolder target;

  @UiThread
  public StatisticsHomeAdapter$MyHolder_ViewBinding(StatisticsHomeAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or on a view of another class, so source must
    // contain all three views with these types.
    target.tvItemStatistticsHomeListIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_statisttics_home_list_icon, "field 'tvItemStatistticsHomeListIcon'", TextView.class);
    target.tvItemStatistticsHomeListText = Utils.findRequiredViewAsType(source, R.id.tv_item_statisttics_home_list_text, "field 'tvItemStatistticsHomeListText'", TextView.class);
    target.llItemStatistticsHomeList = Utils.findRequiredViewAsType(source, R.id.ll_item_statisttics_home_list, "field 'llItemStatistticsHomeList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsHomeAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemStatistticsHomeListIcon = null;
    target.tvItemStatistticsHomeListText = null;
    target.llItemStatistticsHomeList = null;
  }
}
