/*
 * Attaches each view field of an OutScheduleAdepater.ViewHolder to its view by id inside a
 * timeline row, and clears them again on unbind. The constructor looks up every id in source and
 * checks the widget class where one is needed, writing results onto the holder. unbind nulls the
 * same fields and can run only once.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutScheduleAdepater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private OutScheduleAdepater.ViewHolder target;

  @UiThread
  public OutScheduleAdepater$ViewHolder_ViewBinding(OutScheduleAdepater.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from the row layout.
    target.uLine = Utils.findRequiredView(source, R.id.uLine, "field 'uLine'");
    target.v_poit = Utils.findRequiredView(source, R.id.v_poit, "field 'v_poit'");
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    target.completeInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    target.txStatus = Utils.findRequiredViewAsType(source, R.id.txStatus, "field 'txStatus'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.txTime, "field 'txTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.txContent = Utils.findRequiredViewAsType(source, R.id.txContent, "field 'txContent'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", RelativeLayout.class);
    target.bLine = Utils.findRequiredView(source, R.id.bLine, "field 'bLine'");
    target.invisible = Utils.findRequiredView(source, R.id.invisible, "field 'invisible'");
    // This field is bound to the txContent1 id, not txContent.
    target.getTxContent = Utils.findRequiredViewAsType(source, R.id.txContent1, "field 'getTxContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutScheduleAdepater.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uLine = null;
    target.v_poit = null;
    target.mLine = null;
    target.completeInfoLayout = null;
    target.txStatus = null;
    target.txTime = null;
    target.rlTitle = null;
    target.txContent = null;
    target.llMiddle = null;
    target.bLine = null;
    target.invisible = null;
    target.getTxContent = null;
  }
}
