/*
 * Wires the two views of a MedicalInspectXImgsAdapter.CameraHolder from its inflated row and
 * releases them again. ButterKnife.bind in the holder's constructor creates this object, and
 * unbind is the matching teardown.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalInspectXImgsAdapter$CameraHolder_ViewBinding implements Unbinder {
  private MedicalInspectXImgsAdapter.CameraHolder target;

  @UiThread
  public MedicalInspectXImgsAdapter$CameraHolder_ViewBinding(MedicalInspectXImgsAdapter.CameraHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and its message names the field.
    target.tvMedicalInspectImgCamera = Utils.findRequiredViewAsType(source, R.id.tv_medical_inspect_img_camera, "field 'tvMedicalInspectImgCamera'", TextView.class);
    target.rlMedicalInspectImgCamera = Utils.findRequiredViewAsType(source, R.id.rl_medical_inspect_img_camera, "field 'rlMedicalInspectImgCamera'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInspectXImgsAdapter.CameraHolder target = this.target;
    // The first unbind clears target, so a second call finds null here and throws; each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalInspectImgCamera = null;
    target.rlMedicalInspectImgCamera = null;
  }
}
