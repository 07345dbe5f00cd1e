/*
 * Binds the views of AddGroupSelectContactPersonActivity's layout to that activity's fields, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and hands off to the two-argument constructor. That constructor fills every field
 * with a required lookup, so a missing id fails at bind time instead of leaving a null field.
 * unbind nulls the same seventeen fields and forgets the target, so it can be called once per
 * binding.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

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
import com.quasaria.clinic.avtivity.patientmanage.views.SideBar;

public class AddGroupSelectContactPersonActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity until unbind; a null value here marks the binding as already cleared.
   */
  private AddGroupSelectContactPersonActivity target;

  @UiThread
  public AddGroupSelectContactPersonActivity_ViewBinding(AddGroupSelectContactPersonActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupSelectContactPersonActivity_ViewBinding(AddGroupSelectContactPersonActivity target, View source) {
    // Stored before any lookup so the binding owns the target even if a later lookup fails.
    this.target = target;

    // Each lookup checks the id exists and casts it to the given class; the quoted text names the
    // field in the failure message.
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
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.activityAddGroupSelectContactPerson = Utils.findRequiredViewAsType(source, R.id.activity_add_group_select_contact_person, "field 'activityAddGroupSelectContactPerson'", LinearLayout.class);
    // SideBar comes from the patientmanage views package, not the contacts one, so the layout's
    // sideBar id must hold that class.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.noNum = Utils.findRequiredViewAsType(source, R.id.noNum, "field 'noNum'", LinearLayout.class);
    // viewLine is bound as a plain View, so only presence is checked and no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupSelectContactPersonActivity target = this.target;
    // Throws on a second call so a double unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the binding is marked unbound even while the fields
    // are being reset.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; the list must match
    // the constructor's assignments one for one.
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
    target.rvMain = null;
    target.activityAddGroupSelectContactPerson = null;
    target.sideBar = null;
    target.noNum = null;
    target.viewLine = null;
  }
}
