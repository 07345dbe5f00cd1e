/*
 * Binds the charge-list statistics screen to StatisticsChargeListActivity: two toolbar labels and
 * a title, the doctor and screen filter labels with their icons, a tag line and the list. Four
 * views send taps to the one onViewClicked, which receives the tapped view. The other views get no
 * listener from this binding. Every id is required, so binding must happen after the layout is in
 * place. unbind clears the activity's fields, then detaches the four listeners kept in this
 * object.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class StatisticsChargeListActivity_ViewBinding implements Unbinder {
  private StatisticsChargeListActivity target;

  private View viewRlStatisticsChargeListDoctor;

  private View viewRlStatisticsChargeListScreen;

  private View viewTvToolbarLeft;

  private View viewTvToolbarRight;

  @UiThread
  public StatisticsChargeListActivity_ViewBinding(StatisticsChargeListActivity target) {
    // The decor view is the search root, so this form works only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsChargeListActivity_ViewBinding(final StatisticsChargeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is absent, and castView fails
    // when the view is not a TextView, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    viewTvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewTvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // These labels and icons get no listener of their own; in this binding only the
    // rl_statistics_charge_list_doctor and rl_statistics_charge_list_screen views take taps.
    target.tvStatisticsChargeListDoctor = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_doctor, "field 'tvStatisticsChargeListDoctor'", TextView.class);
    target.tvStatisticsChargeListDoctorIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_doctor_icon, "field 'tvStatisticsChargeListDoctorIcon'", TextView.class);
    target.tvStatisticsChargeListScreen = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_screen, "field 'tvStatisticsChargeListScreen'", TextView.class);
    target.tvStatisticsChargeListScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_screen_icon, "field 'tvStatisticsChargeListScreenIcon'", TextView.class);
    target.vStatisticsChargeListTagLine = Utils.findRequiredView(source, R.id.v_statistics_charge_list_tag_line, "field 'vStatisticsChargeListTagLine'");
    target.yrcvStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.yrcv_statistics_charge_list, "field 'yrcvStatisticsChargeList'", YRecycleview.class);
    // The row views are not stored on the activity; this object keeps them only so unbind can take
    // their listeners off.
    view = Utils.findRequiredView(source, R.id.rl_statistics_charge_list_doctor, "method 'onViewClicked'");
    viewRlStatisticsChargeListDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_statistics_charge_list_screen, "method 'onViewClicked'");
    viewRlStatisticsChargeListScreen = view;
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
    StatisticsChargeListActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarRight = null;
    target.tvToolbarTitle = null;
    target.tvStatisticsChargeListDoctor = null;
    target.tvStatisticsChargeListDoctorIcon = null;
    target.tvStatisticsChargeListScreen = null;
    target.tvStatisticsChargeListScreenIcon = null;
    target.vStatisticsChargeListTagLine = null;
    target.yrcvStatisticsChargeList = null;

    viewRlStatisticsChargeListDoctor.setOnClickListener(null);
    viewRlStatisticsChargeListDoctor = null;
    viewRlStatisticsChargeListScreen.setOnClickListener(null);
    viewRlStatisticsChargeListScreen = null;
    viewTvToolbarLeft.setOnClickListener(null);
    viewTvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
  }
}
