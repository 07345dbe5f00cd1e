/*
 * Attaches the views of a FoundsOutAccountActiviy to its fields by layout id and detaches them on
 * unbind. The constructor searches a root view, by default the window's decor view, checks each
 * view's class and stores it in the activity's field. unbind nulls the same fields and its own
 * activity reference, and a second unbind throws.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class FoundsOutAccountActiviy_ViewBinding implements Unbinder {
  private FoundsOutAccountActiviy target;

  /**
   * Delegates with the decor view as the root, which needs the content view already set for the
   * lookups to succeed.
   */
  @UiThread
  public FoundsOutAccountActiviy_ViewBinding(FoundsOutAccountActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundsOutAccountActiviy_ViewBinding(FoundsOutAccountActiviy target, View source) {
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
    // lin is looked up with findRequiredView and no class check, because the field is typed as
    // plain View. It still throws if the id is missing.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    // The view with this id must be a RecyclerView, or the class check throws with an error naming
    // this field.
    target.tvRlv = Utils.findRequiredViewAsType(source, R.id.tv_rlv, "field 'tvRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutAccountActiviy target = this.target;
    // A null target means the bindings were already cleared. The reference is dropped first so
    // this binding no longer keeps the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later code that touches them, such
    // as a callback, would throw.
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
    target.tvRlv = null;
  }
}
