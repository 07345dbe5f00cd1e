/*
 * Connects each field of a transaction-record row holder to a view inside the row, and later lets
 * go of them. The constructor looks up every view by resource id in the given source view and
 * stores it on the holder, casting all but the separator line to TextView or RelativeLayout.
 * unbind then sets the same fields to null so the holder no longer refers to the row's views.
 * Construction comes first, and unbind may run only once.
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

public class TransactionRecordListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private TransactionRecordListAdapter.MyHolder target;

  @UiThread
  public TransactionRecordListAdapter$MyHolder_ViewBinding(TransactionRecordListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes ButterKnife throw
    // here rather than leave the field null.
    target.tvInquiriesCommonListDate = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_date, "field 'tvInquiriesCommonListDate'", TextView.class);
    // The separator is kept as a plain View, so no type cast is done for it.
    target.tvInquiriesCommonListLine = Utils.findRequiredView(source, R.id.tv_inquiries_common_list_line, "field 'tvInquiriesCommonListLine'");
    target.tvInquiriesCommonListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_patient_name, "field 'tvInquiriesCommonListPatientName'", TextView.class);
    target.tvInquiriesCommonListImportant = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_important, "field 'tvInquiriesCommonListImportant'", TextView.class);
    target.tvInquiriesCommonListArrears = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_arrears, "field 'tvInquiriesCommonListArrears'", TextView.class);
    target.tvInquiriesCommonListDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_doctor_name, "field 'tvInquiriesCommonListDoctorName'", TextView.class);
    target.tvInquiriesCommonListMoney = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_common_list_money, "field 'tvInquiriesCommonListMoney'", TextView.class);
    target.rlInquiriesCommonList = Utils.findRequiredViewAsType(source, R.id.rl_inquiries_common_list, "field 'rlInquiriesCommonList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above instead of clearing an already emptied holder.
    this.target = null;

    target.tvInquiriesCommonListDate = null;
    target.tvInquiriesCommonListLine = null;
    target.tvInquiriesCommonListPatientName = null;
    target.tvInquiriesCommonListImportant = null;
    target.tvInquiriesCommonListArrears = null;
    target.tvInquiriesCommonListDoctorName = null;
    target.tvInquiriesCommonListMoney = null;
    target.rlInquiriesCommonList = null;
  }
}
