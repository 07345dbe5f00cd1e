/*
 * Binds the seven views of one FoundsOutHomeAdepater.MyHoder row and later releases them. The
 * constructor looks up each view by resource id inside the inflated row and stores it on the
 * holder. unbind first drops this binding's own reference to the holder and then nulls each field.
 * A second unbind call therefore finds no target and throws.
 */
package com.quasaria.clinic.avtivity.capitalflow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;

public class FoundsOutHomeAdepater$MyHoder_ViewBinding implements Unbinder {
  private FoundsOutHomeAdepater.MyHoder target;

  @UiThread
  public FoundsOutHomeAdepater$MyHoder_ViewBinding(FoundsOutHomeAdepater.MyHoder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception text that ButterKnife throws when the id
    // is missing or the view has another type.
    target.tvConsltationroomMeet = Utils.findRequiredViewAsType(source, R.id.tv_consltationroom_meet, "field 'tvConsltationroomMeet'", TextView.class);
    target.tvConsltationroomCancel = Utils.findRequiredViewAsType(source, R.id.tv_consltationroom_cancel, "field 'tvConsltationroomCancel'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    // lin is fetched as a plain View with no cast, so any widget type under this id fits.
    target.lin = Utils.findRequiredView(source, R.id.id, "field 'lin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutHomeAdepater.MyHoder target = this.target;
    // A null target means unbind already ran, so the check turns a repeated call into an immediate
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsltationroomMeet = null;
    target.tvConsltationroomCancel = null;
    target.tvIcon = null;
    target.txName = null;
    target.tvMoney = null;
    target.swipe = null;
    target.lin = null;
  }
}
