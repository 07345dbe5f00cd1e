/*
 * Binds the five views of a TextCaseProjectAdapter image row into an ImageHolder and later
 * releases them. The constructor looks up each view in the inflated row by resource id and stores
 * it in the holder's fields. unbind nulls those same fields so the holder no longer refers to the
 * row's views.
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

public class TextCaseProjectAdapter$ImageHolder_ViewBinding implements Unbinder {
  private TextCaseProjectAdapter.ImageHolder target;

  @UiThread
  public TextCaseProjectAdapter$ImageHolder_ViewBinding(TextCaseProjectAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing from the row or the view is not of the requested class, so the image layout must
    // contain all five ids.
    target.tvItemTextCaseProjectImageName = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_image_name, "field 'tvItemTextCaseProjectImageName'", TextView.class);
    target.tvItemTextCaseProjectImageNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_text_case_project_image_name_right_icon, "field 'tvItemTextCaseProjectImageNameRightIcon'", TextView.class);
    target.rcvItemTextCaseProjectImageList = Utils.findRequiredViewAsType(source, R.id.rcv_item_text_case_project_image_list, "field 'rcvItemTextCaseProjectImageList'", RecyclerView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its class.
    target.vItemTextCaseProjectImageLine = Utils.findRequiredView(source, R.id.v_item_text_case_project_image_line, "field 'vItemTextCaseProjectImageLine'");
    target.llItemTextCaseProjectImage = Utils.findRequiredViewAsType(source, R.id.ll_item_text_case_project_image, "field 'llItemTextCaseProjectImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCaseProjectAdapter.ImageHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTextCaseProjectImageName = null;
    target.tvItemTextCaseProjectImageNameRightIcon = null;
    target.rcvItemTextCaseProjectImageList = null;
    target.vItemTextCaseProjectImageLine = null;
    target.llItemTextCaseProjectImage = null;
  }
}
