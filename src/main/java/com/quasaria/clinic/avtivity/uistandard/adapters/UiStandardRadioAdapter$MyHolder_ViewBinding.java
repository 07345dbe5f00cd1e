/*
 * Binds and releases the single TextView of a single-choice list row. The constructor stores the
 * view in the holder, and unbind sets the field back to null.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardRadioAdapter$MyHolder_ViewBinding implements Unbinder {
  private UiStandardRadioAdapter.MyHolder target;

  @UiThread
  public UiStandardRadioAdapter$MyHolder_ViewBinding(UiStandardRadioAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if the view is not a TextView.
    target.tvItemCommonPopuScreenRadioList = Utils.findRequiredViewAsType(source, R.id.tv_item_common_popu_screen_radio_list, "field 'tvItemCommonPopuScreenRadioList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardRadioAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCommonPopuScreenRadioList = null;
  }
}
