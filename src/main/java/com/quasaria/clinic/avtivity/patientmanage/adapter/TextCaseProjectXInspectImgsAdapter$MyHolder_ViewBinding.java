/*
 * Binds and releases the single ImageView of a TextCaseProjectXInspectImgsAdapter.MyHolder,
 * looking it up by id in the constructor and nulling it in unbind.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseProjectXInspectImgsAdapter$MyHolder_ViewBinding implements Unbinder {
  private TextCaseProjectXInspectImgsAdapter.MyHolder target;

  @UiThread
  public TextCaseProjectXInspectImgsAdapter$MyHolder_ViewBinding(TextCaseProjectXInspectImgsAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivTextCaseXInspectImg = Utils.findRequiredViewAsType(source, R.id.iv_text_case_x_inspect_img, "field 'ivTextCaseXInspectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectXInspectImgsAdapter.MyHolder target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTextCaseXInspectImg = null;
  }
}
