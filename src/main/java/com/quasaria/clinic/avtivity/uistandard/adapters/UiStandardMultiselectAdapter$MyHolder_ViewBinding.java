/*
 * Binds and releases the single TextView of a multiselect list row. The constructor looks the view
 * up by id and stores it in the holder. unbind sets that field back to null, so the holder no
 * longer keeps the view.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardMultiselectAdapter$MyHolder_ViewBinding implements Unbinder {
  private UiStandardMultiselectAdapter.MyHolder target;

  @UiThread
  public UiStandardMultiselectAdapter$MyHolder_ViewBinding(UiStandardMultiselectAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no view with this id or if the view is
    // not a TextView. The quoted field name is used only to build that error message.
    target.tvItemCommonPopuScreenMultiselectList = Utils.findRequiredViewAsType(source, R.id.tv_item_common_popu_screen_multiselect_list, "field 'tvItemCommonPopuScreenMultiselectList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardMultiselectAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCommonPopuScreenMultiselectList = null;
  }
}
