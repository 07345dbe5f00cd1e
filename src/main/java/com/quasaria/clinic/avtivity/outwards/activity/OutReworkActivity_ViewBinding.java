/*
 * Connects OutReworkActivity's annotated fields to the views of its layout. The constructor looks
 * up each view by ID inside a source view and stores it in the matching field. unbind clears the
 * same fields so the activity no longer holds them, and a binding can be unbound only once.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutReworkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private OutReworkActivity target;

  @UiThread
  public OutReworkActivity_ViewBinding(OutReworkActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so the layout
    // must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutReworkActivity_ViewBinding(OutReworkActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is not found in the source or the view is not of the
    // given class, naming the field in the message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    // Fields declared as plain View are fetched without a type check.
    target.rlLeftFinish = Utils.findRequiredView(source, R.id.rl_left_finish, "field 'rlLeftFinish'");
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredView(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvRhgt = Utils.findRequiredViewAsType(source, R.id.tv_rhgt, "field 'tvRhgt'", TextView.class);
    target.rlData = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData'");
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.etTvOrigin = Utils.findRequiredViewAsType(source, R.id.et_tv_origin, "field 'etTvOrigin'", EditText.class);
    target.rlSelectDate = Utils.findRequiredView(source, R.id.rlSelectDate, "field 'rlSelectDate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutReworkActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the check above trips on any later call.
    this.target = null;

    // Nulling every field releases the views held by the activity; any field added to the activity
    // needs a matching line here and in the constructor.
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
    target.tv = null;
    target.tvData = null;
    target.tvRhgt = null;
    target.rlData = null;
    target.tvOrigin = null;
    target.etTvOrigin = null;
    target.rlSelectDate = null;
  }
}
