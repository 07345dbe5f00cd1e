/*
 * Binds the five views of a TextCaseProjectAdapter multi-text row into a TextsHolder, including
 * the nested RecyclerView that the adapter later fills. It does this by id lookup in the given row
 * and releases the fields again in unbind.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseProjectAdapter$TextsHolder_ViewBinding implements Unbinder {
  private TextCaseProjectAdapter.TextsHolder target;

  @UiThread
  public TextCaseProjectAdapter$TextsHolder_ViewBinding(TextCaseProjectAdapter.TextsHolder target,
      View source) {
    this.target = target;

    target.tvItemTextCaseProjectTextsName = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_texts_name, "field 'tvItemTextCaseProjectTextsName'", TextView.class);
    target.tvItemTextCaseProjectTextsNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_texts_name_right_icon, "field 'tvItemTextCaseProjectTextsNameRightIcon'", TextView.class);
    // The nested list must be a RecyclerView, because bindTextsHolderData sets a layout manager
    // and an adapter on it. Any other class fails here with an IllegalStateException.
    target.rcvItemTextCaseProjectTextsList = Utils.findRequiredViewAsType(source, R.id.rcv_item_text_case_project_texts_list, "field 'rcvItemTextCaseProjectTextsList'", RecyclerView.class);
    target.vItemTextCaseProjectTextsLine = Utils.findRequiredView(source, R.id.v_item_text_case_project_texts_line, "field 'vItemTextCaseProjectTextsLine'");
    target.llItemTextCaseProjectTexts = Utils.findRequiredViewAsType(source, R.id.ll_item_text_case_project_texts, "field 'llItemTextCaseProjectTexts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectAdapter.TextsHolder target = this.target;
    // A second unbind call finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTextCaseProjectTextsName = null;
    target.tvItemTextCaseProjectTextsNameRightIcon = null;
    target.rcvItemTextCaseProjectTextsList = null;
    target.vItemTextCaseProjectTextsLine = null;
    target.llItemTextCaseProjectTexts = null;
  }
}
