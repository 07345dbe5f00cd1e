/*
 * Binds the views of a ChoseVisitPersionAdapter.MyHolder by id and releases them again. The
 * constructor looks up each view in the row and stores it in the holder's fields; findRequiredView
 * fails with an error naming the field if an id is absent. unbind nulls those fields and can run
 * only once, because a second call finds target already cleared and throws.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ChoseVisitPersionAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChoseVisitPersionAdapter.MyHolder target;

  @UiThread
  public ChoseVisitPersionAdapter$MyHolder_ViewBinding(ChoseVisitPersionAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.adapterTopLine = Utils.findRequiredView(source, R.id.adapter_top_line, "field 'adapterTopLine'");
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.txCheck = Utils.findRequiredViewAsType(source, R.id.tx_check, "field 'txCheck'", TextView.class);
    target.layoutCash = Utils.findRequiredViewAsType(source, R.id.layout_cash, "field 'layoutCash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseVisitPersionAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.adapterTopLine = null;
    target.tag3 = null;
    target.tag4 = null;
    target.txCheck = null;
    target.layoutCash = null;
  }
}
