/*
 * Connects the view fields of a StagingDetailListAdapter.MyHolder to the views of an inflated row,
 * and later releases them. The constructor finds each view by its resource id in source and
 * assigns it to the matching holder field. unbind sets every field back to null and may run only
 * once per binding object.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class StagingDetailListAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private StagingDetailListAdapter.MyHolder target;

    @UiThread
    public StagingDetailListAdapter$MyHolder_ViewBinding(StagingDetailListAdapter.MyHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view is not of the given
        // class, and names the quoted field in the message. A row layout missing any of these ids
        // therefore fails when the holder is built.
        target.tvStatisticsStagingListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_date, "field 'tvStatisticsStagingListDate'", TextView.class);
        // The divider is bound as a plain View, so no class check is made for it.
        target.tvStatisticsStagingListLine = Utils.findRequiredView(source, R.id.tv_statistics_staging_list_line, "field 'tvStatisticsStagingListLine'");
        target.tvStatisticsStagingListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_patient_name, "field 'tvStatisticsStagingListPatientName'", TextView.class);
        target.tvStatisticsStagingListPaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_payment_code, "field 'tvStatisticsStagingListPaymentCode'", TextView.class);
        target.tvStatisticsStagingListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_right_icon, "field 'tvStatisticsStagingListRightIcon'", TextView.class);
        target.tvStatisticsStagingListPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_payment_money, "field 'tvStatisticsStagingListPaymentMoney'", TextView.class);
        target.tvStatisticsStagingListProduct = Utils.findRequiredViewAsType(source, R.id.tv_statistics_staging_list_product, "field 'tvStatisticsStagingListProduct'", TextView.class);
        target.rlStatisticsStagingList = Utils.findRequiredViewAsType(source, R.id.rl_statistics_staging_list, "field 'rlStatisticsStagingList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StagingDetailListAdapter.MyHolder target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so this binding no longer holds the holder.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.tvStatisticsStagingListDate = null;
        target.tvStatisticsStagingListLine = null;
        target.tvStatisticsStagingListPatientName = null;
        target.tvStatisticsStagingListPaymentCode = null;
        target.tvStatisticsStagingListRightIcon = null;
        target.tvStatisticsStagingListPaymentMoney = null;
        target.tvStatisticsStagingListProduct = null;
        target.rlStatisticsStagingList = null;
    }
}
