/*
 * Binds the icon, name and tile container fields of HomeFramentIconAdapter.MyHolder to the
 * children of a tile view, and nulls them in unbind. Each lookup is required, so the inflated
 * layout must contain all three ids with matching widget types. A second unbind throws because the
 * target reference is cleared on the first.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class HomeFramentIconAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeFramentIconAdapter.MyHolder target;

  @UiThread
  public HomeFramentIconAdapter$MyHolder_ViewBinding(HomeFramentIconAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing, and when the view is not an ImageView
    // it fails on the cast.
    target.ivItemHomeListIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_home_list_icon, "field 'ivItemHomeListIcon'", ImageView.class);
    target.ivItemHomeListName = Utils.findRequiredViewAsType(source, R.id.iv_item_home_list_name, "field 'ivItemHomeListName'", TextView.class);
    target.rlItemHomeListIcon = Utils.findRequiredViewAsType(source, R.id.rl_item_home_list_icon, "field 'rlItemHomeListIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFramentIconAdapter.MyHolder target = this.target;
    // The target is dropped before its fields are nulled, so any later unbind sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemHomeListIcon = null;
    target.ivItemHomeListName = null;
    target.rlItemHomeListIcon = null;
  }
}
