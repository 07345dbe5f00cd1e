/*
 * ButterKnife view binding for AdvanceMoneyInforActivity. The constructor looks up each toolbar,
 * header and list view by resource id inside a source view and writes it into the activity's
 * fields, and unbind later nulls those same fields. The short constructor uses the window's decor
 * view as the source, so it must run after the activity's content view is set. A binding can be
 * unbound only once, and the held target records whether it is still live.
 */
package com.quasaria.clinic.avtivity.advancemoneys.activiy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AdvanceMoneyInforActivity_ViewBinding implements Unbinder {
  private AdvanceMoneyInforActivity target;

  @UiThread
  public AdvanceMoneyInforActivity_ViewBinding(AdvanceMoneyInforActivity target) {
    // Uses the whole window hierarchy as the source, so every id bound below must exist somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyInforActivity_ViewBinding(AdvanceMoneyInforActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Each findRequired call throws an exception that names the quoted field if the id is absent,
    // or, for the typed variant, if the view is of another class. A layout change that drops one
    // of these ids therefore breaks binding.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
    // Bound without a type, so lin is held as a plain View and any kind of view with this id
    // satisfies it.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.yrcvAdvanceMoneyList = Utils.findRequiredViewAsType(source, R.id.yrcv_advance_money_list, "field 'yrcvAdvanceMoneyList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyInforActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity, and the check above
    // relies on this.
    this.target = null;

    target.leftBtn = null;
    target.rlLeftFinish = null;
    target.leftBtn01 = null;
    target.txTitle = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvRightAlightRightButton = null;
    target.rightBtn = null;
    target.rightBtnFufei = null;
    target.titleBaseBackgroud = null;
    target.lin = null;
    target.t = null;
    target.rlHead = null;
    target.yrcvAdvanceMoneyList = null;
  }
}
