/*
 * Binds the five views of a TextCaseProjectAdapter text row, including the details TextView, into
 * a TextHolder and clears them again on unbind. The views are looked up by id in the row passed to
 * the constructor, and each is stored in the holder field of the same name.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseProjectAdapter$TextHolder_ViewBinding implements Unbinder {
  private TextCaseProjectAdapter.TextHolder target;

  @UiThread
  public TextCaseProjectAdapter$TextHolder_ViewBinding(TextCaseProjectAdapter.TextHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an IllegalStateException that quotes the
    // field description, so the text layout must define every id bound here.
    target.tvItemTextCaseProjectTextName = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_text_name, "field 'tvItemTextCaseProjectTextName'", TextView.class);
    target.tvItemTextCaseProjectTextDetails = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_text_details, "field 'tvItemTextCaseProjectTextDetails'", TextView.class);
    target.tvItemTextCaseProjectTextNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_text_name_right_icon, "field 'tvItemTextCaseProjectTextNameRightIcon'", TextView.class);
    target.vItemTextCaseProjectTextLine = Utils.findRequiredView(source, R.id.v_item_text_case_project_text_line, "field 'vItemTextCaseProjectTextLine'");
    target.llItemTextCaseProjectText = Utils.findRequiredViewAsType(source, R.id.ll_item_text_case_project_text, "field 'llItemTextCaseProjectText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectAdapter.TextHolder target = this.target;
    // target is nulled first, so unbind can succeed only once per binder; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTextCaseProjectTextName = null;
    target.tvItemTextCaseProjectTextDetails = null;
    target.tvItemTextCaseProjectTextNameRightIcon = null;
    target.vItemTextCaseProjectTextLine = null;
    target.llItemTextCaseProjectText = null;
  }
}
