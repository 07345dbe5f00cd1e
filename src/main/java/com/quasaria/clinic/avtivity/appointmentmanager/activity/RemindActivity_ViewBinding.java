/*
 * Binds RemindActivity's toolbar, a RecyclerView and a WheelView named options1 by required id
 * lookup. The back and right buttons forward debounced taps to onViewClicked(View), while the list
 * and the wheel get no listener here. unbind clears all five activity fields once and removes both
 * listeners.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.picker.lib.WheelView;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    // Looks up views under the decor view, which holds them only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvRemind = Utils.findRequiredViewAsType(source, R.id.rcv_remind, "field 'rcvRemind'", RecyclerView.class);
    // Cast to the project's WheelView; binding fails if the layout holds another widget type under
    // this id.
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindActivity target = this.target;
    // Prevents a double unbind: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rcvRemind = null;
    target.options1 = null;

    // Detaches the listeners, each of which captured the activity, using references that survive
    // the field clearing above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
