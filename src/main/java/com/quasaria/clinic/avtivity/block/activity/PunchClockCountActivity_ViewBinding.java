/*
 * Fills the screen's title bar, tab strip and pager fields from its layout and clears them again.
 * Each lookup runs by resource id inside the source view and checks the view's type. unbind sets
 * every field back to null and may only run once.
 */
package com.quasaria.clinic.avtivity.block.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.block.view.CheckWorkViewPager;

public class PunchClockCountActivity_ViewBinding implements Unbinder {
  private PunchClockCountActivity target;

  @UiThread
  public PunchClockCountActivity_ViewBinding(PunchClockCountActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchClockCountActivity_ViewBinding(PunchClockCountActivity target, View source) {
    this.target = target;

    // A required view that is missing or of another type makes the lookup throw, and the quoted
    // field name appears in that error message.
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
    target.slindTab = Utils.findRequiredViewAsType(source, R.id.slindTab, "field 'slindTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CheckWorkViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    // Dropping the view references lets the views be garbage collected once nothing else holds
    // them, even if this binding object is still kept.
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
    target.slindTab = null;
    target.mViewPager = null;
  }
}
