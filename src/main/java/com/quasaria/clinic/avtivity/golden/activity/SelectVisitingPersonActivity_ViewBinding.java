/*
 * Connects SelectVisitingPersonActivity to its title bar, a heading text, a YRecycleview list and
 * a new-patient view, all found under a root view. Only the left button and the new-patient view
 * get click handling, and both go to the activity's one onViewClicked. unbind nulls the five
 * activity fields, removes the two listeners, and can run once.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SelectVisitingPersonActivity_ViewBinding implements Unbinder {
  private SelectVisitingPersonActivity target;

  private View leftBtnView;

  private View tvSelectVisitingPersonNewPatientView;

  @UiThread
  public SelectVisitingPersonActivity_ViewBinding(SelectVisitingPersonActivity target) {
    // The decor view must already contain the activity's layout, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVisitingPersonActivity_ViewBinding(final SelectVisitingPersonActivity target, View source) {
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
    // The right button is bound only as a field; this binding attaches no click listener to it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvSelectVisitingPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_visiting_person_title, "field 'tvSelectVisitingPersonTitle'", TextView.class);
    // Throws IllegalStateException if the view at this id is missing or is not a YRecycleview.
    target.yrcvSelectVisitingPersonList = Utils.findRequiredViewAsType(source, R.id.yrcv_select_visiting_person_list, "field 'yrcvSelectVisitingPersonList'", YRecycleview.class);
    // No activity field is set for this view, so the private copy is the only way unbind can reach
    // it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_visiting_person_new_patient, "method 'onViewClicked'");
    tvSelectVisitingPersonNewPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVisitingPersonActivity target = this.target;
    // this.target is cleared before the views, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvSelectVisitingPersonTitle = null;
    target.yrcvSelectVisitingPersonList = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvSelectVisitingPersonNewPatientView.setOnClickListener(null);
    tvSelectVisitingPersonNewPatientView = null;
  }
}
