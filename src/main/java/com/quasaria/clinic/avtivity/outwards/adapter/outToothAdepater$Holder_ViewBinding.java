/*
 * Fills the view fields of an outToothAdepater row holder by id when ButterKnife binds it, and
 * nulls them all on unbind. Each lookup is required and throws if the id is missing; the typed
 * lookups also cast.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class outToothAdepater$Holder_ViewBinding implements Unbinder {
  private outToothAdepater.Holder target;

  @UiThread
  public outToothAdepater$Holder_ViewBinding(outToothAdepater.Holder target, View source) {
    // Kept so that unbind can clear the same holder later.
    this.target = target;

    target.tagH = Utils.findRequiredView(source, R.id.tagH, "field 'tagH'");
    target.tagV = Utils.findRequiredView(source, R.id.tagV, "field 'tagV'");
    target.toothA = Utils.findRequiredViewAsType(source, R.id.toothA, "field 'toothA'", TextView.class);
    target.toothB = Utils.findRequiredViewAsType(source, R.id.toothB, "field 'toothB'", TextView.class);
    target.toothC = Utils.findRequiredViewAsType(source, R.id.toothC, "field 'toothC'", TextView.class);
    target.toothD = Utils.findRequiredViewAsType(source, R.id.toothD, "field 'toothD'", TextView.class);
    target.layoutTooth = Utils.findRequiredViewAsType(source, R.id.layout_tooth, "field 'layoutTooth'", RelativeLayout.class);
    target.inLine = Utils.findRequiredView(source, R.id.in_line, "field 'inLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    outToothAdepater.Holder target = this.target;
    // Only the first unbind clears the fields; the next one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagH = null;
    target.tagV = null;
    target.toothA = null;
    target.toothB = null;
    target.toothC = null;
    target.toothD = null;
    target.layoutTooth = null;
    target.inLine = null;
  }
}
