/*
 * Connects GoldenApplyInfoFragment's annotated fields to the views of an inflated layout, and
 * removes those links again. The constructor looks up each id under the source view, checks the
 * view's type and stores it on the fragment. It also attaches a debouncing click listener to the
 * three views that handle clicks, and all three forward to the fragment's onViewClicked. unbind
 * can succeed only once: afterwards the fragment's view fields are null, the three listeners are
 * detached, and a second call throws.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenApplyInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null also serves as the
     * already-unbound marker.
     */
    private GoldenApplyInfoFragment target;

    /**
     * The three clickable views, kept so unbind can clear their listeners without looking them up
     * again.
     */
    private View view2131297486;
    private View view2131297485;
    private View view2131298261;

    @UiThread
    public GoldenApplyInfoFragment_ViewBinding(final GoldenApplyInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tvApplyDetailsCustomerRealname = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_customer_realname, "field 'tvApplyDetailsCustomerRealname'", TextView.class);
        target.tvApplyDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_patient_name, "field 'tvApplyDetailsPatientName'", TextView.class);
        target.tvApplyDetailsPatientRelationName = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_patient_relation_name, "field 'tvApplyDetailsPatientRelationName'", TextView.class);
        target.tvApplyDetailsHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_hospital_name, "field 'tvApplyDetailsHospitalName'", TextView.class);
        target.tvApplyDetailsProductName = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_product_name, "field 'tvApplyDetailsProductName'", TextView.class);
        target.tvApplyDetailsAmountApp = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_amount_app, "field 'tvApplyDetailsAmountApp'", TextView.class);
        target.tvApplyDetailsInstalmentsnum = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_instalmentsnum, "field 'tvApplyDetailsInstalmentsnum'", TextView.class);
        target.tvApplyDetailsCustomerRebateValue = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_customer_rebate_value, "field 'tvApplyDetailsCustomerRebateValue'", TextView.class);
        target.rlApplyDetailsCustomerRebateValue = Utils.findRequiredViewAsType(source, R.id.rl_apply_details_customer_rebate_value, "field 'rlApplyDetailsCustomerRebateValue'", RelativeLayout.class);
        target.rcvApplyDetailsRefundPlanList = Utils.findRequiredViewAsType(source, R.id.rcv_apply_details_refund_plan_list, "field 'rcvApplyDetailsRefundPlanList'", RecyclerView.class);
        // For clickable views, the lookup and the cast are separate steps so the raw view can also
        // be kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_apply_details_charge_order, "field 'rlApplyDetailsChargeOrder' and method 'onViewClicked'");
        target.rlApplyDetailsChargeOrder = Utils.castView(view, R.id.rl_apply_details_charge_order, "field 'rlApplyDetailsChargeOrder'", RelativeLayout.class);
        view2131297486 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a quick double tap does not launch the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_apply_details_case, "field 'rlApplyDetailsCase' and method 'onViewClicked'");
        target.rlApplyDetailsCase = Utils.castView(view, R.id.rl_apply_details_case, "field 'rlApplyDetailsCase'", RelativeLayout.class);
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlApplyDetailsImage is looked up as a TextView to match its field type; giving the
        // layout element another type would make this lookup throw.
        target.rlApplyDetailsImage = Utils.findRequiredViewAsType(source, R.id.rl_apply_details_image, "field 'rlApplyDetailsImage'", TextView.class);
        target.tvApplyDetailsAutograph = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_autograph, "field 'tvApplyDetailsAutograph'", TextView.class);
        target.ivApplyDetailsAutograph = Utils.findRequiredViewAsType(source, R.id.iv_apply_details_autograph, "field 'ivApplyDetailsAutograph'", ImageView.class);
        target.tvApplyDetailsChargeOrderRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_charge_order_right_icon, "field 'tvApplyDetailsChargeOrderRightIcon'", TextView.class);
        target.tvApplyDetailsCaseRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_case_right_icon, "field 'tvApplyDetailsCaseRightIcon'", TextView.class);
        target.tvApplyDetailsPatientRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_patient_right_icon, "field 'tvApplyDetailsPatientRightIcon'", TextView.class);
        target.tvApplyDetailsRefundPlanDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_refund_plan_date_title, "field 'tvApplyDetailsRefundPlanDateTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_details_patient_look_patient_details, "field 'tvApplyDetailsPatientLookPatientDetails' and method 'onViewClicked'");
        target.tvApplyDetailsPatientLookPatientDetails = Utils.castView(view, R.id.tv_apply_details_patient_look_patient_details, "field 'tvApplyDetailsPatientLookPatientDetails'", TextView.class);
        view2131298261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvApplyDetailsMedicalCertificate = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_medical_certificate, "field 'tvApplyDetailsMedicalCertificate'", TextView.class);
        target.tvApplyDetailsPatientRelationNameMobile = Utils.findRequiredViewAsType(source, R.id.tv_apply_details_patient_relation_name_mobile, "field 'tvApplyDetailsPatientRelationNameMobile'", TextView.class);
        target.rlApplyDetailsPatientRelationName = Utils.findRequiredViewAsType(source, R.id.rl_apply_details_patient_relation_name, "field 'rlApplyDetailsPatientRelationName'", RelativeLayout.class);
        target.rcvApplyDetailsImageList = Utils.findRequiredViewAsType(source, R.id.rcv_apply_details_image_list, "field 'rcvApplyDetailsImageList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the fragment's fields before detaching the listeners, so no view stays reachable
        // through the fragment. @CallSuper requires any override to call this method.
        GoldenApplyInfoFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApplyDetailsCustomerRealname = null;
        target.tvApplyDetailsPatientName = null;
        target.tvApplyDetailsPatientRelationName = null;
        target.tvApplyDetailsHospitalName = null;
        target.tvApplyDetailsProductName = null;
        target.tvApplyDetailsAmountApp = null;
        target.tvApplyDetailsInstalmentsnum = null;
        target.tvApplyDetailsCustomerRebateValue = null;
        target.rlApplyDetailsCustomerRebateValue = null;
        target.rcvApplyDetailsRefundPlanList = null;
        target.rlApplyDetailsChargeOrder = null;
        target.rlApplyDetailsCase = null;
        target.rlApplyDetailsImage = null;
        target.tvApplyDetailsAutograph = null;
        target.ivApplyDetailsAutograph = null;
        target.tvApplyDetailsChargeOrderRightIcon = null;
        target.tvApplyDetailsCaseRightIcon = null;
        target.tvApplyDetailsPatientRightIcon = null;
        target.tvApplyDetailsRefundPlanDateTitle = null;
        target.tvApplyDetailsPatientLookPatientDetails = null;
        target.tvApplyDetailsMedicalCertificate = null;
        target.tvApplyDetailsPatientRelationNameMobile = null;
        target.rlApplyDetailsPatientRelationName = null;
        target.rcvApplyDetailsImageList = null;

        // Detaching each listener drops its reference to target, so the views no longer keep the
        // fragment reachable.
        view2131297486.setOnClickListener(null);
        view2131297486 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
        view2131298261.setOnClickListener(null);
        view2131298261 = null;
    }
}
