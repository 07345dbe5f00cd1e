/*
 * Binds the activity's annotated view fields to layout views by ID and routes clicks on four views
 * to onViewClicked. Each clickable view is also stored in its own field, so unbind can detach its
 * listener. unbind then nulls every bound field. It must run at most once, because a second call
 * throws.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class StatisticsPaymentListActivity_ViewBinding implements Unbinder {
  private StatisticsPaymentListActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners.
   */
  private View view2131299827;

  private View view2131299828;

  private View view2131297805;

  private View view2131297806;

  @UiThread
  public StatisticsPaymentListActivity_ViewBinding(StatisticsPaymentListActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsPaymentListActivity_ViewBinding(final StatisticsPaymentListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if the ID is missing from the layout, binding fails with an error naming
    // the field and the method in the description string.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatisticsPaymentListDoctor = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_doctor, "field 'tvStatisticsPaymentListDoctor'", TextView.class);
    target.tvStatisticsPaymentListDoctorIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_doctor_icon, "field 'tvStatisticsPaymentListDoctorIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics_payment_list_doctor, "field 'rlStatisticsPaymentListDoctor' and method 'onViewClicked'");
    target.rlStatisticsPaymentListDoctor = Utils.castView(view, R.id.rl_statistics_payment_list_doctor, "field 'rlStatisticsPaymentListDoctor'", RelativeLayout.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatisticsPaymentListScreen = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_screen, "field 'tvStatisticsPaymentListScreen'", TextView.class);
    target.tvStatisticsPaymentListScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_screen_icon, "field 'tvStatisticsPaymentListScreenIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics_payment_list_screen, "field 'rlStatisticsPaymentListScreen' and method 'onViewClicked'");
    target.rlStatisticsPaymentListScreen = Utils.castView(view, R.id.rl_statistics_payment_list_screen, "field 'rlStatisticsPaymentListScreen'", RelativeLayout.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, because it only serves as an anchor for the doctor
    // popup.
    target.vStatisticsPaymentListTagLine = Utils.findRequiredView(source, R.id.v_statistics_payment_list_tag_line, "field 'vStatisticsPaymentListTagLine'");
    target.yrcvStatisticsPaymentList = Utils.findRequiredViewAsType(source, R.id.yrcv_statistics_payment_list, "field 'yrcvStatisticsPaymentList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsPaymentListActivity target = this.target;
    // Clearing target first means a repeated unbind hits this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the views after unbinding.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvStatisticsPaymentListDoctor = null;
    target.tvStatisticsPaymentListDoctorIcon = null;
    target.rlStatisticsPaymentListDoctor = null;
    target.tvStatisticsPaymentListScreen = null;
    target.tvStatisticsPaymentListScreenIcon = null;
    target.rlStatisticsPaymentListScreen = null;
    target.vStatisticsPaymentListTagLine = null;
    target.yrcvStatisticsPaymentList = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
  }
}
