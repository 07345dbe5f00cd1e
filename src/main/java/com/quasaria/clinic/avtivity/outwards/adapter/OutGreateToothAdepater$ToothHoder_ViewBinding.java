/*
 * Attaches each view field of an OutGreateToothAdepater.ToothHoder to the view with the matching
 * id inside an inflated row, and later releases those references. The constructor looks every id
 * up in source, checks the class where a specific widget type is needed, and writes the result
 * straight onto the holder's fields. unbind nulls the same fields and drops the holder, so it only
 * works once per binding.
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

public class OutGreateToothAdepater$ToothHoder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private OutGreateToothAdepater.ToothHoder target;

  @UiThread
  public OutGreateToothAdepater$ToothHoder_ViewBinding(
      OutGreateToothAdepater.ToothHoder target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException naming the quoted field if the layout
    // lacks this id, so a missing view fails when the row is built rather than on first use.
    target.tagH = Utils.findRequiredView(source, R.id.tagH, "field 'tagH'");
    target.tagV = Utils.findRequiredView(source, R.id.tagV, "field 'tagV'");
    // The AsType variant also checks that the found view is a TextView before it is assigned.
    target.toothA = Utils.findRequiredViewAsType(source, R.id.toothA, "field 'toothA'", TextView.class);
    target.toothB = Utils.findRequiredViewAsType(source, R.id.toothB, "field 'toothB'", TextView.class);
    target.toothC = Utils.findRequiredViewAsType(source, R.id.toothC, "field 'toothC'", TextView.class);
    target.toothD = Utils.findRequiredViewAsType(source, R.id.toothD, "field 'toothD'", TextView.class);
    target.layoutTooth = Utils.findRequiredViewAsType(source, R.id.layout_tooth, "field 'layoutTooth'", RelativeLayout.class);
    target.selelctProcessContent = Utils.findRequiredViewAsType(source, R.id.selelct_process_content, "field 'selelctProcessContent'", TextView.class);
    target.rightArrows1 = Utils.findRequiredViewAsType(source, R.id.right_arrows_1, "field 'rightArrows1'", TextView.class);
    target.horizontalLine = Utils.findRequiredView(source, R.id.horizontal_line, "field 'horizontalLine'");
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.selectColor = Utils.findRequiredViewAsType(source, R.id.select_color, "field 'selectColor'", TextView.class);
    target.rightArrows2 = Utils.findRequiredViewAsType(source, R.id.right_arrows_2, "field 'rightArrows2'", TextView.class);
    target.rlclor = Utils.findRequiredViewAsType(source, R.id.rlclor, "field 'rlclor'", RelativeLayout.class);
    target.claor = Utils.findRequiredViewAsType(source, R.id.claor, "field 'claor'", RelativeLayout.class);
    // lin and lin2 are the two views the adapter swaps between when it is built with type 2.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutGreateToothAdepater.ToothHoder target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop pointing at the row's views once the binding is
    // released.
    target.tagH = null;
    target.tagV = null;
    target.toothA = null;
    target.toothB = null;
    target.toothC = null;
    target.toothD = null;
    target.layoutTooth = null;
    target.selelctProcessContent = null;
    target.rightArrows1 = null;
    target.horizontalLine = null;
    target.rladd = null;
    target.selectColor = null;
    target.rightArrows2 = null;
    target.rlclor = null;
    target.claor = null;
    target.lin = null;
    target.lin2 = null;
  }
}
