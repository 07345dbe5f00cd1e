/*
 * Binds the five views of an X-ray inspection row, including the nested image RecyclerView, into
 * MedicalXInspectAdapter.MyHolder by id, and clears them again in unbind. Each required lookup
 * fails when the row has no view with that id, and the quoted field name goes into the message.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalXInspectAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, and that is how a repeated unbind is caught.
   */
  private MedicalXInspectAdapter.MyHolder target;

  @UiThread
  public MedicalXInspectAdapter$MyHolder_ViewBinding(MedicalXInspectAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvItemMedicalXInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_x_inspect_name, "field 'tvItemMedicalXInspectName'", TextView.class);
    target.etItemMedicalXInspectDescription = Utils.findRequiredViewAsType(source, R.id.et_item_medical_x_inspect_description, "field 'etItemMedicalXInspectDescription'", EditText.class);
    target.rcvItemMedicalXInspect = Utils.findRequiredViewAsType(source, R.id.rcv_item_medical_x_inspect, "field 'rcvItemMedicalXInspect'", RecyclerView.class);
    target.tvItemMedicalXInspectDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_x_inspect_delete, "field 'tvItemMedicalXInspectDelete'", TextView.class);
    target.vItemMedicalXInspectLine = Utils.findRequiredView(source, R.id.v_item_medical_x_inspect_line, "field 'vItemMedicalXInspectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalXInspectAdapter.MyHolder target = this.target;
    // A second unbind throws instead of clearing nothing, and the target is detached before the
    // five fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMedicalXInspectName = null;
    target.etItemMedicalXInspectDescription = null;
    target.rcvItemMedicalXInspect = null;
    target.tvItemMedicalXInspectDelete = null;
    target.vItemMedicalXInspectLine = null;
  }
}
