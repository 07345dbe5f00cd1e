/*
 * Connects the appointment-detail screen's views to fields of RegistDetailsActivity, wires ten
 * clickable views to its single onViewClicked handler, and undoes all of it in unbind. The
 * constructor walks the layout once, looking up each view by id, checking its class and assigning
 * it to the target. Views that take clicks are also kept in this object's own fields. unbind can
 * run only once: it clears every target field and detaches each stored listener, and a second call
 * throws. The target must expose every listed field and an onViewClicked method that receives the
 * clicked view.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RegistDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and a null value marks the binding as already cleared.
   */
  private RegistDetailsActivity target;

  /**
   * Each of these ten fields keeps one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131296880;

  private View view2131297406;

  private View view2131297772;

  private View view2131299625;

  private View view2131299626;

  private View view2131299627;

  private View view2131298296;

  private View view2131298299;

  private View view2131298298;

  private View view2131297775;

  /**
   * The activity window's decor view is the root that gets searched, so the activity's content
   * must already be set when this runs.
   */
  @UiThread
  public RegistDetailsActivity_ViewBinding(RegistDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredView and findRequiredViewAsType throw an exception that
   * quotes the description string when the id is absent from source, and castView throws when the
   * view has the wrong class. The description strings are used only in those messages.
   */
  @UiThread
  public RegistDetailsActivity_ViewBinding(final RegistDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable field is handled in four steps: the view is fetched as a plain View, cast for
    // the field, stored for unbind and given a listener. Every click target below follows the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // first one, so a double tap does not call onViewClicked twice. p0 is the clicked view, which
    // lets one handler serve all ten targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a single combined lookup and cast and no listener, so unbind's
    // listener list has no entry for them.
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
    // The class argument decides the cast. This rl-prefixed field is a TextView while the next one
    // is a LinearLayout, so changing a view's class in the layout means changing both the field's
    // declared type and this argument.
    target.rlRegisterDetailsCancelTipIcon = Utils.findRequiredViewAsType(source, R.id.rl_register_details_cancel_tip_icon, "field 'rlRegisterDetailsCancelTipIcon'", TextView.class);
    target.rlRegisterDetailsCancelTip = Utils.findRequiredViewAsType(source, R.id.rl_register_details_cancel_tip, "field 'rlRegisterDetailsCancelTip'", LinearLayout.class);
    target.rlRegisterDetailsFlowPathIcon = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_icon, "field 'rlRegisterDetailsFlowPathIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_details_flow_path_todo_what, "field 'rlRegisterDetailsFlowPathTodoWhat' and method 'onViewClicked'");
    target.rlRegisterDetailsFlowPathTodoWhat = Utils.castView(view, R.id.rl_register_details_flow_path_todo_what, "field 'rlRegisterDetailsFlowPathTodoWhat'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRegisterDetailsFlowPathWaiting = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_waiting, "field 'rlRegisterDetailsFlowPathWaiting'", TextView.class);
    target.rlRegisterDetailsFlowPathTreatment = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_treatment, "field 'rlRegisterDetailsFlowPathTreatment'", TextView.class);
    target.rlRegisterDetailsFlowPathFinish = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_finish, "field 'rlRegisterDetailsFlowPathFinish'", TextView.class);
    target.rlRegisterDetailsFlowPathFirstIcon = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_first_icon, "field 'rlRegisterDetailsFlowPathFirstIcon'", TextView.class);
    // The connector lines are bound as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.rlRegisterDetailsFlowPathFirstLine = Utils.findRequiredView(source, R.id.rl_register_details_flow_path_first_line, "field 'rlRegisterDetailsFlowPathFirstLine'");
    target.rlRegisterDetailsFlowPathSecondIcon = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_second_icon, "field 'rlRegisterDetailsFlowPathSecondIcon'", TextView.class);
    target.rlRegisterDetailsFlowPathSecondLine = Utils.findRequiredView(source, R.id.rl_register_details_flow_path_second_line, "field 'rlRegisterDetailsFlowPathSecondLine'");
    target.rlRegisterDetailsFlowPathThirdIcon = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path_third_icon, "field 'rlRegisterDetailsFlowPathThirdIcon'", TextView.class);
    target.rlRegisterDetailsFlowPath = Utils.findRequiredViewAsType(source, R.id.rl_register_details_flow_path, "field 'rlRegisterDetailsFlowPath'", LinearLayout.class);
    target.tvRegisterDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_name, "field 'tvRegisterDetailsPatientName'", TextView.class);
    target.tvRegisterDetailsPatientIsImportantIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_is_important_icon, "field 'tvRegisterDetailsPatientIsImportantIcon'", TextView.class);
    target.tvRegisterDetailsPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_sex, "field 'tvRegisterDetailsPatientSex'", TextView.class);
    target.tvRegisterDetailsPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_age, "field 'tvRegisterDetailsPatientAge'", TextView.class);
    target.tvRegisterDetailsPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_code, "field 'tvRegisterDetailsPatientCode'", TextView.class);
    target.tvRegisterDetailsPatientRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_right_icon, "field 'tvRegisterDetailsPatientRightIcon'", TextView.class);
    // The phone number, the SMS icon beside it and the plane number are three separate click
    // targets, each with its own stored view and listener.
    view = Utils.findRequiredView(source, R.id.tv_register_details_phone, "field 'tvRegisterDetailsPhone' and method 'onViewClicked'");
    target.tvRegisterDetailsPhone = Utils.castView(view, R.id.tv_register_details_phone, "field 'tvRegisterDetailsPhone'", TextView.class);
    view2131299625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_details_phone_send_sms_icon, "field 'tvRegisterDetailsPhoneSendSmsIcon' and method 'onViewClicked'");
    target.tvRegisterDetailsPhoneSendSmsIcon = Utils.castView(view, R.id.tv_register_details_phone_send_sms_icon, "field 'tvRegisterDetailsPhoneSendSmsIcon'", TextView.class);
    view2131299626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_details_plane_number, "field 'tvRegisterDetailsPlaneNumber' and method 'onViewClicked'");
    target.tvRegisterDetailsPlaneNumber = Utils.castView(view, R.id.tv_register_details_plane_number, "field 'tvRegisterDetailsPlaneNumber'", TextView.class);
    view2131299627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visit details, down to the cancel tip text, are display-only and are bound without
    // listeners.
    target.tvRegisterDetailsVisitType = Utils.findRequiredViewAsType(source, R.id.tv_register_details_visit_type, "field 'tvRegisterDetailsVisitType'", TextView.class);
    target.tvRegisterDetailsVisitDoctor = Utils.findRequiredViewAsType(source, R.id.tv_register_details_visit_doctor, "field 'tvRegisterDetailsVisitDoctor'", TextView.class);
    target.tvRegisterDetailsVisitAims = Utils.findRequiredViewAsType(source, R.id.tv_register_details_visit_aims, "field 'tvRegisterDetailsVisitAims'", TextView.class);
    target.tvRegisterDetailsVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_register_details_visit_date, "field 'tvRegisterDetailsVisitDate'", TextView.class);
    target.tvRegisterDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_register_details_time, "field 'tvRegisterDetailsTime'", TextView.class);
    target.tvRegisterDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_register_details_note, "field 'tvRegisterDetailsNote'", TextView.class);
    target.tvRegisterDetailsPatientIsArrearageIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_details_patient_is_arrearage_icon, "field 'tvRegisterDetailsPatientIsArrearageIcon'", TextView.class);
    target.tvRegisterDetailsCancelTip = Utils.findRequiredViewAsType(source, R.id.tv_register_details_cancel_tip, "field 'tvRegisterDetailsCancelTip'", TextView.class);
    target.rlRegisterDetailsPlaneNumber = Utils.findRequiredViewAsType(source, R.id.rl_register_details_plane_number, "field 'rlRegisterDetailsPlaneNumber'", RelativeLayout.class);
    target.llAppointmentDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_appointment_details_bottom, "field 'llAppointmentDetailsBottom'", LinearLayout.class);
    // The three bottom actions (continue, jie-zhen and finish) share onViewClicked, so which one
    // was pressed is known only from the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_appointment_details_continue, "field 'tvAppointmentDetailsContinue' and method 'onViewClicked'");
    target.tvAppointmentDetailsContinue = Utils.castView(view, R.id.tv_appointment_details_continue, "field 'tvAppointmentDetailsContinue'", TextView.class);
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment_details_jie_zhen, "field 'tvAppointmentDetailsJieZhen' and method 'onViewClicked'");
    target.tvAppointmentDetailsJieZhen = Utils.castView(view, R.id.tv_appointment_details_jie_zhen, "field 'tvAppointmentDetailsJieZhen'", TextView.class);
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment_details_finish, "field 'tvAppointmentDetailsFinish' and method 'onViewClicked'");
    target.tvAppointmentDetailsFinish = Utils.castView(view, R.id.tv_appointment_details_finish, "field 'tvAppointmentDetailsFinish'", TextView.class);
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The patient row takes clicks but has no target field, so it is kept only here. unbind
    // detaches its listener but has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_register_details_patient, "method 'onViewClicked'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field is nulled first, so the rest of the method
    // works on the local and this object keeps no reference to the activity afterwards.
    this.target = null;

    // Every field set in the constructor is nulled, which drops the activity's references to its
    // views; the activity must not use these fields after unbind.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rlRegisterDetailsCancelTipIcon = null;
    target.rlRegisterDetailsCancelTip = null;
    target.rlRegisterDetailsFlowPathIcon = null;
    target.rlRegisterDetailsFlowPathTodoWhat = null;
    target.rlRegisterDetailsFlowPathWaiting = null;
    target.rlRegisterDetailsFlowPathTreatment = null;
    target.rlRegisterDetailsFlowPathFinish = null;
    target.rlRegisterDetailsFlowPathFirstIcon = null;
    target.rlRegisterDetailsFlowPathFirstLine = null;
    target.rlRegisterDetailsFlowPathSecondIcon = null;
    target.rlRegisterDetailsFlowPathSecondLine = null;
    target.rlRegisterDetailsFlowPathThirdIcon = null;
    target.rlRegisterDetailsFlowPath = null;
    target.tvRegisterDetailsPatientName = null;
    target.tvRegisterDetailsPatientIsImportantIcon = null;
    target.tvRegisterDetailsPatientSex = null;
    target.tvRegisterDetailsPatientAge = null;
    target.tvRegisterDetailsPatientCode = null;
    target.tvRegisterDetailsPatientRightIcon = null;
    target.tvRegisterDetailsPhone = null;
    target.tvRegisterDetailsPhoneSendSmsIcon = null;
    target.tvRegisterDetailsPlaneNumber = null;
    target.tvRegisterDetailsVisitType = null;
    target.tvRegisterDetailsVisitDoctor = null;
    target.tvRegisterDetailsVisitAims = null;
    target.tvRegisterDetailsVisitDate = null;
    target.tvRegisterDetailsTime = null;
    target.tvRegisterDetailsNote = null;
    target.tvRegisterDetailsPatientIsArrearageIcon = null;
    target.tvRegisterDetailsCancelTip = null;
    target.rlRegisterDetailsPlaneNumber = null;
    target.llAppointmentDetailsBottom = null;
    target.tvAppointmentDetailsContinue = null;
    target.tvAppointmentDetailsJieZhen = null;
    target.tvAppointmentDetailsFinish = null;

    // Each stored view loses its listener before its reference is dropped, so no view keeps a
    // listener that captures the activity. The ten pairs match the ten click targets wired in the
    // constructor.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131299625.setOnClickListener(null);
    view2131299625 = null;
    view2131299626.setOnClickListener(null);
    view2131299626 = null;
    view2131299627.setOnClickListener(null);
    view2131299627 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    // The patient row is cleared the same way as the others, even though there was no activity
    // field to null for it above.
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
  }
}
