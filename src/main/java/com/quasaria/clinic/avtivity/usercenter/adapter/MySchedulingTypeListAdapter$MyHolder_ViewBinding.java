/*
 * Binds the two views of a MySchedulingTypeListAdapter.MyHolder from its item view and clears them
 * again. The constructor looks up each view by id in source and stores it in the holder's fields.
 * unbind releases them and may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.usercenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MySchedulingTypeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MySchedulingTypeListAdapter.MyHolder target;

  @UiThread
  public MySchedulingTypeListAdapter$MyHolder_ViewBinding(MySchedulingTypeListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The required lookup throws if the id is absent from source, and the message names the field
    // it was meant for.
    target.vItemMyScheduingTypeColor = Utils.findRequiredView(source, R.id.v_item_my_scheduing_type_color, "field 'vItemMyScheduingTypeColor'");
    target.tvItemMyScheduingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_scheduing_type_name, "field 'tvItemMyScheduingTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchedulingTypeListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails the null
    // check above.
    this.target = null;

    target.vItemMyScheduingTypeColor = null;
    target.tvItemMyScheduingTypeName = null;
  }
}
