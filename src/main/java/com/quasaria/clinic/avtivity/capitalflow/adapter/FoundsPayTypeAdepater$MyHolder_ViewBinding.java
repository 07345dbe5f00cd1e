/*
 * Binds the four views of one FoundsPayTypeAdepater.MyHolder row from its inflated view and clears
 * them again. The constructor stores each looked-up view on the holder. unbind drops its holder
 * reference before nulling the fields, so a repeated unbind call throws instead of running twice.
 */
package com.quasaria.clinic.avtivity.capitalflow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class FoundsPayTypeAdepater$MyHolder_ViewBinding implements Unbinder {
  private FoundsPayTypeAdepater.MyHolder target;

  @UiThread
  public FoundsPayTypeAdepater$MyHolder_ViewBinding(FoundsPayTypeAdepater.MyHolder target,
      View source) {
    this.target = target;

    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", ImageView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.txCheck = Utils.findRequiredViewAsType(source, R.id.tx_check, "field 'txCheck'", TextView.class);
    // layoutCash must be a RelativeLayout under this id, or the lookup fails when the binding is
    // created.
    target.layoutCash = Utils.findRequiredViewAsType(source, R.id.layout_cash, "field 'layoutCash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsPayTypeAdepater.MyHolder target = this.target;
    // After the first unbind the target is null, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag2 = null;
    target.tag3 = null;
    target.txCheck = null;
    target.layoutCash = null;
  }
}
