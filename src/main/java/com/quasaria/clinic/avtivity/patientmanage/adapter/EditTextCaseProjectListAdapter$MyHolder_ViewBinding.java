/*
 * Binds the four row views of an EditTextCaseProjectListAdapter holder from its item view, and
 * clears them again on unbind. The constructor fills the holder fields; unbind nulls them and may
 * succeed only once per binding.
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

public class EditTextCaseProjectListAdapter$MyHolder_ViewBinding implements Unbinder {
  private EditTextCaseProjectListAdapter.MyHolder target;

  @UiThread
  public EditTextCaseProjectListAdapter$MyHolder_ViewBinding(
    EditTextCaseProjectListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, so the row layout must contain
    // all four ids; the string names the field in that error.
    target.vItemEditTextCaseProjectLine = Utils.findRequiredView(source, R.id.v_item_edit_text_case_project_line, "field 'vItemEditTextCaseProjectLine'");
    // The typed lookup also throws when the found view is not a TextView.
    target.tvItemEditTextCaseProjectName = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_text_case_project_name, "field 'tvItemEditTextCaseProjectName'", TextView.class);
    target.tvItemEditTextCaseProjectNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_text_case_project_name_status, "field 'tvItemEditTextCaseProjectNameStatus'", TextView.class);
    target.rlItemEditTextCaseProject = Utils.findRequiredViewAsType(source, R.id.rl_item_edit_text_case_project, "field 'rlItemEditTextCaseProject'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextCaseProjectListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemEditTextCaseProjectLine = null;
    target.tvItemEditTextCaseProjectName = null;
    target.tvItemEditTextCaseProjectNameStatus = null;
    target.rlItemEditTextCaseProject = null;
  }
}
