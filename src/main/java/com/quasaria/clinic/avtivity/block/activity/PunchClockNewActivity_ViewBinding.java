/*
 * Connects PunchClockNewActivity's view fields to the views in its layout through Butter Knife,
 * and disconnects them again. One of the constructors looks up each view by id in a root view,
 * casts it to the field's type and stores it straight into the activity's field. unbind() nulls
 * the same fields later, so the activity stops holding its views. Create the binding after the
 * activity's layout has been set, and call unbind() at most once.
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

/**
 * Writes straight into the activity's package-visible fields, so it must stay in the same package
 * as PunchClockNewActivity.
 */
public class PunchClockNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind(), which also marks the
   * binding as used up.
   */
  private PunchClockNewActivity target;

  /**
   * Searches the whole window by using the activity's decor view as the root, so any id anywhere
   * in the activity's layout can be found.
   */
  @UiThread
  public PunchClockNewActivity_ViewBinding(PunchClockNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup can throw: Butter Knife's findRequiredViewAsType fails with an exception that names
   * the field if the id is missing under source or the view is not of the requested class. If a
   * later lookup throws, the fields assigned before it stay set.
   */
  @UiThread
  public PunchClockNewActivity_ViewBinding(PunchClockNewActivity target, View source) {
    this.target = target;

    // This lookup and the next nine, plus txTitle further down, use the same ids that
    // PunchClockdirectionsActivity_ViewBinding binds, so both activities' layouts must contain
    // them.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
    target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
    target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
    target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
    // The lookups from here on are specific to this screen, and the order among them has no effect
    // because each one only fills its own field.
    target.idTvCurrentDate = Utils.findRequiredViewAsType(source, R.id.id_tv_current_date, "field 'idTvCurrentDate'", TextView.class);
    target.idTvDate = Utils.findRequiredViewAsType(source, R.id.id_tv_date, "field 'idTvDate'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.idTvShangban = Utils.findRequiredViewAsType(source, R.id.id_tv_shangban, "field 'idTvShangban'", TextView.class);
    target.llGoCompany2 = Utils.findRequiredViewAsType(source, R.id.ll_go_company2, "field 'llGoCompany2'", LinearLayout.class);
    target.idTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'idTvTime'", TextView.class);
    target.idTvAmTimeDescr = Utils.findRequiredViewAsType(source, R.id.id_tv_am_time_descr, "field 'idTvAmTimeDescr'", TextView.class);
    target.llTvAm = Utils.findRequiredViewAsType(source, R.id.ll_tv_am, "field 'llTvAm'", LinearLayout.class);
    target.idTvAmLocationIcon = Utils.findRequiredViewAsType(source, R.id.id_tv_am_location_icon, "field 'idTvAmLocationIcon'", TextView.class);
    target.idTvLocationAm = Utils.findRequiredViewAsType(source, R.id.id_tv_location_am, "field 'idTvLocationAm'", TextView.class);
    target.llLocationAm = Utils.findRequiredViewAsType(source, R.id.ll_location_am, "field 'llLocationAm'", LinearLayout.class);
    target.idTvTypeAm = Utils.findRequiredViewAsType(source, R.id.id_tv_type_am, "field 'idTvTypeAm'", TextView.class);
    target.llGoCompany = Utils.findRequiredViewAsType(source, R.id.ll_go_company, "field 'llGoCompany'", LinearLayout.class);
    target.idTvPmTime = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_time, "field 'idTvPmTime'", TextView.class);
    target.idTvPmTimeDescr = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_time_descr, "field 'idTvPmTimeDescr'", TextView.class);
    target.llTvPm = Utils.findRequiredViewAsType(source, R.id.ll_tv_pm, "field 'llTvPm'", LinearLayout.class);
    target.idTvPmLocationIcon = Utils.findRequiredViewAsType(source, R.id.id_tv_pm_location_icon, "field 'idTvPmLocationIcon'", TextView.class);
    target.idTvLocationPm = Utils.findRequiredViewAsType(source, R.id.id_tv_location_pm, "field 'idTvLocationPm'", TextView.class);
    target.llLocationPm = Utils.findRequiredViewAsType(source, R.id.ll_location_pm, "field 'llLocationPm'", LinearLayout.class);
    target.idTvTypePm = Utils.findRequiredViewAsType(source, R.id.id_tv_type_pm, "field 'idTvTypePm'", TextView.class);
    target.idTvXiaban = Utils.findRequiredViewAsType(source, R.id.id_tv_xiaban, "field 'idTvXiaban'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    // llDaka is requested as a RelativeLayout, so the view with id ll_daka must be a
    // RelativeLayout or a subclass of it; the field's name prefix plays no part in the cast.
    target.llDaka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'llDaka'", RelativeLayout.class);
    target.idTvLocationTypeIcon = Utils.findRequiredViewAsType(source, R.id.id_tv_location_type_icon, "field 'idTvLocationTypeIcon'", TextView.class);
    target.idTvState = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'idTvState'", TextView.class);
    target.idTvRefrashLocation = Utils.findRequiredViewAsType(source, R.id.id_tv_refrash_location, "field 'idTvRefrashLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockNewActivity target = this.target;
    // A second call finds target already null and throws, which makes a double unbind show up at
    // once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are, so the binding stops holding the
    // activity even though the clearing below runs through the local copy.
    this.target = null;

    // Each of the 37 fields set in the constructor is nulled here; a field added to the
    // constructor needs a matching line here.
    target.leftBtn = null;
    target.rlLeftFinish = null;
    target.leftBtn01 = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.tvRightAlightRightButton = null;
    target.rightBtn = null;
    target.rightBtnFufei = null;
    target.titleBaseBackgroud = null;
    target.idTvCurrentDate = null;
    target.idTvDate = null;
    target.txTitle = null;
    target.idTvShangban = null;
    target.llGoCompany2 = null;
    target.idTvTime = null;
    target.idTvAmTimeDescr = null;
    target.llTvAm = null;
    target.idTvAmLocationIcon = null;
    target.idTvLocationAm = null;
    target.llLocationAm = null;
    target.idTvTypeAm = null;
    target.llGoCompany = null;
    target.idTvPmTime = null;
    target.idTvPmTimeDescr = null;
    target.llTvPm = null;
    target.idTvPmLocationIcon = null;
    target.idTvLocationPm = null;
    target.llLocationPm = null;
    target.idTvTypePm = null;
    target.idTvXiaban = null;
    target.tvState = null;
    target.tvStateTime = null;
    target.llDaka = null;
    target.idTvLocationTypeIcon = null;
    target.idTvState = null;
    target.idTvRefrashLocation = null;
  }
}
