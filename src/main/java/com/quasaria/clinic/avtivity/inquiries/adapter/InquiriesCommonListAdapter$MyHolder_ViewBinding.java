/*
 * Binds each view in one inquiry list row to the matching field of an
 * InquiriesCommonListAdapter.MyHolder, and can later release those views. The constructor looks up
 * every view by id inside source and assigns it to target. unbind nulls the same fields and may
 * run only once per binding; a second call throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.inquiries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class InquiriesCommonListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it stays set until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  private InquiriesCommonListAdapter.MyHolder target;

  @UiThread
  public InquiriesCommonListAdapter$MyHolder_ViewBinding(InquiriesCommonListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class; the quoted field name is used in that error text.
    target.tvInquiriesCommonListDate = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_date, "field 'tvInquiriesCommonListDate'", TextView.class);
    // The divider line is bound as a plain View, so no type check is made on it.
    target.tvInquiriesCommonListLine = Utils.findRequiredView(source, R.id.tv_inquiries_common_list_line, "field 'tvInquiriesCommonListLine'");
    target.tvInquiriesCommonListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_patient_name, "field 'tvInquiriesCommonListPatientName'", TextView.class);
    target.tvInquiriesCommonListImportant = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_important, "field 'tvInquiriesCommonListImportant'", TextView.class);
    target.tvInquiriesCommonListArrears = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_arrears, "field 'tvInquiriesCommonListArrears'", TextView.class);
    target.tvInquiriesCommonListDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_doctor_name, "field 'tvInquiriesCommonListDoctorName'", TextView.class);
    target.tvInquiriesCommonListTime = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_time, "field 'tvInquiriesCommonListTime'", TextView.class);
    target.tvInquiriesCommonListAim = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_aim, "field 'tvInquiriesCommonListAim'", TextView.class);
    target.rlInquiriesCommonList = Utils.findRequiredViewAsType(source, R.id.rl_inquiries_common_list, "field 'rlInquiriesCommonList'", RelativeLayout.class);
    target.tvInquiriesCommonListPatlogtype = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_patlogtype, "field 'tvInquiriesCommonListPatlogtype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, so any
    // later unbind hits the null check and throws.
    InquiriesCommonListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder with no references to the row's views.
    target.tvInquiriesCommonListDate = null;
    target.tvInquiriesCommonListLine = null;
    target.tvInquiriesCommonListPatientName = null;
    target.tvInquiriesCommonListImportant = null;
    target.tvInquiriesCommonListArrears = null;
    target.tvInquiriesCommonListDoctorName = null;
    target.tvInquiriesCommonListTime = null;
    target.tvInquiriesCommonListAim = null;
    target.rlInquiriesCommonList = null;
    target.tvInquiriesCommonListPatlogtype = null;
  }
}
