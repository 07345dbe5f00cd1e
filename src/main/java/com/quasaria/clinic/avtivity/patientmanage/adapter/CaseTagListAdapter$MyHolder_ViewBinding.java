/*
 * Binds the view fields of CaseTagListAdapter.MyHolder to views in a row and clears them again.
 * The constructor looks up each of four views by id in the source view and stores them on the
 * target holder. unbind drops the holder reference and nulls those fields, and a second call
 * fails.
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

public class CaseTagListAdapter$MyHolder_ViewBinding implements Unbinder {
  private CaseTagListAdapter.MyHolder target;

  @UiThread
  public CaseTagListAdapter$MyHolder_ViewBinding(CaseTagListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not present in source, and names the field in the
    // message.
    target.vItemCaseTagsLine = Utils.findRequiredView(source, R.id.v_item_case_tags_line, "field 'vItemCaseTagsLine'");
    target.tvItemCaseTagsName = Utils.findRequiredViewAsType(source, R.id.tv_item_case_tags_name, "field 'tvItemCaseTagsName'", TextView.class);
    target.tvItemCaseTagsNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_case_tags_name_status, "field 'tvItemCaseTagsNameStatus'", TextView.class);
    target.rlItemCaseTags = Utils.findRequiredViewAsType(source, R.id.rl_item_case_tags, "field 'rlItemCaseTags'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseTagListAdapter.MyHolder target = this.target;
    // Guards against a second unbind: after the first call target is null, so the next call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.vItemCaseTagsLine = null;
    target.tvItemCaseTagsName = null;
    target.tvItemCaseTagsNameStatus = null;
    target.rlItemCaseTags = null;
  }
}
