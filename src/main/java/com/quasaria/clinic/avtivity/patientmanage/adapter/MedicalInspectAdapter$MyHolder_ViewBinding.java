/*
 * Connects a MedicalInspectAdapter row holder to the four views of its inflated layout. The
 * constructor looks up each view by id and stores it in the holder. unbind then nulls those fields
 * and the held target.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalInspectAdapter$MyHolder_ViewBinding implements Unbinder {
  private MedicalInspectAdapter.MyHolder target;

  @UiThread
  public MedicalInspectAdapter$MyHolder_ViewBinding(MedicalInspectAdapter.MyHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the row layout lacks the
    // id or the view has a different type. The divider is looked up without a type check.
    target.tvItemMedicalInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_name, "field 'tvItemMedicalInspectName'", TextView.class);
    target.etItemMedicalInspectDescription = Utils.findRequiredViewAsType(source, R.id.et_item_medical_inspect_description, "field 'etItemMedicalInspectDescription'", EditText.class);
    target.tvItemMedicalInspectDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_delete, "field 'tvItemMedicalInspectDelete'", TextView.class);
    target.vItemMedicalInspectLine = Utils.findRequiredView(source, R.id.v_item_medical_inspect_line, "field 'vItemMedicalInspectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInspectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeat call trips the check above.
    this.target = null;

    target.tvItemMedicalInspectName = null;
    target.etItemMedicalInspectDescription = null;
    target.tvItemMedicalInspectDelete = null;
    target.vItemMedicalInspectLine = null;
  }
}
