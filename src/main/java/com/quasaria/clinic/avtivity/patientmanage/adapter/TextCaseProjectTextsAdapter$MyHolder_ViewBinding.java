/*
 * Wires the two TextViews of a TextCaseProjectTextsAdapter.MyHolder to its item view and later
 * releases them. The constructor looks each one up by id and stores it in the holder. unbind nulls
 * those fields and drops the target, so each binding can be cleared only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseProjectTextsAdapter$MyHolder_ViewBinding implements Unbinder {
  private TextCaseProjectTextsAdapter.MyHolder target;

  @UiThread
  public TextCaseProjectTextsAdapter$MyHolder_ViewBinding(TextCaseProjectTextsAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvItemTextCaseProjectTextsTextsName = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_texts_texts_name, "field 'tvItemTextCaseProjectTextsTextsName'", TextView.class);
    target.tvItemTextCaseProjectTextsTextsDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_texts_texts_description, "field 'tvItemTextCaseProjectTextsTextsDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectTextsAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTextCaseProjectTextsTextsName = null;
    target.tvItemTextCaseProjectTextsTextsDescription = null;
  }
}
