/*
 * Wires GoldEggplantMainActivity's bound fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up each view by id under a root view, assigns it to the matching
 * activity field, and attaches debounced click listeners to the three tab containers, each
 * forwarding to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners. It may run only once.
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
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

public class GoldEggplantMainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private GoldEggplantMainActivity target;

  /**
   * These three fields keep the clickable tab containers so unbind can remove their listeners
   * later.
   */
  private View view2131296982;

  private View view2131296981;

  private View view2131296980;

  @UiThread
  public GoldEggplantMainActivity_ViewBinding(GoldEggplantMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldEggplantMainActivity_ViewBinding(final GoldEggplantMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the described field when the id is missing
    // or the view has the wrong type.
    target.nsvGoldMain = Utils.findRequiredViewAsType(source, R.id.nsv_gold_main, "field 'nsvGoldMain'", NoScrollViewPager.class);
    target.tvGoldMainEggplantIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_eggplant_icon, "field 'tvGoldMainEggplantIcon'", TextView.class);
    target.tvGoldMainEggplantName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_eggplant_name, "field 'tvGoldMainEggplantName'", TextView.class);
    target.tvGoldMainApplyIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_apply_icon, "field 'tvGoldMainApplyIcon'", TextView.class);
    target.tvGoldMainApplyName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_apply_name, "field 'tvGoldMainApplyName'", TextView.class);
    target.tvGoldMainAccountIcon = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_icon, "field 'tvGoldMainAccountIcon'", TextView.class);
    target.tvGoldMainAccountName = Utils.findRequiredViewAsType(source, R.id.tv_gold_main_account_name, "field 'tvGoldMainAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_main_eggplant, "method 'onViewClicked'");
    view2131296982 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and the view passed on lets
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_main_apply, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_main_account, "method 'onViewClicked'");
    view2131296980 = view;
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
    GoldEggplantMainActivity target = this.target;
    // A second unbind is rejected instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding gives up its hold on the activity even though
    // the remaining steps then work on the local copy.
    this.target = null;

    target.nsvGoldMain = null;
    target.tvGoldMainEggplantIcon = null;
    target.tvGoldMainEggplantName = null;
    target.tvGoldMainApplyIcon = null;
    target.tvGoldMainApplyName = null;
    target.tvGoldMainAccountIcon = null;
    target.tvGoldMainAccountName = null;

    // Removing the listeners stops the views from still holding references to the activity through
    // the anonymous click handlers.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
