/*
 * Connects the views of FoundsOutNewActivity's layout to its @BindView fields and later clears
 * them. The constructor looks each id up under a root view and assigns the result to the matching
 * field of the activity. unbind then sets every one of those fields back to null. One instance
 * binds once and can be unbound once, and the target field is the link between the two calls.
 */
package com.quasaria.clinic.avtivity.capitalflow.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.togglebutton.ToggleButton;

public class FoundsOutNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private FoundsOutNewActivity target;

  @UiThread
  public FoundsOutNewActivity_ViewBinding(FoundsOutNewActivity target) {
    // Without an explicit root the whole window's decor view is searched, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundsOutNewActivity_ViewBinding(FoundsOutNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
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
    // lin is a plain View field, so no type check or cast is needed and findRequiredView is
    // enough.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", EditText.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.txBalance = Utils.findRequiredViewAsType(source, R.id.tx_balance, "field 'txBalance'", EditText.class);
    target.payTypeName = Utils.findRequiredViewAsType(source, R.id.pay_type_name, "field 'payTypeName'", TextView.class);
    target.payTypeTag = Utils.findRequiredViewAsType(source, R.id.pay_type_tag, "field 'payTypeTag'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.layoutChoseType = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layoutChoseType'", RelativeLayout.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundsOutNewActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even while they are
    // being reset.
    this.target = null;

    // Dropping every view reference lets the views be released together with the activity; the
    // fields must not be used after this.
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
    target.tag1 = null;
    target.txName = null;
    target.tag2 = null;
    target.tag3 = null;
    target.txBalance = null;
    target.payTypeName = null;
    target.payTypeTag = null;
    target.arrow = null;
    target.layoutChoseType = null;
    target.toggleButton = null;
  }
}
