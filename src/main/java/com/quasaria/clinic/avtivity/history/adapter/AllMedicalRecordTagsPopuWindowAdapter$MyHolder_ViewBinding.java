/*
 * Binds the tag popup row holder to four views of its row layout by resource id, and unbind later
 * nulls those fields. The stored holder is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllMedicalRecordTagsPopuWindowAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null after it; that null is what the unbind check
   * detects.
   */
  private AllMedicalRecordTagsPopuWindowAdapter.MyHolder target;

  @UiThread
  public AllMedicalRecordTagsPopuWindowAdapter$MyHolder_ViewBinding(AllMedicalRecordTagsPopuWindowAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched as a plain View. The other three fields are class-checked, and a
    // missing id or a wrong class throws an exception naming the field.
    target.vItemAllMedicalRecordTagsLine = Utils.findRequiredView(source, R.id.v_item_all_medical_record_tags_line, "field 'vItemAllMedicalRecordTagsLine'");
    target.tvItemAllMedicalRecordTagsName = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_tags_name, "field 'tvItemAllMedicalRecordTagsName'", TextView.class);
    target.tvItemAllMedicalRecordTagsNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_tags_name_right_icon, "field 'tvItemAllMedicalRecordTagsNameRightIcon'", TextView.class);
    target.rlItemAllMedicalRecordTags = Utils.findRequiredViewAsType(source, R.id.rl_item_all_medical_record_tags, "field 'rlItemAllMedicalRecordTags'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicalRecordTagsPopuWindowAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemAllMedicalRecordTagsLine = null;
    target.tvItemAllMedicalRecordTagsName = null;
    target.tvItemAllMedicalRecordTagsNameRightIcon = null;
    target.rlItemAllMedicalRecordTags = null;
  }
}
