/*
 * Links AdvanceMoneyActivity's annotated view fields to the views in its layout, and later
 * releases them. The constructor looks up every id under a root view, fails fast if any id is
 * missing or has the wrong type, and stores the activity as target. unbind then sets each field
 * and the target to null, so the activity no longer holds the views. The two calls pair up:
 * construct once after the content view exists, then unbind exactly once, because a second unbind
 * throws.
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

public class AdvanceMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it for null to detect a repeated call.
   */
  private AdvanceMoneyActivity target;

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(AdvanceMoneyActivity target) {
    // Without an explicit root, the whole window's decor view is searched, which includes the
    // content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(AdvanceMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not the given class. A layout change that drops or retypes any of
    // these ids therefore breaks binding as soon as the screen opens.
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
    target.tvTitleData = Utils.findRequiredViewAsType(source, R.id.tv_title_data, "field 'tvTitleData'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tvXf'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.rlDay = Utils.findRequiredViewAsType(source, R.id.rl_day, "field 'rlDay'", RelativeLayout.class);
    // belowLines is declared as a plain View, so this lookup needs no type check or cast.
    target.belowLines = Utils.findRequiredView(source, R.id.below_lines, "field 'belowLines'");
    target.tvMoth = Utils.findRequiredViewAsType(source, R.id.tv_moth, "field 'tvMoth'", TextView.class);
    target.tvCz2 = Utils.findRequiredViewAsType(source, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    target.tvXf2 = Utils.findRequiredViewAsType(source, R.id.tv_xf2, "field 'tvXf2'", TextView.class);
    target.tvIn2 = Utils.findRequiredViewAsType(source, R.id.tv_in2, "field 'tvIn2'", TextView.class);
    target.rlMoth = Utils.findRequiredViewAsType(source, R.id.rl_moth, "field 'rlMoth'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCz3 = Utils.findRequiredViewAsType(source, R.id.tv_cz3, "field 'tvCz3'", TextView.class);
    target.tvXf3 = Utils.findRequiredViewAsType(source, R.id.tv_xf3, "field 'tvXf3'", TextView.class);
    target.tvIn3 = Utils.findRequiredViewAsType(source, R.id.tv_in3, "field 'tvIn3'", TextView.class);
    target.rlYear = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up before the fields are released.
    this.target = null;

    // Setting every field to null drops the activity's references to its views. Activity code that
    // uses these fields after unbind will hit a NullPointerException.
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
    target.tvTitleData = null;
    target.llData = null;
    target.tvDay = null;
    target.tvCz = null;
    target.tvXf = null;
    target.tvIn = null;
    target.rlDay = null;
    target.belowLines = null;
    target.tvMoth = null;
    target.tvCz2 = null;
    target.tvXf2 = null;
    target.tvIn2 = null;
    target.rlMoth = null;
    target.tvYear = null;
    target.tvCz3 = null;
    target.tvXf3 = null;
    target.tvIn3 = null;
    target.rlYear = null;
  }
}
