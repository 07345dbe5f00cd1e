/*
 * Binds the views of ChargeProjectDetailsActivity's layout to its fields and sends clicks from the
 * toolbar's left and right texts and from the doctor and screen rows to its onViewClicked. unbind
 * undoes all of this. The two-argument constructor does every lookup up front. It also keeps the
 * four clickable views in their own fields so that unbind can detach their listeners later.
 * Construction must happen after the layout is in place, and unbind may be called only once.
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

public class ChargeProjectDetailsActivity_ViewBinding implements Unbinder {
  private ChargeProjectDetailsActivity target;

  /**
   * These four view fields hold the clickable views (toolbar left, toolbar right, doctor row,
   * screen row, in that order) only so that unbind can clear their click listeners.
   */
  private View view2131299827;

  private View view2131299828;

  private View view2131297802;

  private View view2131297803;

  @UiThread
  public ChargeProjectDetailsActivity_ViewBinding(ChargeProjectDetailsActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeProjectDetailsActivity_ViewBinding(final ChargeProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its description string
    // names the field and method in that error; castView then throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // Every debounced listener forwards to the same onViewClicked, which must tell the four views
    // apart by id; the anonymous listener keeps a reference to target until unbind removes it.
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
    target.tvStatisticsChargeListDoctor = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_doctor, "field 'tvStatisticsChargeListDoctor'", TextView.class);
    target.tvStatisticsChargeListDoctorIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_doctor_icon, "field 'tvStatisticsChargeListDoctorIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics_charge_list_doctor, "field 'rlStatisticsChargeListDoctor' and method 'onViewClicked'");
    target.rlStatisticsChargeListDoctor = Utils.castView(view, R.id.rl_statistics_charge_list_doctor, "field 'rlStatisticsChargeListDoctor'", RelativeLayout.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatisticsChargeListScreen = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_screen, "field 'tvStatisticsChargeListScreen'", TextView.class);
    target.tvStatisticsChargeListScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_screen_icon, "field 'tvStatisticsChargeListScreenIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics_charge_list_screen, "field 'rlStatisticsChargeListScreen' and method 'onViewClicked'");
    target.rlStatisticsChargeListScreen = Utils.castView(view, R.id.rl_statistics_charge_list_screen, "field 'rlStatisticsChargeListScreen'", RelativeLayout.class);
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider line is bound as a plain View, so no cast check is made.
    target.vStatisticsChargeListTagLine = Utils.findRequiredView(source, R.id.v_statistics_charge_list_tag_line, "field 'vStatisticsChargeListTagLine'");
    target.yrcvStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.yrcv_statistics_charge_list, "field 'yrcvStatisticsChargeList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeProjectDetailsActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener views, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvStatisticsChargeListDoctor = null;
    target.tvStatisticsChargeListDoctorIcon = null;
    target.rlStatisticsChargeListDoctor = null;
    target.tvStatisticsChargeListScreen = null;
    target.tvStatisticsChargeListScreenIcon = null;
    target.rlStatisticsChargeListScreen = null;
    target.vStatisticsChargeListTagLine = null;
    target.yrcvStatisticsChargeList = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // listener holds through the captured target.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
  }
}
