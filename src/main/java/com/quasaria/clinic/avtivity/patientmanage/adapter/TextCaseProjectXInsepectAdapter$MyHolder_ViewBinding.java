/*
 * Connects a TextCaseProjectXInsepectAdapter.MyHolder to its row. The constructor finds the name
 * and description TextViews and the image RecyclerView by id and stores them in the holder. unbind
 * clears those three fields and the target reference.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseProjectXInsepectAdapter$MyHolder_ViewBinding implements Unbinder {
  private TextCaseProjectXInsepectAdapter.MyHolder target;

  @UiThread
  public TextCaseProjectXInsepectAdapter$MyHolder_ViewBinding(TextCaseProjectXInsepectAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name appears in that error.
    target.tvItemTextCaseProjectXInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_x_inspect_name, "field 'tvItemTextCaseProjectXInspectName'", TextView.class);
    target.tvItemTextCaseProjectXInspectDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_x_inspect_description, "field 'tvItemTextCaseProjectXInspectDescription'", TextView.class);
    target.rcvItemTextCaseProjectXInspectImgs = Utils.findRequiredViewAsType(source, R.id.rcv_item_text_case_project_x_inspect_imgs, "field 'rcvItemTextCaseProjectXInspectImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectXInsepectAdapter.MyHolder target = this.target;
    // Clearing is one-shot: a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTextCaseProjectXInspectName = null;
    target.tvItemTextCaseProjectXInspectDescription = null;
    target.rcvItemTextCaseProjectXInspectImgs = null;
  }
}
