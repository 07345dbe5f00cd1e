/*
 * Fills the single txName field of a PatientTagAdepater.Hoder from its row view and clears it on
 * unbind. A row without the txName view makes the lookup throw. Calling unbind twice throws,
 * because the first call nulls the target.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientTagAdepater$Hoder_ViewBinding implements Unbinder {
  private PatientTagAdepater.Hoder target;

  @UiThread
  public PatientTagAdepater$Hoder_ViewBinding(PatientTagAdepater.Hoder target, View source) {
    this.target = target;

    target.txName = Utils.findRequiredViewAsType(source, R.id.txName, "field 'txName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientTagAdepater.Hoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txName = null;
  }
}
