/*
 * Connects VisitDetailsActivity's annotated fields to views in a layout tree and later disconnects
 * them. The two-argument constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the activity. The three clickable views (back button, delete button and
 * customer row) also get debouncing click listeners that forward to target.onViewClicked. Those
 * three views are kept in fields so unbind can remove their listeners. unbind nulls every bound
 * field on the activity and may run only once per binding.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private VisitDetailsActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners: the back button, the delete
     * button and the customer row, in the order of these three fields.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131297826;

    @UiThread
    public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitDetailsActivity_ViewBinding(final VisitDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is absent,
        // so the layout and the activity's annotations must agree.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
        // back or delete button reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and cast in a single call, with no view kept
        // for later.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSalesCluesDetailCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_name, "field 'tvSalesCluesDetailCustomerName'", TextView.class);
        target.tvSalesCluesDetailCustomerNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_name_right_icon, "field 'tvSalesCluesDetailCustomerNameRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_visit_details_customer_name, "field 'rlVisitDetailsCustomerName' and method 'onViewClicked'");
        target.rlVisitDetailsCustomerName = Utils.castView(view, R.id.rl_visit_details_customer_name, "field 'rlVisitDetailsCustomerName'", RelativeLayout.class);
        view2131297826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVisitDetailsDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_details_date, "field 'tvVisitDetailsDate'", TextView.class);
        target.tvVisitDetailsPatientSource = Utils.findRequiredViewAsType(source, R.id.tv_visit_details_patient_source, "field 'tvVisitDetailsPatientSource'", TextView.class);
        target.tvVisitDetailsTreatmentProject = Utils.findRequiredViewAsType(source, R.id.tv_visit_details_treatment_project, "field 'tvVisitDetailsTreatmentProject'", TextView.class);
        target.tvVisitDetailsVisitingRecords = Utils.findRequiredViewAsType(source, R.id.tv_visit_details_visiting_records, "field 'tvVisitDetailsVisitingRecords'", TextView.class);
        target.tvSalesCluesDetailCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_code, "field 'tvSalesCluesDetailCustomerCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitDetailsActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvSalesCluesDetailCustomerName = null;
        target.tvSalesCluesDetailCustomerNameRightIcon = null;
        target.rlVisitDetailsCustomerName = null;
        target.tvVisitDetailsDate = null;
        target.tvVisitDetailsPatientSource = null;
        target.tvVisitDetailsTreatmentProject = null;
        target.tvVisitDetailsVisitingRecords = null;
        target.tvSalesCluesDetailCustomerCode = null;

        // Removing the listeners drops the anonymous click handlers, which hold a reference back
        // to the activity through the captured target.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297826.setOnClickListener(null);
        view2131297826 = null;
    }
}
