/*
 * Fills the five view fields of a swipeable unit row holder from its inflated layout and clears
 * them again. Each lookup throws if its id is missing, naming the field in the message. unbind may
 * run only once: it drops the holder reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;

public class OutUnitAdepater$MyHoder_ViewBinding implements Unbinder {
  private OutUnitAdepater.MyHoder target;

  @UiThread
  public OutUnitAdepater$MyHoder_ViewBinding(OutUnitAdepater.MyHoder target, View source) {
    this.target = target;

    target.tvConsltationroomMeet = Utils.findRequiredViewAsType(source, R.id.tv_consltationroom_meet, "field 'tvConsltationroomMeet'", TextView.class);
    target.tvConsltationroomCancel = Utils.findRequiredViewAsType(source, R.id.tv_consltationroom_cancel, "field 'tvConsltationroomCancel'", TextView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    // The cast to SwipeLayout is what lets the adapter attach swipe listeners and set the show
    // mode.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    // The field lin is bound to the view whose id is view.
    target.lin = Utils.findRequiredView(source, R.id.view, "field 'lin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutUnitAdepater.MyHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsltationroomMeet = null;
    target.tvConsltationroomCancel = null;
    target.txName = null;
    target.swipe = null;
    target.lin = null;
  }
}
