/*
 * Wires a NewCluesActivity's layout views into its fields and sends taps on eight clickable views
 * to its single onViewClicked handler. The constructor looks up each view by id inside a source
 * view, casts it to the field's type and stores it on the activity. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind reverses
 * this: it nulls the activity's fields, detaches every listener and drops the kept views. A second
 * call throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * 模块名称：销售/线索 新增界面 View注入类
 */
public class NewCluesActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private NewCluesActivity target;

    /**
     * The eight clickable views are kept here only so unbind can remove their listeners; each is
     * assigned in the constructor right after its field is cast.
     */
    private View view2131296880;
    private View view2131297406;
    private View view2131297445;
    private View view2131296912;
    private View view2131296913;
    private View view2131297452;
    private View view2131297454;
    private View view2131297453;

    /**
     * Binds against the window's decor view, so the activity's layout must already be inflated or
     * the required lookups fail.
     */
    @UiThread
    public NewCluesActivity_ViewBinding(NewCluesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For every clickable view the steps run in the same order: find the view, cast it into the
     * target field, keep it, then attach the listener.
     */
    @UiThread
    public NewCluesActivity_ViewBinding(final NewCluesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView checks the view against the expected class and fails with the field description
        // if it does not match.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // The listener is debounced, so a repeat tap arriving before the previous one has been
        // handled is ignored, and the call goes on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners forward to the same onViewClicked, so that method must tell
                // the views apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // Views that take no taps use findRequiredViewAsType, which finds and casts in one call
        // and gets no listener.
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
        // Name text and its right-hand icon are display-only; the enclosing row below is what
        // receives the tap.
        target.tvAddNewCluesPatientName = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_patient_name, "field 'tvAddNewCluesPatientName'", TextView.class);
        target.tvAddNewCluesPatientNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_patient_name_right_icon, "field 'tvAddNewCluesPatientNameRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_charging_order_patient_name, "field 'rlAddChargingOrderPatientName' and method 'onViewClicked'");
        target.rlAddChargingOrderPatientName = Utils.castView(view, R.id.rl_add_charging_order_patient_name, "field 'rlAddChargingOrderPatientName'", RelativeLayout.class);
        view2131297445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The male and female options each bind a label, a status view and a clickable
        // LinearLayout; only the layouts get listeners.
        target.tvAddNewCluesSexMan = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_sex_man, "field 'tvAddNewCluesSexMan'", TextView.class);
        target.tvAddNewCluesSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_sex_man_status, "field 'tvAddNewCluesSexManStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_new_clues_sex_man, "field 'llAddNewCluesSexMan' and method 'onViewClicked'");
        target.llAddNewCluesSexMan = Utils.castView(view, R.id.ll_add_new_clues_sex_man, "field 'llAddNewCluesSexMan'", LinearLayout.class);
        view2131296912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddNewCluesSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_sex_women, "field 'tvAddNewCluesSexWomen'", TextView.class);
        target.tvAddNewCluesSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_sex_women_status, "field 'tvAddNewCluesSexWomenStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_new_clues_sex_women, "field 'llAddNewCluesSexWomen' and method 'onViewClicked'");
        target.llAddNewCluesSexWomen = Utils.castView(view, R.id.ll_add_new_clues_sex_women, "field 'llAddNewCluesSexWomen'", LinearLayout.class);
        view2131296913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // EditText fields are bound for typed input only, with no click handling.
        target.etAddNewCluesAge = Utils.findRequiredViewAsType(source, R.id.et_add_new_clues_age, "field 'etAddNewCluesAge'", EditText.class);
        // Birth date text and icon are display-only; the enclosing row below is the tap target.
        target.tvAddNewCluesBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_birth_date, "field 'tvAddNewCluesBirthDate'", TextView.class);
        target.tvAddNewCluesBirthDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_birth_date_right_icon, "field 'tvAddNewCluesBirthDateRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_new_clues_date_birth, "field 'rlAddNewCluesDateBirth' and method 'onViewClicked'");
        target.rlAddNewCluesDateBirth = Utils.castView(view, R.id.rl_add_new_clues_date_birth, "field 'rlAddNewCluesDateBirth'", RelativeLayout.class);
        view2131297452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Phone input is bound like the age field, as a plain EditText with no listener.
        target.etAddNewCluesInputPhone = Utils.findRequiredViewAsType(source, R.id.et_add_new_clues_input_phone, "field 'etAddNewCluesInputPhone'", EditText.class);
        // Medical treatment and follow-up state rows follow the same text, icon and clickable-row
        // pattern as the birth date row.
        target.tvAddNewCluesMedicalTreatment = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_medical_treatment, "field 'tvAddNewCluesMedicalTreatment'", TextView.class);
        target.tvAddNewCluesMedicalTreatmentRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_medical_treatment_right_icon, "field 'tvAddNewCluesMedicalTreatmentRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_new_clues_medical_treatment, "field 'rlAddNewCluesMedicalTreatment' and method 'onViewClicked'");
        target.rlAddNewCluesMedicalTreatment = Utils.castView(view, R.id.rl_add_new_clues_medical_treatment, "field 'rlAddNewCluesMedicalTreatment'", RelativeLayout.class);
        view2131297454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddNewCluesFollowUpState = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_follow_up_state, "field 'tvAddNewCluesFollowUpState'", TextView.class);
        target.tvAddNewCluesFollowUpStateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_new_clues_follow_up_state_right_icon, "field 'tvAddNewCluesFollowUpStateRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_new_clues_follow_up_state, "field 'rlAddNewCluesFollowUpState' and method 'onViewClicked'");
        target.rlAddNewCluesFollowUpState = Utils.castView(view, R.id.rl_add_new_clues_follow_up_state, "field 'rlAddNewCluesFollowUpState'", RelativeLayout.class);
        view2131297453 = view;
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
        NewCluesActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that any later unbind fails at the guard.
        this.target = null;

        // Nulls every field the constructor assigned, 23 in all, so the activity holds no view
        // references after unbinding.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvAddNewCluesPatientName = null;
        target.tvAddNewCluesPatientNameRightIcon = null;
        target.rlAddChargingOrderPatientName = null;
        target.tvAddNewCluesSexMan = null;
        target.tvAddNewCluesSexManStatus = null;
        target.llAddNewCluesSexMan = null;
        target.tvAddNewCluesSexWomen = null;
        target.tvAddNewCluesSexWomenStatus = null;
        target.llAddNewCluesSexWomen = null;
        target.etAddNewCluesAge = null;
        target.tvAddNewCluesBirthDate = null;
        target.tvAddNewCluesBirthDateRightIcon = null;
        target.rlAddNewCluesDateBirth = null;
        target.etAddNewCluesInputPhone = null;
        target.tvAddNewCluesMedicalTreatment = null;
        target.tvAddNewCluesMedicalTreatmentRightIcon = null;
        target.rlAddNewCluesMedicalTreatment = null;
        target.tvAddNewCluesFollowUpState = null;
        target.tvAddNewCluesFollowUpStateRightIcon = null;
        target.rlAddNewCluesFollowUpState = null;

        // Each listener is removed before its reference is dropped; swapping the two lines would
        // call setOnClickListener on null.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131296912.setOnClickListener(null);
        view2131296912 = null;
        view2131296913.setOnClickListener(null);
        view2131296913 = null;
        view2131297452.setOnClickListener(null);
        view2131297452 = null;
        view2131297454.setOnClickListener(null);
        view2131297454 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
    }
}
