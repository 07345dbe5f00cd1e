/*
 * Binds the views of OutGetResActivity's layout, including the two input fields and the date and
 * contact rows, to the activity's fields, and clears them again. The constructor looks up each
 * listed view once by id inside a source view and assigns it to the field of the same name; the
 * activity relies on these fields being set before its setup methods use them. unbind nulls the
 * same fields and can succeed only once per binding.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutGetResActivity_ViewBinding implements Unbinder {
  private OutGetResActivity target;

  @UiThread
  public OutGetResActivity_ViewBinding(OutGetResActivity target) {
    // The window's decor view is the source, so ids are looked up anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutGetResActivity_ViewBinding(OutGetResActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another class, so a layout that drops or retypes one of these views fails at bind time.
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
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvRhgt = Utils.findRequiredViewAsType(source, R.id.tv_rhgt, "field 'tvRhgt'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The order number and day count are bound as EditText, which is why OutGetResActivity can
    // call its EditText overload of isEmptyParmaeters on them.
    target.etTvNum = Utils.findRequiredViewAsType(source, R.id.et_tv_num, "field 'etTvNum'", EditText.class);
    target.rlSelectDate = Utils.findRequiredViewAsType(source, R.id.rlSelectDate, "field 'rlSelectDate'", RelativeLayout.class);
    target.tvDacoto = Utils.findRequiredViewAsType(source, R.id.tv_dacoto, "field 'tvDacoto'", TextView.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight_3, "field 'tvRight3'", TextView.class);
    // txDarctor is bound as a TextView; it shows the chosen contact's name that ContactID
    // validation reads.
    target.txDarctor = Utils.findRequiredViewAsType(source, R.id.txDarctor, "field 'txDarctor'", TextView.class);
    target.rlDarctor = Utils.findRequiredViewAsType(source, R.id.rl_darctor, "field 'rlDarctor'", RelativeLayout.class);
    target.tvDady = Utils.findRequiredViewAsType(source, R.id.tv_dady, "field 'tvDady'", TextView.class);
    target.etTvMoney = Utils.findRequiredViewAsType(source, R.id.et_tv_money, "field 'etTvMoney'", EditText.class);
    target.rlDady = Utils.findRequiredViewAsType(source, R.id.rl_dady, "field 'rlDady'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutGetResActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to its views after unbinding.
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
    target.tvData = null;
    target.tvRhgt = null;
    target.tvNum = null;
    target.etTvNum = null;
    target.rlSelectDate = null;
    target.tvDacoto = null;
    target.tvRight3 = null;
    target.txDarctor = null;
    target.rlDarctor = null;
    target.tvDady = null;
    target.etTvMoney = null;
    target.rlDady = null;
    target.tv = null;
    target.rlData = null;
  }
}
