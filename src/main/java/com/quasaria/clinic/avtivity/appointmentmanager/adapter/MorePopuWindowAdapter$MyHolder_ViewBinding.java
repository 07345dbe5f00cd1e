/*
 * Connects the divider, icon, name and container fields of MorePopuWindowAdapter.MyHolder to views
 * found by id in the row view, and clears them on unbind. All four lookups happen in the
 * constructor, so a row layout missing one of these ids, or using another view type, fails as soon
 * as the holder is created. Each binding can be unbound once.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MorePopuWindowAdapter$MyHolder_ViewBinding implements Unbinder {
  private MorePopuWindowAdapter.MyHolder target;

  @UiThread
  public MorePopuWindowAdapter$MyHolder_ViewBinding(MorePopuWindowAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.vCommonPopuMoreLine = Utils.findRequiredView(source, R.id.v_common_popu_more_line, "field 'vCommonPopuMoreLine'");
    target.tvCommonPopuMoreIcon = Utils.findRequiredViewAsType(source, R.id.tv_common_popu_more_icon, "field 'tvCommonPopuMoreIcon'", TextView.class);
    target.tvCommonPopuMoreName = Utils.findRequiredViewAsType(source, R.id.tv_common_popu_more_name, "field 'tvCommonPopuMoreName'", TextView.class);
    target.rlCommonPopuMore = Utils.findRequiredViewAsType(source, R.id.rl_common_popu_more, "field 'rlCommonPopuMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePopuWindowAdapter.MyHolder target = this.target;
    // A repeat call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCommonPopuMoreLine = null;
    target.tvCommonPopuMoreIcon = null;
    target.tvCommonPopuMoreName = null;
    target.rlCommonPopuMore = null;
  }
}
