/*
 * Connects AllMedicalRecordActivity to many views found under a root view: three filter rows
 * (doctor, tags, screen) with their label and icon texts, a YRecycleview list, a title bar, a
 * divider view and a new-record view. Six views send clicks to the activity's one onViewClicked,
 * which gets the clicked view so it can tell them apart by id: the three filter rows, both
 * title-bar buttons and the new-record view. Of the filter rows, only the doctor row is also
 * stored in an activity field. unbind nulls the twelve fields, then removes all six listeners, and
 * can run once.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class AllMedicalRecordActivity_ViewBinding implements Unbinder {
  private AllMedicalRecordActivity target;

  /**
   * These six private view fields exist so unbind can remove each listener; some of these views
   * have no activity field at all.
   */
  private View rl_all_medical_recorder_alldoctorView;

  private View leftBtnView;

  private View rightBtnView;

  private View rlAllMedicalRecorderAllTagsView;

  private View rlAllMedicalRecorderScreenView;

  private View yrcvAllMedicalRecordNewMedicalRecordView;

  @UiThread
  public AllMedicalRecordActivity_ViewBinding(AllMedicalRecordActivity target) {
    // The root is the window's decor view, so binding must follow setContentView, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMedicalRecordActivity_ViewBinding(final AllMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If one throws, the fields and listeners set before it stay in
    // place, and no binding object is returned to undo them.
    target.tvAllMedicalRecorderAllDoctor = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_all_doctor, "field 'tvAllMedicalRecorderAllDoctor'", TextView.class);
    target.tvAllMedicalRecorderAllDoctorRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_all_doctor_right_icon, "field 'tvAllMedicalRecorderAllDoctorRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_medical_recorder_all_doctor, "field 'rl_all_medical_recorder_alldoctor' and method 'onViewClicked'");
    // Stored with no castView, so the activity field's type accepts any View and no type check
    // runs.
    target.rl_all_medical_recorder_alldoctor = view;
    rl_all_medical_recorder_alldoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMedicalRecorderAllTags = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_all_tags, "field 'tvAllMedicalRecorderAllTags'", TextView.class);
    target.tvAllMedicalRecorderAllTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_all_tags_right_icon, "field 'tvAllMedicalRecorderAllTagsRightIcon'", TextView.class);
    target.tvAllMedicalRecorderScreen = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_screen, "field 'tvAllMedicalRecorderScreen'", TextView.class);
    target.tvAllMedicalRecorderScreenRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_medical_recorder_screen_right_icon, "field 'tvAllMedicalRecorderScreenRightIcon'", TextView.class);
    // Must be a YRecycleview or subclass, or the cast inside findRequiredViewAsType throws.
    target.yrcvAllMedicalRecord = Utils.findRequiredViewAsType(source, R.id.yrcv_all_medical_record, "field 'yrcvAllMedicalRecord'", YRecycleview.class);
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
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked against View.class, so any view at this id passes; only its absence throws.
    target.vAllMedicalRecordLine = Utils.findRequiredViewAsType(source, R.id.v_all_medical_record_line, "field 'vAllMedicalRecordLine'", View.class);
    // The tags and screen rows are click-only, unlike the doctor row, which is also stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_all_medical_recorder_all_tags, "method 'onViewClicked'");
    rlAllMedicalRecorderAllTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_medical_recorder_screen, "method 'onViewClicked'");
    rlAllMedicalRecorderScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the id identifies this view; no type is checked, since it is never cast.
    view = Utils.findRequiredView(source, R.id.yrcv_all_medical_record_new_medical_record, "method 'onViewClicked'");
    yrcvAllMedicalRecordNewMedicalRecordView = view;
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
    AllMedicalRecordActivity target = this.target;
    // The first call nulls this.target, so a second call stops here before touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners, so the activity holds no views while the
    // private copies can still reach them to detach.
    target.tvAllMedicalRecorderAllDoctor = null;
    target.tvAllMedicalRecorderAllDoctorRightIcon = null;
    target.rl_all_medical_recorder_alldoctor = null;
    target.tvAllMedicalRecorderAllTags = null;
    target.tvAllMedicalRecorderAllTagsRightIcon = null;
    target.tvAllMedicalRecorderScreen = null;
    target.tvAllMedicalRecorderScreenRightIcon = null;
    target.yrcvAllMedicalRecord = null;
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.vAllMedicalRecordLine = null;

    // Each anonymous listener captures the activity, and detaching it keeps the views from holding
    // the activity after unbinding.
    rl_all_medical_recorder_alldoctorView.setOnClickListener(null);
    rl_all_medical_recorder_alldoctorView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlAllMedicalRecorderAllTagsView.setOnClickListener(null);
    rlAllMedicalRecorderAllTagsView = null;
    rlAllMedicalRecorderScreenView.setOnClickListener(null);
    rlAllMedicalRecorderScreenView = null;
    yrcvAllMedicalRecordNewMedicalRecordView.setOnClickListener(null);
    yrcvAllMedicalRecordNewMedicalRecordView = null;
  }
}
