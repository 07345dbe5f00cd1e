/*
 * Binds the single text field of a CommonAdapter row holder by resource id, and clears it again in
 * unbind. The holder reference is dropped on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommonAdapter.MyHolder target;

  @UiThread
  public CommonAdapter$MyHolder_ViewBinding(CommonAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_common_text, "field 'tvCommonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the holder reference before nulling its field, so a second unbind fails at the check
    // above.
    this.target = null;

    target.tvCommonText = null;
  }
}
