/*
 * Connects an OutWorkDetailActivity to its layout. The constructor looks up each view by resource
 * id under a source view and stores it in the matching field of the target activity, and unbind()
 * clears those fields again. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it is called. The instance holds the target between
 * the two calls, and a second unbind() finds no target and throws.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quasaria.clinic.R;

public class OutWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; it is set to null by unbind(), which is
   * how a repeated unbind is detected.
   */
  private OutWorkDetailActivity target;

  /**
   * Searches the whole window, so every id below must exist somewhere in the activity's current
   * view tree.
   */
  @UiThread
  public OutWorkDetailActivity_ViewBinding(OutWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found under source makes the lookup throw IllegalStateException carrying the given
   * field description, so a layout that lacks one of these views fails here rather than later
   * through a null field.
   */
  @UiThread
  public OutWorkDetailActivity_ViewBinding(OutWorkDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup also casts the found view to the given class, so changing a widget's type
    // in the layout means changing both the field type and this class argument.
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
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", Button.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn5'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    // transparentBg and lin are fetched without a type, so they only need to exist and are stored
    // as plain View.
    target.transparentBg = Utils.findRequiredView(source, R.id.transparent_bg, "field 'transparentBg'");
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRhgt = Utils.findRequiredViewAsType(source, R.id.tv_rhgt, "field 'tvRhgt'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvTimeData = Utils.findRequiredViewAsType(source, R.id.tv_Time_Data, "field 'tvTimeData'", TextView.class);
    target.slindTab = Utils.findRequiredViewAsType(source, R.id.slindTab, "field 'slindTab'", CommonTabLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has the
    // activity to work on.
    OutWorkDetailActivity target = this.target;
    // A second unbind() sees the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view tree; code that reads
    // these fields after unbind() gets null.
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
    target.mainContent = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.rlBottom = null;
    target.transparentBg = null;
    target.lin = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvRhgt = null;
    target.rlName = null;
    target.tvDoctor = null;
    target.tvData = null;
    target.tvDoctorName = null;
    target.tvTimeData = null;
    target.slindTab = null;
    target.rl_root = null;
  }
}
