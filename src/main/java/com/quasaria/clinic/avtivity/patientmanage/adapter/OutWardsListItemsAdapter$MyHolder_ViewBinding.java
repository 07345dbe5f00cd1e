/*
 * Connects the four view fields of an OutWardsListItemsAdapter.MyHolder to their views in the
 * nested entry layout, and clears them again. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name. The constructor stores the holder and looks up each
 * required view, and unbind nulls them once.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutWardsListItemsAdapter$MyHolder_ViewBinding implements Unbinder {
  private OutWardsListItemsAdapter.MyHolder target;

  @UiThread
  public OutWardsListItemsAdapter$MyHolder_ViewBinding(OutWardsListItemsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Required lookups throw with the field name if the entry layout lacks the ID.
    target.vItemOutWardsListsItemLine = Utils.findRequiredView(source, R.id.v_item_out_wards_lists_item_line, "field 'vItemOutWardsListsItemLine'");
    target.tvItemOutWardsListsItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_item_name, "field 'tvItemOutWardsListsItemName'", TextView.class);
    target.tvItemOutWardsListsItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_item_status, "field 'tvItemOutWardsListsItemStatus'", TextView.class);
    target.lyOut = Utils.findRequiredViewAsType(source, R.id.ly_out, "field 'lyOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWardsListItemsAdapter.MyHolder target = this.target;
    // unbind works only once; target is null afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemOutWardsListsItemLine = null;
    target.tvItemOutWardsListsItemName = null;
    target.tvItemOutWardsListsItemStatus = null;
    target.lyOut = null;
  }
}
