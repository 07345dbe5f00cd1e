/*
 * Binds SchduleDetailsActivity's toolbar, the read-only detail text views for theme, start and end
 * time, participant, reminder mode and note, and the bottom action bar. Taps on the back button
 * and on the edit and delete views in that bar go to the activity's onViewClicked(View). The other
 * views, rightBtn included, are bound as fields only. unbind works once and clears fields before
 * listeners.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SchduleDetailsActivity_ViewBinding implements Unbinder {
  private SchduleDetailsActivity target;

  /**
   * Only clickable views are held here; the edit and delete views have no field on the activity.
   */
  private View leftBtnView;

  private View tvEditScheduleDetailsEditView;

  private View tvEditScheduleDetailsDeleteView;

  @UiThread
  public SchduleDetailsActivity_ViewBinding(SchduleDetailsActivity target) {
    // Searching from the decor view requires the activity's content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchduleDetailsActivity_ViewBinding(final SchduleDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Bound as TextView despite the et prefix. An EditText in the layout also passes this cast,
    // since EditText is a TextView subclass.
    target.etEditScheduleDetailsTheme = Utils.findRequiredViewAsType(source, R.id.et_edit_schedule_details_theme, "field 'etEditScheduleDetailsTheme'", TextView.class);
    target.tvEditScheduleDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_details_start_time, "field 'tvEditScheduleDetailsStartTime'", TextView.class);
    target.tvEditScheduleDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_details_end_time, "field 'tvEditScheduleDetailsEndTime'", TextView.class);
    target.tvEditScheduleDetailsParticipant = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_details_participant, "field 'tvEditScheduleDetailsParticipant'", TextView.class);
    target.tvEditScheduleDetailsReminderMode = Utils.findRequiredViewAsType(source, R.id.tv_edit_schedule_details_reminder_mode, "field 'tvEditScheduleDetailsReminderMode'", TextView.class);
    target.etEditScheduleDetailsReminderNote = Utils.findRequiredViewAsType(source, R.id.et_edit_schedule_details_reminder_note, "field 'etEditScheduleDetailsReminderNote'", TextView.class);
    target.llEditScheduleDetailsEditBottom = Utils.findRequiredViewAsType(source, R.id.ll_edit_schedule_details_edit_bottom, "field 'llEditScheduleDetailsEditBottom'", LinearLayout.class);
    // Found only to attach the handler, with no cast, because nothing stores this view on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_edit_schedule_details_edit, "method 'onViewClicked'");
    tvEditScheduleDetailsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit and delete share this handler with the back button, and the activity picks the
        // action from the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_schedule_details_delete, "method 'onViewClicked'");
    tvEditScheduleDetailsDeleteView = view;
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
    SchduleDetailsActivity target = this.target;
    // unbind is single-use: once target is null, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etEditScheduleDetailsTheme = null;
    target.tvEditScheduleDetailsStartTime = null;
    target.tvEditScheduleDetailsEndTime = null;
    target.tvEditScheduleDetailsParticipant = null;
    target.tvEditScheduleDetailsReminderMode = null;
    target.etEditScheduleDetailsReminderNote = null;
    target.llEditScheduleDetailsEditBottom = null;

    // Listener removal needs these held references because the edit and delete views were never
    // assigned to activity fields.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvEditScheduleDetailsEditView.setOnClickListener(null);
    tvEditScheduleDetailsEditView = null;
    tvEditScheduleDetailsDeleteView.setOnClickListener(null);
    tvEditScheduleDetailsDeleteView = null;
  }
}
