/*
 * Connects AllRechargeActivity's @BindView fields to views found under a root view and sends
 * clicks from seven views to its onClick. The one-argument constructor uses the activity's window
 * decor view as that root, and the two-argument one does the lookups, keeping each clickable view
 * in a field. unbind nulls the activity's view fields and detaches every listener it set. It can
 * run only once, because the first call nulls target.
 */
package com.quasaria.clinic.avtivity.income.activity;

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

public class AllRechargeActivity_ViewBinding implements Unbinder {
  private AllRechargeActivity target;

  /**
   * The seven clickable views, held only so unbind can remove their listeners; the last two have
   * no matching field in the activity.
   */
  private View leftBtnView;
  private View tvRightAlightRightButtonView;
  private View rightBtnView;
  private View rlAllRechargeRecommenderView;
  private View rlAllRechargeScreenView;
  private View tvNewRechargeOrderView;
  private View tvRechargeWithdrawalsView;

  @UiThread
  public AllRechargeActivity_ViewBinding(AllRechargeActivity target) {
    // getDecorView is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRechargeActivity_ViewBinding(final AllRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description when the id is missing, naming the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Debouncing drops rapid repeat clicks before they reach onClick, which picks the action from
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txTitle takes no clicks, so it is looked up and cast in one step and no view is kept for it.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton' and method 'onClick'");
    target.tvRightAlightRightButton = Utils.castView(view, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    tvRightAlightRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllRechargeRecommender = Utils.findRequiredViewAsType(source, R.id.tv_all_recharge_recommender, "field 'tvAllRechargeRecommender'", TextView.class);
    target.tvAllRechargeRecommenderIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_recharge_recommender_icon, "field 'tvAllRechargeRecommenderIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_recharge_recommender, "field 'rlAllRechargeRecommender' and method 'onClick'");
    target.rlAllRechargeRecommender = Utils.castView(view, R.id.rl_all_recharge_recommender, "field 'rlAllRechargeRecommender'", RelativeLayout.class);
    rlAllRechargeRecommenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllRechargeScreen = Utils.findRequiredViewAsType(source, R.id.tv_all_recharge_screen, "field 'tvAllRechargeScreen'", TextView.class);
    target.tvAllRechargeScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_recharge_screen_icon, "field 'tvAllRechargeScreenIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_recharge_screen, "field 'rlAllRechargeScreen' and method 'onClick'");
    target.rlAllRechargeScreen = Utils.castView(view, R.id.rl_all_recharge_screen, "field 'rlAllRechargeScreen'", RelativeLayout.class);
    rlAllRechargeScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yrcvAllRecharge = Utils.findRequiredViewAsType(source, R.id.yrcv_all_recharge, "field 'yrcvAllRecharge'", YRecycleview.class);
    // Only the click is bound here; the description names no field.
    view = Utils.findRequiredView(source, R.id.tv_new_recharge_order, "method 'onClick'");
    tvNewRechargeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_withdrawals, "method 'onClick'");
    tvRechargeWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRechargeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields read as null, so any code touching them after
    // unbind must expect that.
    target.leftBtn = null;
    target.txTitle = null;
    target.tvRightAlightRightButton = null;
    target.rightBtn = null;
    target.tvAllRechargeRecommender = null;
    target.tvAllRechargeRecommenderIcon = null;
    target.rlAllRechargeRecommender = null;
    target.tvAllRechargeScreen = null;
    target.tvAllRechargeScreenIcon = null;
    target.rlAllRechargeScreen = null;
    target.yrcvAllRecharge = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity through the captured target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvRightAlightRightButtonView.setOnClickListener(null);
    tvRightAlightRightButtonView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlAllRechargeRecommenderView.setOnClickListener(null);
    rlAllRechargeRecommenderView = null;
    rlAllRechargeScreenView.setOnClickListener(null);
    rlAllRechargeScreenView = null;
    tvNewRechargeOrderView.setOnClickListener(null);
    tvNewRechargeOrderView = null;
    tvRechargeWithdrawalsView.setOnClickListener(null);
    tvRechargeWithdrawalsView = null;
  }
}
