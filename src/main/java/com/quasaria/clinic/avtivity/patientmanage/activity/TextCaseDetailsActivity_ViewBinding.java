/*
 * Binds the eleven view fields of TextCaseDetailsActivity by resource id through the ButterKnife
 * Utils helpers, and routes clicks on the left, right and edit buttons to its onViewClicked. Each
 * of those clicks goes through a DebouncingOnClickListener. The one-argument constructor binds
 * against the window's decor view, and the two-argument form accepts any source view. unbind nulls
 * every field, detaches the three click listeners and may succeed only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 *
 * Description: 病历详情
 */

public class TextCaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that as the "already
     * cleared" marker.
     */
    private TextCaseDetailsActivity target;

    @UiThread
    public TextCaseDetailsActivity_ViewBinding(TextCaseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextCaseDetailsActivity_ViewBinding(TextCaseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        // Kept so unbind can remove this button's click listener later.
        view2131296880 = view;
        // The debouncing listener ignores taps that arrive in quick succession, so one fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup with a type check against TextView.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTextCaseDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_patient_name, "field 'tvTextCaseDetailsPatientName'", TextView.class);
        target.tvTextCaseDetailsVisitStatus = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_visit_status, "field 'tvTextCaseDetailsVisitStatus'", TextView.class);
        target.tvTextCaseDetailsDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_doctor_name, "field 'tvTextCaseDetailsDoctorName'", TextView.class);
        target.tvTextCaseDetailsNurseName = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_nurse_name, "field 'tvTextCaseDetailsNurseName'", TextView.class);
        target.tvTextCaseDetailsTags = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_tags, "field 'tvTextCaseDetailsTags'", TextView.class);
        target.rcvTextCaseDetailsProjectList = Utils.findRequiredViewAsType(source, R.id.rcv_text_case_details_project_list, "field 'rcvTextCaseDetailsProjectList'", RecyclerView.class);
        target.tvTextCaseDetailsVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_text_case_details_visit_time, "field 'tvTextCaseDetailsVisitTime'", TextView.class);
        // The edit button is bound even though initView may later hide it; hidden views keep their
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_text_case_details_edit_case, "field 'tvTextCaseDetailsEditCase' and method 'onViewClicked'");
        target.tvTextCaseDetailsEditCase = Utils.castView(view, R.id.tv_text_case_details_edit_case, "field 'tvTextCaseDetailsEditCase'", TextView.class);
        view2131299808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextCaseDetailsActivity target = this.target;
        // A second unbind call fails here instead of reaching the null-outs below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields so the binding no longer holds the activity.
        this.target = null;

        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvTextCaseDetailsPatientName = null;
        target.tvTextCaseDetailsVisitStatus = null;
        target.tvTextCaseDetailsDoctorName = null;
        target.tvTextCaseDetailsNurseName = null;
        target.tvTextCaseDetailsTags = null;
        target.rcvTextCaseDetailsProjectList = null;
        target.tvTextCaseDetailsVisitTime = null;
        target.tvTextCaseDetailsEditCase = null;

        // Detaching the listeners stops the views from holding the anonymous listeners that
        // capture the activity.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131299808.setOnClickListener(null);
        view2131299808 = null;
    }

    /**
     * The three clickable views, held only so unbind can clear their listeners; null after unbind.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131299808;
}
