/*
 * Binds the views of a punch-clock detail screen to fields of a PunchClockDetailInfoActivity and
 * later releases them, as a ButterKnife Unbinder. One constructor takes the activity and searches
 * from its window's decor view. The other takes any root view, looks up each required view by
 * resource id and casts it to the field's type. The binding keeps a reference to the activity, so
 * unbind can run only once per binding, and afterwards every bound view field on the activity is
 * null again.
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

import com.quasaria.clinic.R;

public class PunchClockDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks a binding that was already
   * released, which is how a second unbind call is detected.
   */
  private PunchClockDetailInfoActivity target;

  @UiThread
  public PunchClockDetailInfoActivity_ViewBinding(PunchClockDetailInfoActivity target) {
    // Searching from the decor view lets every view in the window be found, toolbar included. Call
    // this only after the activity's content view has been set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchClockDetailInfoActivity_ViewBinding(PunchClockDetailInfoActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that message. The fields are assigned
    // directly from this class, so they must not be private on the activity.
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
    target.idTvDate = Utils.findRequiredViewAsType(source, R.id.id_tv_date, "field 'idTvDate'", TextView.class);
    target.idLlHead = Utils.findRequiredViewAsType(source, R.id.id_ll_head, "field 'idLlHead'", LinearLayout.class);
    target.idTvTodayTimeLong = Utils.findRequiredViewAsType(source, R.id.id_tv_today_time_long, "field 'idTvTodayTimeLong'", TextView.class);
    target.llTodayTimeLong = Utils.findRequiredViewAsType(source, R.id.ll_today_time_long, "field 'llTodayTimeLong'", LinearLayout.class);
    // The views from idTvShangban to idTvTypeAm mirror, name for name, the views from idTvXiaban
    // to idTvTypePm, with am set against pm. Keep both runs and the unbind list in step when
    // changing either.
    target.idTvShangban = Utils.findRequiredViewAsType(source, R.id.id_tv_shangban, "field 'idTvShangban'", TextView.class);
    target.llGoCompany2 = Utils.findRequiredViewAsType(source, R.id.ll_go_company2, "field 'llGoCompany2'", LinearLayout.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvAmTimeDescr = Utils.findRequiredViewAsType(source, R.id.id_tv_am_time_descr, "field 'idTvAmTimeDescr'", TextView.class);
    target.llTvAm = Utils.findRequiredViewAsType(source, R.id.ll_tv_am, "field 'llTvAm'", LinearLayout.class);
    target.idTvAmLocationIcon = Utils.findRequiredViewAsType(source, R.id.id_tv_am_location_icon, "field 'idTvAmLocationIcon'", TextView.class);
    target.idTvLocationAm = Utils.findRequiredViewAsType(source, R.id.id_tv_location_am, "field 'idTvLocationAm'", TextView.class);
    target.llLocationAm = Utils.findRequiredViewAsType(source, R.id.ll_location_am, "field 'llLocationAm'", LinearLayout.class);
    target.idTvTypeAm = Utils.findRequiredViewAsType(source, R.id.id_tv_type_am, "field 'idTvTypeAm'", TextView.class);
    target.idTvXiaban = Utils.findRequiredViewAsType(source, R.id.id_tv_xiaban, "field 'idTvXiaban'", TextView.class);
    target.llGoCompany = Utils.findRequiredViewAsType(source, R.id.ll_go_company, "field 'llGoCompany'", LinearLayout.class);
    target.idTvPmTime = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_time, "field 'idTvPmTime'", TextView.class);
    target.idTvPmTimeDescr = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_time_descr, "field 'idTvPmTimeDescr'", TextView.class);
    target.llTvPm = Utils.findRequiredViewAsType(source, R.id.ll_tv_pm, "field 'llTvPm'", LinearLayout.class);
    target.idTvPmLocationIcon = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_location_icon, "field 'idTvPmLocationIcon'", TextView.class);
    target.idTvLocationPm = Utils.findRequiredViewAsType(source, R.id.id_tv_location_pm, "field 'idTvLocationPm'", TextView.class);
    target.llLocationPm = Utils.findRequiredViewAsType(source, R.id.ll_location_pm, "field 'llLocationPm'", LinearLayout.class);
    target.idTvTypePm = Utils.findRequiredViewAsType(source, R.id.id_tv_type_pm, "field 'idTvTypePm'", TextView.class);
    target.idTvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current_date, "field 'idTvCurrentDate'", TextView.class);
    // This is the last lookup, so every field used by the activity must be bound above this point.
    target.idTvNotesType = Utils.findRequiredViewAsType(source, R.id.id_tv_notes_type, "field 'idTvNotesType'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this method, or the fields are
   * never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PunchClockDetailInfoActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity. The local copy is used to clear the fields below.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that reads them
    // after unbind sees null. Every field set in the constructor is cleared here, in the same
    // order.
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
    target.idTvDate = null;
    target.idLlHead = null;
    target.idTvTodayTimeLong = null;
    target.llTodayTimeLong = null;
    target.idTvShangban = null;
    target.llGoCompany2 = null;
    target.idTvTime = null;
    target.idTvAmTimeDescr = null;
    target.llTvAm = null;
    target.idTvAmLocationIcon = null;
    target.idTvLocationAm = null;
    target.llLocationAm = null;
    target.idTvTypeAm = null;
    target.idTvXiaban = null;
    target.llGoCompany = null;
    target.idTvPmTime = null;
    target.idTvPmTimeDescr = null;
    target.llTvPm = null;
    target.idTvPmLocationIcon = null;
    target.idTvLocationPm = null;
    target.llLocationPm = null;
    target.idTvTypePm = null;
    target.idTvCurrentDate = null;
    target.idTvNotesType = null;
  }
}
