/*
 * Fills and clears the view fields of one row holder of the screen-type list adapter. The
 * constructor finds four views by resource id inside the row's inflated view. Three of them are
 * stored cast to their widget classes. unbind nulls the same four fields and drops the target.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonPopuScreenTypeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonPopuScreenTypeListAdapter.MyHolder target;

  @UiThread
  public CommonPopuScreenTypeListAdapter$MyHolder_ViewBinding(CommonPopuScreenTypeListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found under source.
    // The AsType calls also check the view's class.
    target.vItemCommonPopuScreenTypeLine = Utils.findRequiredView(source, R.id.v_item_common_popu_screen_type_line, "field 'vItemCommonPopuScreenTypeLine'");
    target.tvItemCommonPopuScreenTypeName = Utils.findRequiredViewAsType(source, R.id.tv_item_common_popu_screen_type_name, "field 'tvItemCommonPopuScreenTypeName'", TextView.class);
    target.tvItemCommonPopuScreenTypeNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_common_popu_screen_type_name_right_icon, "field 'tvItemCommonPopuScreenTypeNameRightIcon'", TextView.class);
    target.rlItemCommonPopuScreenType = Utils.findRequiredViewAsType(source, R.id.rl_item_common_popu_screen_type, "field 'rlItemCommonPopuScreenType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPopuScreenTypeListAdapter.MyHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemCommonPopuScreenTypeLine = null;
    target.tvItemCommonPopuScreenTypeName = null;
    target.tvItemCommonPopuScreenTypeNameRightIcon = null;
    target.rlItemCommonPopuScreenType = null;
  }
}
