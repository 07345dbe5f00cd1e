/*
 * Binds seven views of AppointmentAndScheduleActivity to its fields and routes clicks on four of
 * them to onViewClicked: the left and right toolbar buttons and the two title tabs. The
 * one-argument constructor binds against the window's decor view. Each clickable view is kept in
 * its own field so that unbind() can remove its listener. The title, the tab container and the
 * NoScrollViewPager are bound without a listener. unbind() nulls the activity's fields, detaches
 * the four listeners, and may be called only once.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

public class AppointmentAndScheduleActivity_ViewBinding implements Unbinder {
  private AppointmentAndScheduleActivity target;

  /**
   * Kept only for unbind(), which needs the view after the target's field has been cleared.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View tvToolbarTitleTagLeftView;

  private View tvToolbarTitleTagRightView;

  @UiThread
  public AppointmentAndScheduleActivity_ViewBinding(AppointmentAndScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentAndScheduleActivity_ViewBinding(final AppointmentAndScheduleActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until the main thread
    // runs its posted reset, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked receives whichever of the four views was
        // tapped.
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
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft' and method 'onViewClicked'");
    target.tvToolbarTitleTagLeft = Utils.castView(view, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    tvToolbarTitleTagLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight' and method 'onViewClicked'");
    target.tvToolbarTitleTagRight = Utils.castView(view, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    tvToolbarTitleTagRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    // The view at this id is cast to NoScrollViewPager from the income package; a plain ViewPager
    // at this id would fail the binding.
    target.vpAppointmentSchedule = Utils.findRequiredViewAsType(source, R.id.vp_appointment_schedule, "field 'vpAppointmentSchedule'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentAndScheduleActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.vpAppointmentSchedule = null;

    // Runs after the activity's fields are nulled, which is why the views were also kept in this
    // object.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvToolbarTitleTagLeftView.setOnClickListener(null);
    tvToolbarTitleTagLeftView = null;
    tvToolbarTitleTagRightView.setOnClickListener(null);
    tvToolbarTitleTagRightView = null;
  }
}
