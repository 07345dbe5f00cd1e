/*
 * Binds the views of a Monthcalendarfragment's layout into that fragment's fields, and later
 * clears them. The constructor looks up each id under the given root view and stores the view,
 * cast to the field's declared type. A missing id or a view of the wrong type throws at bind time,
 * before the fragment can use any field. unbind() releases every field, and it may run only once
 * per binding, because the target reference doubles as the "still bound" flag.
 */
package com.quasaria.clinic.avtivity.block.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekTopBarView;
import com.quasaria.clinic.avtivity.block.view.MonthCalendarView;

public class Monthcalendarfragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() runs, and then becomes null; unbind() checks it to detect a
   * second call.
   */
  private Monthcalendarfragment target;

  @UiThread
  public Monthcalendarfragment_ViewBinding(Monthcalendarfragment target, View source) {
    this.target = target;

    // The quoted string is only the description used in the exception if the id is absent or the
    // view has another type.
    target.tvNoClock = Utils.findRequiredViewAsType(source, R.id.tv_no_clock, "field 'tvNoClock'", TextView.class);
    target.rlNoClock = Utils.findRequiredViewAsType(source, R.id.rl_no_clock, "field 'rlNoClock'", RelativeLayout.class);
    target.idTvNotesType = Utils.findRequiredViewAsType(source, R.id.id_tv_notes_type, "field 'idTvNotesType'", TextView.class);
    target.idLlHead = Utils.findRequiredViewAsType(source, R.id.id_ll_head, "field 'idLlHead'", LinearLayout.class);
    target.idTvTodayTimeLong = Utils.findRequiredViewAsType(source, R.id.id_tv_today_time_long, "field 'idTvTodayTimeLong'", TextView.class);
    target.llTodayTimeLong = Utils.findRequiredViewAsType(source, R.id.ll_today_time_long, "field 'llTodayTimeLong'", LinearLayout.class);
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
    target.llTimeInfor = Utils.findRequiredViewAsType(source, R.id.ll_time_infor, "field 'llTimeInfor'", LinearLayout.class);
    // Cast to the custom WeekTopBarView, so the layout must declare that exact class (or a
    // subclass) at this id.
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", WeekTopBarView.class);
    target.idTvBenyue = Utils.findRequiredViewAsType(source, R.id.id_tv_benyue, "field 'idTvBenyue'", TextView.class);
    target.txToLeft = Utils.findRequiredViewAsType(source, R.id.txToLeft, "field 'txToLeft'", TextView.class);
    target.txRangeTime = Utils.findRequiredViewAsType(source, R.id.txRangeTime, "field 'txRangeTime'", TextView.class);
    target.txToRight = Utils.findRequiredViewAsType(source, R.id.txToRight, "field 'txToRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    // Same rule for the custom MonthCalendarView: a different view class at this id fails here
    // rather than when the fragment first uses it.
    target.monthcalendarview = Utils.findRequiredViewAsType(source, R.id.monthcalendarview, "field 'monthcalendarview'", MonthCalendarView.class);
    // Uses the untyped lookup, so the field receives a plain View; the field name line differs
    // from the layout id center_line.
    target.line = Utils.findRequiredView(source, R.id.center_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Monthcalendarfragment target = this.target;
    // A second unbind(), or one after the target was already released, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above even if nulling the fields
    // were interrupted.
    this.target = null;

    // Each field is nulled so the fragment stops referencing views it no longer shows; the
    // fragment must not touch these fields after unbind().
    target.tvNoClock = null;
    target.rlNoClock = null;
    target.idTvNotesType = null;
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
    target.llTimeInfor = null;
    target.week = null;
    target.idTvBenyue = null;
    target.txToLeft = null;
    target.txRangeTime = null;
    target.txToRight = null;
    target.rlHead = null;
    target.monthcalendarview = null;
    target.line = null;
  }
}
