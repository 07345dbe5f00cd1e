/*
 * Binds the row views of StatisticManagerAdapter.MyHolder. The constructor finds each required
 * view by id in the inflated row and stores it in the matching holder field, and unbind sets those
 * fields back to null. A lookup fails with an error naming the field when the id is missing or,
 * for typed lookups, when the view has another class. unbind may run only once.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class StatisticManagerAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StatisticManagerAdapter.MyHolder target;

  @UiThread
  public StatisticManagerAdapter$MyHolder_ViewBinding(StatisticManagerAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.wLine = Utils.findRequiredView(source, R.id.wLine, "field 'wLine'");
    target.tvIconFlag = Utils.findRequiredViewAsType(source, R.id.tv_icon_flag, "field 'tvIconFlag'", TextView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticManagerAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wLine = null;
    target.tvIconFlag = null;
    target.txName = null;
    target.tvRight = null;
    target.mLine = null;
    target.rlAll = null;
  }
}
