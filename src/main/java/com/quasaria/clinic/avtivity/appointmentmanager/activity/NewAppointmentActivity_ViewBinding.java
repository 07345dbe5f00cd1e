/*
 * Looks up the views of a new-appointment screen, stores them in fields of a
 * NewAppointmentActivity, and sends clicks on seventeen of them to that activity's single
 * onViewClicked(View) handler. The two-argument constructor does every lookup at once through
 * ButterKnife's Utils, which throws as soon as a required view is missing or has the wrong type.
 * Each clickable view also gets its own private field here, so that unbind can detach its listener
 * later. unbind must be called once, after binding: it nulls the activity's fields and removes
 * each listener, and a second call throws.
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
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * Binder object for one activity instance. The constructor fills the activity's fields and
 * listeners, and the state lives on until unbind clears it; the binder is not reusable after that.
 */
public class NewAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and unbind uses null here
   * to detect that it was already called.
   */
  private NewAppointmentActivity target;

  /**
   * Each of these seventeen View fields holds one view that got a click listener in the
   * constructor. Their only use is to let unbind reach those views and set their listeners back to
   * null, including the two sex-selection rows that have no matching field on the activity.
   */
  private View view2131296880;

  private View view2131297406;

  private View view2131299258;

  private View view2131299267;

  private View view2131297674;

  private View view2131299273;

  private View view2131299266;

  private View view2131299276;

  private View view2131299264;

  private View view2131297675;

  private View view2131297678;

  private View view2131297677;

  private View view2131297672;

  private View view2131299761;

  private View view2131297676;

  private View view2131297060;

  private View view2131297061;

  /**
   * Convenience constructor that searches the activity's whole window. The layout must already be
   * set on the window, or the first required lookup fails with an exception.
   */
  @UiThread
  public NewAppointmentActivity_ViewBinding(NewAppointmentActivity target) {
    // The decor view is the root of the window's hierarchy, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view under source in one pass. If any lookup or cast fails, the exception leaves
   * construction early, so fields and listeners set before that point stay on the activity with no
   * binder to unbind them.
   */
  @UiThread
  public NewAppointmentActivity_ViewBinding(final NewAppointmentActivity target, View source) {
    // Set first so that unbind sees a non-null target for any binder that finished construction.
    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to cast it, store it
    // and attach its listener.
    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // appears only in that error message, naming both the field and the handler that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description if
    // it is not.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // A debouncing listener ignores clicks that come in rapid succession, so a fast double tap on
    // a button does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one shared handler has to tell the seventeen
        // sources apart by the view itself or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. No click listener is
    // attached here, so no private field is kept for this view.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.etNewAppointmentPatientName = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_patient_name, "field 'etNewAppointmentPatientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook' and method 'onViewClicked'");
    target.tvNewAppointmentAddressBook = Utils.castView(view, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook'", TextView.class);
    view2131299258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant' and method 'onViewClicked'");
    target.tvNewAppointmentIsImportant = Utils.castView(view, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant'", TextView.class);
    view2131299267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings have nothing to clean up beyond nulling the activity field in unbind.
    target.etNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_medical_record_number, "field 'etNewAppointmentMedicalRecordNumber'", EditText.class);
    target.tvNewAppointmentSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man, "field 'tvNewAppointmentSexMan'", TextView.class);
    target.tvNewAppointmentSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man_status, "field 'tvNewAppointmentSexManStatus'", TextView.class);
    target.tvNewAppointmentSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women, "field 'tvNewAppointmentSexWomen'", TextView.class);
    target.tvNewAppointmentSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women_status, "field 'tvNewAppointmentSexWomenStatus'", TextView.class);
    target.etNewAppointmentAge = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_age, "field 'etNewAppointmentAge'", EditText.class);
    target.tvNewAppointmentDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth, "field 'tvNewAppointmentDateBirth'", TextView.class);
    target.tvNewAppointmentDateBirthRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth_right_icon, "field 'tvNewAppointmentDateBirthRightIcon'", TextView.class);
    // Whole rows (RelativeLayout) are made clickable here, not just their text, so a tap anywhere
    // on the row reaches the handler.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth' and method 'onViewClicked'");
    target.rlNewAppointmentDateBirth = Utils.castView(view, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth'", RelativeLayout.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its prefix, this field is bound and cast as an EditText. If the layout element is
    // not an EditText, the cast throws.
    target.tvNewAppointmentPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone, "field 'tvNewAppointmentPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_phone_right_icon, "field 'tvNewAppointmentPhoneRightIcon' and method 'onViewClicked'");
    target.tvNewAppointmentPhoneRightIcon = Utils.castView(view, R.id.tv_new_appointment_phone_right_icon, "field 'tvNewAppointmentPhoneRightIcon'", TextView.class);
    view2131299273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Area code and plane number are bound as editable fields here. Read-only TextView versions of
    // these values are bound further down, each with its own id.
    target.etNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_area_code, "field 'etNewAppointmentAreaCode'", EditText.class);
    target.etNewAppointmentPlaneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_plane_number, "field 'etNewAppointmentPlaneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_first_visit, "field 'tvNewAppointmentFirstVisit' and method 'onViewClicked'");
    target.tvNewAppointmentFirstVisit = Utils.castView(view, R.id.tv_new_appointment_first_visit, "field 'tvNewAppointmentFirstVisit'", TextView.class);
    view2131299266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_second_visit, "field 'tvNewAppointmentSecondVisit' and method 'onViewClicked'");
    target.tvNewAppointmentSecondVisit = Utils.castView(view, R.id.tv_new_appointment_second_visit, "field 'tvNewAppointmentSecondVisit'", TextView.class);
    view2131299276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doctor-name text and its icon are not clickable themselves. Taps on the row are handled
    // through rl_new_appointment_doctor_name, and the calendar icon is bound as a separate
    // clickable target.
    target.tvNewAppointmentDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name, "field 'tvNewAppointmentDoctorName'", TextView.class);
    target.tvNewAppointmentDoctorNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name_icon, "field 'tvNewAppointmentDoctorNameIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon' and method 'onViewClicked'");
    target.tvNewAppointmentDoctorNameCalendarIcon = Utils.castView(view, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon'", TextView.class);
    view2131299264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName' and method 'onViewClicked'");
    target.rlNewAppointmentDoctorName = Utils.castView(view, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName'", RelativeLayout.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Visit time, visit hours, aim and visit hospital each follow the same pattern: a text view,
    // an icon view, and a clickable row that carries the listener.
    target.tvNewAppointmentVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_time, "field 'tvNewAppointmentVisitTime'", TextView.class);
    target.tvNewAppointmentVisitTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_time_icon, "field 'tvNewAppointmentVisitTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_time, "field 'rlNewAppointmentVisitTime' and method 'onViewClicked'");
    target.rlNewAppointmentVisitTime = Utils.castView(view, R.id.rl_new_appointment_visit_time, "field 'rlNewAppointmentVisitTime'", RelativeLayout.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAppointmentVisitHours = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hours, "field 'tvNewAppointmentVisitHours'", TextView.class);
    target.tvNewAppointmentVisitHoursIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hours_icon, "field 'tvNewAppointmentVisitHoursIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_hours, "field 'rlNewAppointmentVisitHours' and method 'onViewClicked'");
    target.rlNewAppointmentVisitHours = Utils.castView(view, R.id.rl_new_appointment_visit_hours, "field 'rlNewAppointmentVisitHours'", RelativeLayout.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAppointmentAim = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_aim, "field 'tvNewAppointmentAim'", TextView.class);
    target.tvNewAppointmentAimIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_aim_icon, "field 'tvNewAppointmentAimIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_aim, "field 'rlNewAppointmentAim' and method 'onViewClicked'");
    target.rlNewAppointmentAim = Utils.castView(view, R.id.rl_new_appointment_aim, "field 'rlNewAppointmentAim'", RelativeLayout.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewAppointmentNote = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_note, "field 'etNewAppointmentNote'", EditText.class);
    target.rlNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_new_appointment_area_code, "field 'rlNewAppointmentAreaCode'", RelativeLayout.class);
    // Bound as a bare View with no cast, so any view type with this id is accepted.
    target.vNewAppointmentPhone = Utils.findRequiredView(source, R.id.v_new_appointment_phone, "field 'vNewAppointmentPhone'");
    // Bound with the project's YRecycleview type. The cast fails if the layout uses a different
    // class for this id.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    // This close control is one of the clickable targets. Its clicks reach the same onViewClicked
    // handler as the form controls.
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    // These read-only views show values for an existing patient record and sit beside the editable
    // inputs bound above. Each has its own id, so both sets exist in the layout at the same time.
    target.tvNewAppointmentOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_old_patient_name, "field 'tvNewAppointmentOldPatientName'", TextView.class);
    target.tvNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_medical_record_number, "field 'tvNewAppointmentMedicalRecordNumber'", TextView.class);
    target.tv_new_appointment_phone_show = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone_show, "field 'tv_new_appointment_phone_show'", TextView.class);
    target.ll_tv_new_appointment_area_code = Utils.findRequiredViewAsType(source, R.id.ll_tv_new_appointment_area_code, "field 'll_tv_new_appointment_area_code'", LinearLayout.class);
    target.tv_new_appointment_plane_number = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_plane_number, "field 'tv_new_appointment_plane_number'", TextView.class);
    target.ll_et_new_appointment_area_code = Utils.findRequiredViewAsType(source, R.id.ll_et_new_appointment_area_code, "field 'll_et_new_appointment_area_code'", LinearLayout.class);
    target.tvNewAppointmentVisitHospital = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital, "field 'tvNewAppointmentVisitHospital'", TextView.class);
    target.tvNewAppointmentVisitHospitalIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital_icon, "field 'tvNewAppointmentVisitHospitalIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital' and method 'onViewClicked'");
    target.rlNewAppointmentVisitHospital = Utils.castView(view, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital'", RelativeLayout.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two rows only trigger onViewClicked and have no field on the activity. The private
    // field below is the only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_man, "method 'onViewClicked'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_women, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set. Subclass binders that add their own bindings must
   * call this implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still write to the activity.
    NewAppointmentActivity target = this.target;
    // A second call finds null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even if a later step throws, the binder already
    // counts as unbound.
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Any activity code that
    // reads these fields after unbind gets null.
    target.leftBtn = null;
    target.rightBtn = null;
    target.txTitle = null;
    target.etNewAppointmentPatientName = null;
    target.tvNewAppointmentAddressBook = null;
    target.tvNewAppointmentIsImportant = null;
    target.etNewAppointmentMedicalRecordNumber = null;
    target.tvNewAppointmentSexMan = null;
    target.tvNewAppointmentSexManStatus = null;
    target.tvNewAppointmentSexWomen = null;
    target.tvNewAppointmentSexWomenStatus = null;
    target.etNewAppointmentAge = null;
    target.tvNewAppointmentDateBirth = null;
    target.tvNewAppointmentDateBirthRightIcon = null;
    target.rlNewAppointmentDateBirth = null;
    target.tvNewAppointmentPhone = null;
    target.tvNewAppointmentPhoneRightIcon = null;
    target.etNewAppointmentAreaCode = null;
    target.etNewAppointmentPlaneNumber = null;
    target.tvNewAppointmentFirstVisit = null;
    target.tvNewAppointmentSecondVisit = null;
    target.tvNewAppointmentDoctorName = null;
    target.tvNewAppointmentDoctorNameIcon = null;
    target.tvNewAppointmentDoctorNameCalendarIcon = null;
    target.rlNewAppointmentDoctorName = null;
    target.tvNewAppointmentVisitTime = null;
    target.tvNewAppointmentVisitTimeIcon = null;
    target.rlNewAppointmentVisitTime = null;
    target.tvNewAppointmentVisitHours = null;
    target.tvNewAppointmentVisitHoursIcon = null;
    target.rlNewAppointmentVisitHours = null;
    target.tvNewAppointmentAim = null;
    target.tvNewAppointmentAimIcon = null;
    target.rlNewAppointmentAim = null;
    target.etNewAppointmentNote = null;
    target.rlNewAppointmentAreaCode = null;
    target.vNewAppointmentPhone = null;
    target.yrcvTipPatientNameList = null;
    target.llTipBotomContext = null;
    target.tvShowTipPatientNameClose = null;
    target.llTipListPatient = null;
    target.tvNewAppointmentOldPatientName = null;
    target.tvNewAppointmentMedicalRecordNumber = null;
    target.tv_new_appointment_phone_show = null;
    target.ll_tv_new_appointment_area_code = null;
    target.tv_new_appointment_plane_number = null;
    target.ll_et_new_appointment_area_code = null;
    target.tvNewAppointmentVisitHospital = null;
    target.tvNewAppointmentVisitHospitalIcon = null;
    target.rlNewAppointmentVisitHospital = null;

    // Each listener's anonymous class holds a reference to the activity. Setting it to null stops
    // the view from keeping the activity alive and stops clicks from reaching onViewClicked after
    // unbind.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131299258.setOnClickListener(null);
    view2131299258 = null;
    view2131299267.setOnClickListener(null);
    view2131299267 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131299273.setOnClickListener(null);
    view2131299273 = null;
    view2131299266.setOnClickListener(null);
    view2131299266 = null;
    view2131299276.setOnClickListener(null);
    view2131299276 = null;
    view2131299264.setOnClickListener(null);
    view2131299264 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    // The last two pairs clear the sex-selection rows, which were only reachable through these
    // private fields.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
