/*
 * Connects NewSchduleFragment's @BindView fields and its @OnClick handler to the views under a
 * given root, and unbind undoes all of it. The constructor looks up each view by id and assigns
 * it, cast to the field's declared type, to the matching fragment field. Five clickable views each
 * get a listener that forwards the tap to onViewClicked. The constructor keeps those five views in
 * fields so that unbind can detach their listeners, clear the fragment's fields and drop the
 * target.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewSchduleFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    private NewSchduleFragment target;

    /**
     * These five references exist only so that unbind can remove the click listeners it attached.
     */
    private View view2131299375;
    private View view2131297710;
    private View view2131297707;
    private View view2131297708;
    private View view2131297709;

    @UiThread
    public NewSchduleFragment_ViewBinding(final NewSchduleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.etNewScheduleTheme = Utils.findRequiredViewAsType(source, R.id.et_new_schedule_theme, "field 'etNewScheduleTheme'", EditText.class);
        target.tvNewScheduleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_start_time, "field 'tvNewScheduleStartTime'", TextView.class);
        target.tvNewScheduleStartTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_start_time_right_icon, "field 'tvNewScheduleStartTimeRightIcon'", TextView.class);
        target.tvNewScheduleEndTime = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_end_time, "field 'tvNewScheduleEndTime'", TextView.class);
        target.tvNewScheduleEndTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_end_time_right_icon, "field 'tvNewScheduleEndTimeRightIcon'", TextView.class);
        target.tvNewScheduleParticipant = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_participant, "field 'tvNewScheduleParticipant'", TextView.class);
        target.tvNewScheduleParticipantRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_participant_right_icon, "field 'tvNewScheduleParticipantRightIcon'", TextView.class);
        target.tvNewScheduleReminderMode = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_reminder_mode, "field 'tvNewScheduleReminderMode'", TextView.class);
        target.tvNewScheduleReminderModeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_schedule_reminder_mode_right_icon, "field 'tvNewScheduleReminderModeRightIcon'", TextView.class);
        target.etNewScheduleReminderNote = Utils.findRequiredViewAsType(source, R.id.et_new_schedule_reminder_note, "field 'etNewScheduleReminderNote'", EditText.class);
        // The delete icon is both a field and a click target, so it is looked up once, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_new_schedule_theme_delete_icon, "field 'tvNewScheduleThemeDeleteIcon' and method 'onViewClicked'");
        target.tvNewScheduleThemeDeleteIcon = Utils.castView(view, R.id.tv_new_schedule_theme_delete_icon, "field 'tvNewScheduleThemeDeleteIcon'", TextView.class);
        view2131299375 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens a picker or
        // activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row containers are click targets only and are not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.rl_new_schedule_start_time, "method 'onViewClicked'");
        view2131297710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_schedule_end_time, "method 'onViewClicked'");
        view2131297707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_schedule_participant, "method 'onViewClicked'");
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_schedule_reminder_mode, "method 'onViewClicked'");
        view2131297709 = view;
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
        NewSchduleFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewScheduleTheme = null;
        target.tvNewScheduleStartTime = null;
        target.tvNewScheduleStartTimeRightIcon = null;
        target.tvNewScheduleEndTime = null;
        target.tvNewScheduleEndTimeRightIcon = null;
        target.tvNewScheduleParticipant = null;
        target.tvNewScheduleParticipantRightIcon = null;
        target.tvNewScheduleReminderMode = null;
        target.tvNewScheduleReminderModeRightIcon = null;
        target.etNewScheduleReminderNote = null;
        target.tvNewScheduleThemeDeleteIcon = null;

        // The listener is detached before the reference is dropped, so the view no longer holds
        // the fragment through it.
        view2131299375.setOnClickListener(null);
        view2131299375 = null;
        view2131297710.setOnClickListener(null);
        view2131297710 = null;
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131297709.setOnClickListener(null);
        view2131297709 = null;
    }
}
