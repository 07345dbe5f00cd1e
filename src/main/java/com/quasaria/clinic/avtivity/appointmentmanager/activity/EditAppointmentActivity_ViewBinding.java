/*
 * Connects the edit-appointment screen's layout views to fields of an EditAppointmentActivity and
 * sends their clicks to it. The constructor looks up each view by resource id under a root view
 * and casts it to the field's type. It stores each view that has a click listener in a private
 * field here, and every one of those listeners forwards to the activity's single onViewClicked
 * method. A later unbind call nulls every field on the activity, removes each listener and clears
 * the stored views. After that the binding is used up, and calling unbind again throws.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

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
 * Holds the one link between a single activity instance and its views. One object serves one bind
 * and one unbind.
 */
public class EditAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind. Null means the bindings are already
   * cleared, which is how unbind rejects a second call.
   */
  private EditAppointmentActivity target;

  /**
   * These fields exist only so unbind can reach the views that were given click listeners and
   * detach them. Views bound only to a field on the activity are not kept here.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View isImportantView;
  private View phoneRightIconView;
  private View firstVisitView;
  private View secondVisitView;
  private View doctorNameCalendarIconView;
  private View visitHospitalView;
  private View sexManView;
  private View sexWomenView;
  private View dateBirthView;
  private View doctorNameView;
  private View visitTimeView;
  private View visitHoursView;
  private View aimView;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The content must
   * already be inflated, for example after setContentView, or the first required lookup fails.
   */
  @UiThread
  public EditAppointmentActivity_ViewBinding(EditAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is not under source, and
   * castView throws when the view has another type. Bindings happen one after another, so a
   * failure partway leaves the earlier activity fields set and their listeners attached. The
   * listeners capture the final target parameter, not this.target, so they keep calling the
   * activity even after unbind nulls the field.
   */
  @UiThread
  public EditAppointmentActivity_ViewBinding(final EditAppointmentActivity target, View source) {
    this.target = target;

    // Reused for every lookup that needs both a field cast and a listener. Each value is also
    // copied into its own field before the next lookup overwrites it.
    View view;
    // The description string names both the field and the method, and ButterKnife puts it into the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    // Stored so unbind can later call setOnClickListener(null) on this exact view.
    leftBtnView = view;
    // DebouncingOnClickListener shares one static enabled flag across all its instances. After one
    // click, further clicks on any of these views are dropped until the re-enable posted to the
    // view's message queue runs. A double tap on two rows in the same frame therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single handler must tell the sources apart,
        // for example by p0.getId(). Every listener in this constructor calls this same method.
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: find and cast are done in one call, and no listener or stored view is
    // needed.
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
    // Only the activity field is set here, so unbind must null it but has no listener to remove.
    target.tvEditAppointmentOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_old_patient_name, "field 'tvEditAppointmentOldPatientName'", TextView.class);
    // The is-important toggle is both stored on the activity and clickable, so it follows the
    // find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_edit_appointment_is_important, "field 'tvEditAppointmentIsImportant' and method 'onViewClicked'");
    target.tvEditAppointmentIsImportant = Utils.castView(view, R.id.tv_edit_appointment_is_important, "field 'tvEditAppointmentIsImportant'", TextView.class);
    isImportantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.et_edit_appointment_medical_record_number, "field 'etEditAppointmentMedicalRecordNumber'", TextView.class);
    target.tv_edit_appointment_medical_record_number = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_medical_record_number, "field 'tv_edit_appointment_medical_record_number'", EditText.class);
    target.tvEditAppointmentSexMan = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_sex_man, "field 'tvEditAppointmentSexMan'", TextView.class);
    target.tvEditAppointmentSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_sex_man_status, "field 'tvEditAppointmentSexManStatus'", TextView.class);
    target.tvEditAppointmentSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_sex_women, "field 'tvEditAppointmentSexWomen'", TextView.class);
    target.tvEditAppointmentSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_sex_women_status, "field 'tvEditAppointmentSexWomenStatus'", TextView.class);
    target.etEditAppointmentAge = Utils.findRequiredViewAsType(source, R.id.et_edit_appointment_age, "field 'etEditAppointmentAge'", EditText.class);
    target.tvEditAppointmentDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_date_birth, "field 'tvEditAppointmentDateBirth'", TextView.class);
    target.tvEditAppointmentDateBirthRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_date_birth_right_icon, "field 'tvEditAppointmentDateBirthRightIcon'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.vEditAppointmentPhone = Utils.findRequiredView(source, R.id.v_edit_appointment_phone, "field 'vEditAppointmentPhone'");
    // The phone number is bound as an EditText, while the neighbouring icon below is bound as a
    // TextView and made clickable.
    target.tvEditAppointmentPhone = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_phone, "field 'tvEditAppointmentPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_appointment_phone_right_icon, "field 'tvEditAppointmentPhoneRightIcon' and method 'onViewClicked'");
    target.tvEditAppointmentPhoneRightIcon = Utils.castView(view, R.id.tv_edit_appointment_phone_right_icon, "field 'tvEditAppointmentPhoneRightIcon'", TextView.class);
    phoneRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Area code and landline number are separate EditText fields. Their container RelativeLayout
    // is bound too, so the activity can reach it as a unit.
    target.etEditAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.et_edit_appointment_area_code, "field 'etEditAppointmentAreaCode'", EditText.class);
    target.etEditAppointmentPlaneNumber = Utils.findRequiredViewAsType(source, R.id.et_edit_appointment_plane_number, "field 'etEditAppointmentPlaneNumber'", EditText.class);
    target.rlEditAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_edit_appointment_area_code, "field 'rlEditAppointmentAreaCode'", RelativeLayout.class);
    // The first-visit and second-visit options each get their own listener. Both go to the same
    // handler, which distinguishes them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_edit_appointment_first_visit, "field 'tvEditAppointmentFirstVisit' and method 'onViewClicked'");
    target.tvEditAppointmentFirstVisit = Utils.castView(view, R.id.tv_edit_appointment_first_visit, "field 'tvEditAppointmentFirstVisit'", TextView.class);
    firstVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_appointment_second_visit, "field 'tvEditAppointmentSecondVisit' and method 'onViewClicked'");
    target.tvEditAppointmentSecondVisit = Utils.castView(view, R.id.tv_edit_appointment_second_visit, "field 'tvEditAppointmentSecondVisit'", TextView.class);
    secondVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditAppointmentDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_doctor_name, "field 'tvEditAppointmentDoctorName'", TextView.class);
    target.tvEditAppointmentDoctorNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_doctor_name_icon, "field 'tvEditAppointmentDoctorNameIcon'", TextView.class);
    // Only the calendar icon beside the doctor name is clickable here. The whole doctor-name row
    // is wired separately further down.
    view = Utils.findRequiredView(source, R.id.tv_edit_appointment_doctor_name_calendar_icon, "field 'tvEditAppointmentDoctorNameCalendarIcon' and method 'onViewClicked'");
    target.tvEditAppointmentDoctorNameCalendarIcon = Utils.castView(view, R.id.tv_edit_appointment_doctor_name_calendar_icon, "field 'tvEditAppointmentDoctorNameCalendarIcon'", TextView.class);
    doctorNameCalendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditAppointmentVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_visit_time, "field 'tvEditAppointmentVisitTime'", TextView.class);
    target.tvEditAppointmentVisitTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_visit_time_icon, "field 'tvEditAppointmentVisitTimeIcon'", TextView.class);
    target.tvEditAppointmentVisitHours = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_visit_hours, "field 'tvEditAppointmentVisitHours'", TextView.class);
    target.tvEditAppointmentVisitHoursIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_visit_hours_icon, "field 'tvEditAppointmentVisitHoursIcon'", TextView.class);
    target.tvEditAppointmentAim = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_aim, "field 'tvEditAppointmentAim'", TextView.class);
    target.tvEditAppointmentAimIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_aim_icon, "field 'tvEditAppointmentAimIcon'", TextView.class);
    target.etEditAppointmentNote = Utils.findRequiredViewAsType(source, R.id.et_edit_appointment_note, "field 'etEditAppointmentNote'", EditText.class);
    target.tvEditAppointmentMobile = Utils.findRequiredViewAsType(source, R.id.tv_edit_appointment_mobile, "field 'tvEditAppointmentMobile'", TextView.class);
    target.llEditAppointmentMobile = Utils.findRequiredViewAsType(source, R.id.ll_edit_appointment_mobile, "field 'llEditAppointmentMobile'", LinearLayout.class);
    target.tvNewAppointmentVisitHospital = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital, "field 'tvNewAppointmentVisitHospital'", TextView.class);
    target.tvNewAppointmentVisitHospitalIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital_icon, "field 'tvNewAppointmentVisitHospitalIcon'", TextView.class);
    // The visit-hospital row is bound as a RelativeLayout field and is also clickable, unlike its
    // text and icon children above.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital' and method 'onViewClicked'");
    target.rlNewAppointmentVisitHospital = Utils.castView(view, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital'", RelativeLayout.class);
    visitHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has only a click method and no activity field, so no castView call is made. Its
    // only reference is sexManView, kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_edit_appointment_sex_man, "method 'onViewClicked'");
    sexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_appointment_sex_women, "method 'onViewClicked'");
    sexWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date-of-birth row, the doctor-name row, visit time, visit hours and aim are each whole
    // rows wired for clicks only. Their inner text and icon views were bound earlier as plain
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_edit_appointment_date_birth, "method 'onViewClicked'");
    dateBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_appointment_doctor_name, "method 'onViewClicked'");
    doctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_appointment_visit_time, "method 'onViewClicked'");
    visitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_appointment_visit_hours, "method 'onViewClicked'");
    visitHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_appointment_aim, "method 'onViewClicked'");
    aimView = view;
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
    // Reads the field into a local first, so the activity can still be reached for the cleanup
    // below after the field is cleared.
    EditAppointmentActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so the binding no longer references the activity even if a
    // later step throws.
    this.target = null;

    // Nulls every field the constructor assigned. After this the activity no longer holds these
    // views, and any access through these fields gets null.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvEditAppointmentOldPatientName = null;
    target.tvEditAppointmentIsImportant = null;
    target.etEditAppointmentMedicalRecordNumber = null;
    target.tv_edit_appointment_medical_record_number = null;
    target.tvEditAppointmentSexMan = null;
    target.tvEditAppointmentSexManStatus = null;
    target.tvEditAppointmentSexWomen = null;
    target.tvEditAppointmentSexWomenStatus = null;
    target.etEditAppointmentAge = null;
    target.tvEditAppointmentDateBirth = null;
    target.tvEditAppointmentDateBirthRightIcon = null;
    target.vEditAppointmentPhone = null;
    target.tvEditAppointmentPhone = null;
    target.tvEditAppointmentPhoneRightIcon = null;
    target.etEditAppointmentAreaCode = null;
    target.etEditAppointmentPlaneNumber = null;
    target.rlEditAppointmentAreaCode = null;
    target.tvEditAppointmentFirstVisit = null;
    target.tvEditAppointmentSecondVisit = null;
    target.tvEditAppointmentDoctorName = null;
    target.tvEditAppointmentDoctorNameIcon = null;
    target.tvEditAppointmentDoctorNameCalendarIcon = null;
    target.tvEditAppointmentVisitTime = null;
    target.tvEditAppointmentVisitTimeIcon = null;
    target.tvEditAppointmentVisitHours = null;
    target.tvEditAppointmentVisitHoursIcon = null;
    target.tvEditAppointmentAim = null;
    target.tvEditAppointmentAimIcon = null;
    target.etEditAppointmentNote = null;
    target.tvEditAppointmentMobile = null;
    target.llEditAppointmentMobile = null;
    target.tvNewAppointmentVisitHospital = null;
    target.tvNewAppointmentVisitHospitalIcon = null;
    target.rlNewAppointmentVisitHospital = null;

    // Listeners are removed because each one captures the activity. Leaving them attached would
    // keep the activity reachable from any view that outlives it.
    leftBtnView.setOnClickListener(null);
    // The stored view is dropped once its listener is gone. The same pair of steps repeats for
    // each of the fifteen clickable views.
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    isImportantView.setOnClickListener(null);
    isImportantView = null;
    phoneRightIconView.setOnClickListener(null);
    phoneRightIconView = null;
    firstVisitView.setOnClickListener(null);
    firstVisitView = null;
    secondVisitView.setOnClickListener(null);
    secondVisitView = null;
    doctorNameCalendarIconView.setOnClickListener(null);
    doctorNameCalendarIconView = null;
    visitHospitalView.setOnClickListener(null);
    visitHospitalView = null;
    // The click-only rows are cleared the same way as the views that also have activity fields.
    // They have no activity field, so this binding held their only reference.
    sexManView.setOnClickListener(null);
    sexManView = null;
    sexWomenView.setOnClickListener(null);
    sexWomenView = null;
    dateBirthView.setOnClickListener(null);
    dateBirthView = null;
    doctorNameView.setOnClickListener(null);
    doctorNameView = null;
    visitTimeView.setOnClickListener(null);
    visitTimeView = null;
    visitHoursView.setOnClickListener(null);
    visitHoursView = null;
    // Last of the clickable views. After this, neither the binding nor the activity holds any of
    // the views bound above.
    aimView.setOnClickListener(null);
    aimView = null;
  }
}
