/*
 * Binds MedicalMattersActivity's toolbar title and buttons and its YRecycleview list by required
 * id lookup, and sends taps on the two buttons to the activity's onViewClicked(View). unbind may
 * be called once; it clears the four activity fields and detaches both listeners.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class MedicalMattersActivity_ViewBinding implements Unbinder {
  private MedicalMattersActivity target;

  /**
   * Kept so that unbind can remove this listener after the activity's fields are already cleared.
   */
  private View rightBtnView;

  private View leftBtnView;

  @UiThread
  public MedicalMattersActivity_ViewBinding(MedicalMattersActivity target) {
    // The decor view is the root for every lookup, so the content view must be set or binding
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalMattersActivity_ViewBinding(final MedicalMattersActivity target, View source) {
    this.target = target;

    View view;
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // Both buttons share one debounced handler, and the activity separates them by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yrcvMedicalMatters = Utils.findRequiredViewAsType(source, R.id.yrcv_medical_matters, "field 'yrcvMedicalMatters'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalMattersActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTitle = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.yrcvMedicalMatters = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
