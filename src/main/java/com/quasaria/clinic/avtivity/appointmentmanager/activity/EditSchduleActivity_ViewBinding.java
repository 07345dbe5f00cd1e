/*
 * Binds EditSchduleActivity's toolbar, the theme and reminder-note edit texts, the four value text
 * views with their right-hand icon text views, and four rows for start time, end time, participant
 * and reminder mode. Six views get a click handler that forwards the tapped view to the activity's
 * onViewClicked(View): the two toolbar buttons and the four rows. The constructor keeps those six
 * views so that unbind can clear the activity's fields and then detach every listener. unbind may
 * run only once.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class EditSchduleActivity_ViewBinding implements Unbinder {
  private EditSchduleActivity target;

  /**
   * These six references exist only for unbind; the four row containers are not stored on the
   * activity.
   */
  private View rightBtnView;

  private View leftBtnView;

  private View rlEditScheduleStartTimeView;

  private View rlEditScheduleEndTimeView;

  private View rlEditScheduleParticipantView;

  private View rlEditScheduleReminderModeView;

  @UiThread
  public EditSchduleActivity_ViewBinding(EditSchduleActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSchduleActivity_ViewBinding(final EditSchduleActivity target, View source) {
    this.target = target;

    View view;
    // txTitle carries no listener. If several ids are missing, the first lookup in this order is
    // the one reported.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // right_btn is looked up once and used twice: it is cast into the field, then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // Debounced like the other five: a second tap that arrives before the main thread re-enables
    // clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two fields the user types into are bound as EditText, and the cast fails if the layout
    // uses a different widget here.
    target.etEditScheduleTheme = Utils.findRequiredViewAsType(source, R.id.et_edit_schedule_theme, "field 'etEditScheduleTheme'", EditText.class);
    target.tvEditScheduleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_start_time, "field 'tvEditScheduleStartTime'", TextView.class);
    target.tvEditScheduleEndTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_end_time, "field 'tvEditScheduleEndTime'", TextView.class);
    target.tvEditScheduleParticipant = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_participant, "field 'tvEditScheduleParticipant'", TextView.class);
    target.tvEditScheduleReminderMode = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_reminder_mode, "field 'tvEditScheduleReminderMode'", TextView.class);
    target.etEditScheduleReminderNote = Utils.findRequiredViewAsType(source, R.id.et_edit_schedule_reminder_note, "field 'etEditScheduleReminderNote'", EditText.class);
    // The icon views are bound without listeners; only the enclosing rows below get click
    // handling.
    target.tvEditScheduleStartTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_start_time_right_icon, "field 'tvEditScheduleStartTimeRightIcon'", TextView.class);
    target.tvEditScheduleEndTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_end_time_right_icon, "field 'tvEditScheduleEndTimeRightIcon'", TextView.class);
    target.tvEditScheduleParticipantRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_participant_right_icon, "field 'tvEditScheduleParticipantRightIcon'", TextView.class);
    target.tvEditScheduleReminderModeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_reminder_mode_right_icon, "field 'tvEditScheduleReminderModeRightIcon'", TextView.class);
    // Row containers are found with findRequiredView alone, with no cast, because they are needed
    // only to attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_edit_schedule_start_time, "method 'onViewClicked'");
    rlEditScheduleStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows and both buttons reach the same method. p0 is the tapped view, so the
        // activity distinguishes them by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_schedule_end_time, "method 'onViewClicked'");
    rlEditScheduleEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_schedule_participant, "method 'onViewClicked'");
    rlEditScheduleParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_schedule_reminder_mode, "method 'onViewClicked'");
    rlEditScheduleReminderModeView = view;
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
    EditSchduleActivity target = this.target;
    // target is null after the first unbind, so calling it again throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so that the activity holds no views after unbinding. Listeners are
    // then removed through this class's own references.
    target.txTitle = null;
    target.rightBtn = null;
    target.leftBtn = null;
    target.etEditScheduleTheme = null;
    target.tvEditScheduleStartTime = null;
    target.tvEditScheduleEndTime = null;
    target.tvEditScheduleParticipant = null;
    target.tvEditScheduleReminderMode = null;
    target.etEditScheduleReminderNote = null;
    target.tvEditScheduleStartTimeRightIcon = null;
    target.tvEditScheduleEndTimeRightIcon = null;
    target.tvEditScheduleParticipantRightIcon = null;
    target.tvEditScheduleReminderModeRightIcon = null;

    // Without this step, each view would keep its anonymous listener, and through it the activity
    // captured as target.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlEditScheduleStartTimeView.setOnClickListener(null);
    rlEditScheduleStartTimeView = null;
    rlEditScheduleEndTimeView.setOnClickListener(null);
    rlEditScheduleEndTimeView = null;
    rlEditScheduleParticipantView.setOnClickListener(null);
    rlEditScheduleParticipantView = null;
    rlEditScheduleReminderModeView.setOnClickListener(null);
    rlEditScheduleReminderModeView = null;
  }
}
