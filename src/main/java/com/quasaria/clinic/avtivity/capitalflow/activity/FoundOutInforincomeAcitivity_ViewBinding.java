/*
 * Connects each view field of a FoundOutInforincomeAcitivity to the widget with the matching
 * layout id, and clears those fields again later. The constructor looks up every id under a root
 * view, checks its class and writes the result straight into the activity's package-visible
 * fields, so the activity can use them after binding without calling findViewById itself. unbind()
 * reverses this by nulling the same fields and dropping its own reference to the activity. It
 * works only once, and a second call throws.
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

public class FoundOutInforincomeAcitivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set from construction until unbind(), and a null value
   * afterwards marks the binding as already cleared.
   */
  private FoundOutInforincomeAcitivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched across the
   * whole window content. The activity's content view must already be set, or the required lookups
   * fail.
   */
  @UiThread
  public FoundOutInforincomeAcitivity_ViewBinding(FoundOutInforincomeAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id in turn. findRequiredViewAsType throws if the id is absent or the
   * view is not of the given class, and the quoted field text is what that error names. A layout
   * missing any of these ids stops binding at that line and leaves the later fields unset.
   */
  @UiThread
  public FoundOutInforincomeAcitivity_ViewBinding(FoundOutInforincomeAcitivity target,
      View source) {
    this.target = target;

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
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    // The record-detail fields and the recharge-detail fields below are all bound from the same
    // root, so both groups must exist together in this one layout for binding to succeed.
    target.tvRecordDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_code, "field 'tvRecordDetailsCode'", TextView.class);
    target.tvRecordDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_record_details_type, "field 'tvRecordDetailsType'", TextView.class);
    target.tvRecordDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_details_money, "field 'tvRecordDetailsMoney'", TextView.class);
    target.tvRecordDetailsPayMode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_pay_mode, "field 'tvRecordDetailsPayMode'", TextView.class);
    target.tvRecordDetailsOperationName = Utils.findRequiredViewAsType(source, R.id.tv_record_details_operation_name, "field 'tvRecordDetailsOperationName'", TextView.class);
    target.tvRecordDetailsOperationTime = Utils.findRequiredViewAsType(source, R.id.tv_record_details_operation_time, "field 'tvRecordDetailsOperationTime'", TextView.class);
    target.tvRecordDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_record_details_note, "field 'tvRecordDetailsNote'", TextView.class);
    target.rlNot = Utils.findRequiredViewAsType(source, R.id.rl_not, "field 'rlNot'", RelativeLayout.class);
    target.tvRecordDetailsRechargeCode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_recharge_code, "field 'tvRecordDetailsRechargeCode'", TextView.class);
    target.tvRecordDetailsRechargePatientName = Utils.findRequiredViewAsType(source, R.id.tv_record_details_recharge_patient_name, "field 'tvRecordDetailsRechargePatientName'", TextView.class);
    target.tvRecordDetailsRechargePayMode = Utils.findRequiredViewAsType(source, R.id.tv_record_details_recharge_pay_mode, "field 'tvRecordDetailsRechargePayMode'", TextView.class);
    target.tvRecordDetailsRechargeRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_record_details_recharge_recommend_name, "field 'tvRecordDetailsRechargeRecommendName'", TextView.class);
    target.tvRecordDetailsRechargeOperationName = Utils.findRequiredViewAsType(source, R.id.tv_record_details_recharge_operation_name, "field 'tvRecordDetailsRechargeOperationName'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // The id named tv is bound like the others. A lookup returns the first match under source, so
    // this id must be unique in the layout to reach the intended view.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundOutInforincomeAcitivity target = this.target;
    // A null target means unbind already ran. Throwing here makes a second call fail visibly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity, even though the local copy is still used below.
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // referenced. Any use of these fields after this point throws NullPointerException.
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
    target.tvRecordDetailsNote = null;
    target.rlNot = null;
    target.tvRecordDetailsRechargeCode = null;
    target.tvRecordDetailsRechargePatientName = null;
    target.tvRecordDetailsRechargePayMode = null;
    target.tvRecordDetailsRechargeRecommendName = null;
    target.tvRecordDetailsRechargeOperationName = null;
    target.llHead = null;
    target.tv = null;
  }
}
