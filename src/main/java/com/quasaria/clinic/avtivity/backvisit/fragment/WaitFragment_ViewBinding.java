/*
 * Binds WaitFragment's rcvShowList to the YRecycleview with id rcv_show_list inside the given
 * view, and fails if that view is missing or of another type. Unbind clears both the field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.backvisit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class WaitFragment_ViewBinding implements Unbinder {
  private WaitFragment target;

  @UiThread
  public WaitFragment_ViewBinding(WaitFragment target, View source) {
    this.target = target;

    target.rcvShowList = Utils.findRequiredViewAsType(source, R.id.rcv_show_list, "field 'rcvShowList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvShowList = null;
  }
}
