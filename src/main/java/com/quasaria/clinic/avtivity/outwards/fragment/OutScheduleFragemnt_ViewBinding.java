/*
 * Binds the fragment's single list view to recycleView and clears it in unbind. Only the
 * two-argument constructor exists: the caller passes the root view to search.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutScheduleFragemnt_ViewBinding implements Unbinder {
  private OutScheduleFragemnt target;

  @UiThread
  public OutScheduleFragemnt_ViewBinding(OutScheduleFragemnt target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutScheduleFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here rather than silently doing nothing.
    this.target = null;

    target.recycleView = null;
  }
}
