/*
 * Finds the record-details activity's toolbar views, its title layout and its six detail text
 * views in a view tree and stores them in the activity's fields, and unbind sets all of them back
 * to null. The one-argument constructor searches the whole window of the activity, and the
 * two-argument one searches any given view. The activity's request callback writes into these text
 * views, so binding has to be complete before data arrives, and each binding can be unbound only
 * once.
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

public class FoundsOutTransferInforActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null so that a repeated call is
   * detected.
   */
  private FoundsOutTransferInforActivity target;

  @UiThread
  public FoundsOutTransferInforActivity_ViewBinding(FoundsOutTransferInforActivity target) {
    // The decor view is the window's root, so this works only after the activity's content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundsOutTransferInforActivity_ViewBinding(FoundsOutTransferInforActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field description when the id is
    // missing from the tree or the view is of another class, so a layout without any of these ids
    // fails here rather than inside the request callback.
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
    // titlelayout is required here, just like the toolbar views, so the details layout must
    // contain this LinearLayout id as well.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    // These six text views are the rows the activity's success callback fills, so all of them must
    // exist in the layout.
    target.tvRecordDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_code, "field 'tvRecordDetailsCode'", TextView.class);
    target.tvRecordDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_record_details_type, "field 'tvRecordDetailsType'", TextView.class);
    target.tvRecordDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_details_money, "field 'tvRecordDetailsMoney'", TextView.class);
    target.tvRecordDetailsPayMode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_pay_mode, "field 'tvRecordDetailsPayMode'", TextView.class);
    target.tvRecordDetailsOperationName = Utils.findRequiredViewAsType(source, R.id.tv_record_details_operation_name, "field 'tvRecordDetailsOperationName'", TextView.class);
    target.tvRecordDetailsOperationTime = Utils.findRequiredViewAsType(source, R.id.tv_record_details_operation_time, "field 'tvRecordDetailsOperationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutTransferInforActivity target = this.target;
    // A binding that was already unbound throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to its views once unbinding is
    // done.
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
    target.titlelayout = null;
    target.tvRecordDetailsCode = null;
    target.tvRecordDetailsType = null;
    target.tvRecordDetailsMoney = null;
    target.tvRecordDetailsPayMode = null;
    target.tvRecordDetailsOperationName = null;
    target.tvRecordDetailsOperationTime = null;
  }
}
