/*
 * Attaches AllPatientsActivity to its layout. Eleven views, including a YRecycleview list and
 * three label-and-icon pairs, are stored on the activity, and clicks from leftBtn and three row
 * containers reach onViewClicked. The row containers have no activity field, so this binding holds
 * the only reference to them besides the view tree. unbind must be called at most once; it nulls
 * the fields, then detaches and drops the four listeners.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AllPatientsActivity_ViewBinding implements Unbinder {
  private AllPatientsActivity target;

  private View leftBtnView;

  private View rlAllPatientsSaleView;

  private View rlAllPatientsStateView;

  private View rlAllPatientsStateScreenView;

  @UiThread
  public AllPatientsActivity_ViewBinding(AllPatientsActivity target) {
    // Looks up every id under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPatientsActivity_ViewBinding(final AllPatientsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a TextView.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // The list is cast to the app's YRecycleview class; a view of another class here makes the
    // call throw.
    target.yrcAllPatientsStateList = Utils.findRequiredViewAsType(source, R.id.yrc_all_patients_state_list, "field 'yrcAllPatientsStateList'", YRecycleview.class);
    target.tvAllPatientsSale = Utils.findRequiredViewAsType(source, R.id.tv_all_patients_sale, "field 'tvAllPatientsSale'", TextView.class);
    target.tvAllAllPatientsSaleIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_all_patients_sale_icon, "field 'tvAllAllPatientsSaleIcon'", TextView.class);
    target.tvAllPatientsState = Utils.findRequiredViewAsType(source, R.id.tv_all_patients_state, "field 'tvAllPatientsState'", TextView.class);
    target.tvAllPatientsStateIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_patients_state_icon, "field 'tvAllPatientsStateIcon'", TextView.class);
    target.tvAllPatientsStateScreen = Utils.findRequiredViewAsType(source, R.id.tv_all_patients_state_screen, "field 'tvAllPatientsStateScreen'", TextView.class);
    target.tvAllPatientsStateScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_patients_state_screen_icon, "field 'tvAllPatientsStateScreenIcon'", TextView.class);
    target.vAllPatientsStateTag = Utils.findRequiredViewAsType(source, R.id.v_all_patients_state_tag, "field 'vAllPatientsStateTag'", View.class);
    // Only the method name appears in the description, because no field stores this row.
    view = Utils.findRequiredView(source, R.id.rl_all_patients_sale, "method 'onViewClicked'");
    rlAllPatientsSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three rows and leftBtn share onViewClicked, which tells them apart by the passed
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_patients_state, "method 'onViewClicked'");
    rlAllPatientsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_patients_state_screen, "method 'onViewClicked'");
    rlAllPatientsStateScreenView = view;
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
    AllPatientsActivity target = this.target;
    // A null target means bindings were cleared before; throwing avoids a second pass over nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the eleven fields lets the view tree be released while the activity object may
    // still be referenced.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.yrcAllPatientsStateList = null;
    target.tvAllPatientsSale = null;
    target.tvAllAllPatientsSaleIcon = null;
    target.tvAllPatientsState = null;
    target.tvAllPatientsStateIcon = null;
    target.tvAllPatientsStateScreen = null;
    target.tvAllPatientsStateScreenIcon = null;
    target.vAllPatientsStateTag = null;

    // Each listener captured the activity; removing it and dropping the stored view ends that
    // reference chain.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlAllPatientsSaleView.setOnClickListener(null);
    rlAllPatientsSaleView = null;
    rlAllPatientsStateView.setOnClickListener(null);
    rlAllPatientsStateView = null;
    rlAllPatientsStateScreenView.setOnClickListener(null);
    rlAllPatientsStateScreenView = null;
  }
}
