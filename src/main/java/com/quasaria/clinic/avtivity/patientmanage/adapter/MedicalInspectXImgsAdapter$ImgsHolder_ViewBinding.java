/*
 * Looks up the thumbnail and delete label of a MedicalInspectXImgsAdapter.ImgsHolder in its row
 * view and stores them on the holder; unbind clears the same two fields and drops the holder
 * reference.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalInspectXImgsAdapter$ImgsHolder_ViewBinding implements Unbinder {
  private MedicalInspectXImgsAdapter.ImgsHolder target;

  @UiThread
  public MedicalInspectXImgsAdapter$ImgsHolder_ViewBinding(MedicalInspectXImgsAdapter.ImgsHolder target, View source)
   {
    this.target = target;

    // Both lookups are required: a missing id or a view of another class makes the lookup throw,
    // naming the field in the message.
    target.ivMedicalXInspectImg = Utils.findRequiredViewAsType(source, R.id.iv_medical_x_inspect_img, "field 'ivMedicalXInspectImg'", ImageView.class);
    target.tvMedicalXInspectImgDelete = Utils.findRequiredViewAsType(source, R.id.tv_medical_x_inspect_img_delete, "field 'tvMedicalXInspectImgDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInspectXImgsAdapter.ImgsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws.
    this.target = null;

    target.ivMedicalXInspectImg = null;
    target.tvMedicalXInspectImgDelete = null;
  }
}
