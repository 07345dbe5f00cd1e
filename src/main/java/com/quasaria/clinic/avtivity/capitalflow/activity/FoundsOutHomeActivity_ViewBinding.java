/*
 * Looks up every view field that FoundsOutHomeActivity declares by its layout id, assigns each one
 * to the activity, and sets them all back to null when unbind is called. The one-argument
 * constructor passes the window's decor view to the two-argument one, so the lookups search the
 * whole activity window. The activity reference in target is the only state the binding keeps
 * between binding and unbind.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class FoundsOutHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private FoundsOutHomeActivity target;

  @UiThread
  public FoundsOutHomeActivity_ViewBinding(FoundsOutHomeActivity target) {
    // The decor view must already contain the activity's layout when this runs, or the lookups
    // below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundsOutHomeActivity_ViewBinding(FoundsOutHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the requested class. A layout change that removes or changes the type of any
    // of these ids therefore fails here, not later in the activity.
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
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.txTotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'txTotal'", TextView.class);
    target.layoutTodayFlow = Utils.findRequiredViewAsType(source, R.id.layout_today_flow, "field 'layoutTodayFlow'", RelativeLayout.class);
    // payType is looked up as a RecyclerView, so the element with id pay_type must be a
    // RecyclerView or a subclass of it.
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.txAddNew = Utils.findRequiredViewAsType(source, R.id.txAddNew, "field 'txAddNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutHomeActivity target = this.target;
    // A second unbind throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referring to the activity even
    // though it still reaches the views through the local copy.
    this.target = null;

    // Setting every view field to null lets the views be collected while the activity object lives
    // on. Any later read of these fields in the activity gets null.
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
    target.tag1 = null;
    target.txTotal = null;
    target.layoutTodayFlow = null;
    target.payType = null;
    target.scrollView = null;
    target.txAddNew = null;
  }
}
