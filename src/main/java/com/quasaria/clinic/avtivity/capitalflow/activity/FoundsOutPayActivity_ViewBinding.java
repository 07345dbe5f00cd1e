/*
 * Finds the pay activity's toolbar views and its YRecycleview in a view tree and stores them in
 * the activity's fields, and unbind later sets those fields back to null. The one-argument
 * constructor searches the activity's whole window, while the two-argument one searches any given
 * view. Bindings must be built before the activity uses its fields, and unbind may run only once
 * per binding.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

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

public class FoundsOutPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FoundsOutPayActivity target;

  @UiThread
  public FoundsOutPayActivity_ViewBinding(FoundsOutPayActivity target) {
    // The decor view is the root of the activity's window, so the window must already hold its
    // content layout, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundsOutPayActivity_ViewBinding(FoundsOutPayActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that quotes the given field description
    // when the id is not in the tree or the view has a different class, so a layout mismatch fails
    // at bind time.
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
    // lin is fetched as a plain View with no type check, so any view class under that id is
    // accepted.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.yrcvFoundOutPay = Utils.findRequiredViewAsType(source, R.id.yrcv_found_out_pay, "field 'yrcvFoundOutPay'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutPayActivity target = this.target;
    // Reading and clearing this.target before touching the fields makes any later unbind call
    // throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so none of them are
    // reached through the activity after unbind.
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
    target.yrcvFoundOutPay = null;
  }
}
