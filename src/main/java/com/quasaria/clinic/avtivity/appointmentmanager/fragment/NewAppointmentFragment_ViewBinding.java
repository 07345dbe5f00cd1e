/*
 * Connects a NewAppointmentFragment to the views of its inflated layout and undoes that connection
 * later. The constructor looks up each required view by resource id under the given root, casts it
 * to the declared widget type and stores it in a field of the fragment. It also attaches click,
 * focus and text listeners that forward events to the fragment's onViewClicked, onFocusChange,
 * onTextChanged and afterTextChanged methods. It keeps its own references to every view that got a
 * listener. unbind uses those references to detach the listeners and null out the fragment's
 * fields, and it may run only once per binding.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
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

public class NewAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it, and unbind sets it back to null, which is
   * how a second unbind call is detected.
   */
  private NewAppointmentFragment target;

  /**
   * Each view that received a listener is kept here, apart from the fragment's field, so unbind
   * can still reach it to detach the listener after the fragment's fields are nulled.
   */
  private View etNewAppointmentPatientNameView;
  /**
   * Held so the same watcher instance can be passed to removeTextChangedListener, because removal
   * matches the exact object that was added.
   */
  private TextWatcher etNewAppointmentPatientNameWatcher;
  private View tvNewAppointmentAddressBookView;
  private View tvNewAppointmentIsImportantView;
  private View etNewAppointmentAgeView;
  private TextWatcher etNewAppointmentAgeWatcher;
  private View rlNewAppointmentDateBirthView;
  private View tvNewAppointmentPhoneRightIconView;
  private View tvNewAppointmentFirstVisitView;
  private View tvNewAppointmentSecondVisitView;
  private View tvNewAppointmentDoctorNameCalendarIconView;
  private View rlNewAppointmentDoctorNameView;
  private View rlNewAppointmentVisitTimeView;
  private View rlNewAppointmentVisitHoursView;
  private View rlNewAppointmentAimView;
  private View tvShowTipPatientNameCloseView;
  private View rlNewAppointmentVisitHospitalView;
  private View llNewAppointmentSexManView;
  private View llNewAppointmentSexWomenView;

  /**
   * Must run on the main thread, because it registers listeners on live views. Every lookup is
   * required, so a layout lacking any of these ids or holding a view of another type makes the
   * constructor throw, and binding stops partway.
   */
  @UiThread
  public NewAppointmentFragment_ViewBinding(final NewAppointmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is not
    // found under source. The text names both the field and the method so the error points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.et_new_appointment_patient_name, "field 'etNewAppointmentPatientName' and method 'afterTextChanged'");
    target.etNewAppointmentPatientName = Utils.castView(view, R.id.et_new_appointment_patient_name, "field 'etNewAppointmentPatientName'", EditText.class);
    etNewAppointmentPatientNameView = view;
    // Only onTextChanged forwards anything. beforeTextChanged and afterTextChanged are left empty,
    // so the fragment hears about each edit once, during the change.
    etNewAppointmentPatientNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The CharSequence from onTextChanged is cast to Editable and passed to the fragment's
        // afterTextChanged(Editable). This works because an EditText's text is Editable, and
        // castParam throws if the value were of another type.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // Left empty on purpose: the fragment has no handler for this stage of an edit.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewAppointmentPatientNameWatcher);
    // This and each later clickable view follow the same three steps: look up the view, cast it
    // into the fragment field, then keep the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook' and method 'onViewClicked'");
    target.tvNewAppointmentAddressBook = Utils.castView(view, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook'", TextView.class);
    tvNewAppointmentAddressBookView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap reaches onViewClicked once. Every click in this class goes
    // to the same onViewClicked(View), so the fragment must tell sources apart by the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sends taps on the important-marker text into the same shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant' and method 'onViewClicked'");
    target.tvNewAppointmentIsImportant = Utils.castView(view, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant'", TextView.class);
    tvNewAppointmentIsImportantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and the cast in one
    // step. No extra reference is kept for them, since unbind only nulls the fragment field.
    target.etNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_medical_record_number, "field 'etNewAppointmentMedicalRecordNumber'", EditText.class);
    target.tvNewAppointmentSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man, "field 'tvNewAppointmentSexMan'", TextView.class);
    target.tvNewAppointmentSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man_status, "field 'tvNewAppointmentSexManStatus'", TextView.class);
    target.tvNewAppointmentSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women, "field 'tvNewAppointmentSexWomen'", TextView.class);
    target.tvNewAppointmentSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women_status, "field 'tvNewAppointmentSexWomenStatus'", TextView.class);
    // The age field gets two listeners, one for focus changes and one for text changes, and unbind
    // must remove both.
    view = Utils.findRequiredView(source, R.id.et_new_appointment_age, "field 'etNewAppointmentAge', method 'onFocusChange', and method 'onTextChanged'");
    target.etNewAppointmentAge = Utils.castView(view, R.id.et_new_appointment_age, "field 'etNewAppointmentAge'", EditText.class);
    etNewAppointmentAgeView = view;
    // Forwards the view and the new focus state unchanged, true when gaining focus and false when
    // losing it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // A second watcher, separate from the patient-name one, so each can be removed on its own.
    etNewAppointmentAgeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // All four arguments pass through untouched: the text, the start index, the count replaced
        // and the new length. For example, typing a third digit into "12" calls
        // onTextChanged("123", 2, 0, 1).
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewAppointmentAgeWatcher);
    // Display-only labels for the birth date. Clicks on the whole row go through the
    // RelativeLayout bound next.
    target.tvNewAppointmentDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth, "field 'tvNewAppointmentDateBirth'", TextView.class);
    target.tvNewAppointmentDateBirthRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth_right_icon, "field 'tvNewAppointmentDateBirthRightIcon'", TextView.class);
    // The row, not its inner label, takes the click, so a tap anywhere on it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth' and method 'onViewClicked'");
    target.rlNewAppointmentDateBirth = Utils.castView(view, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth'", RelativeLayout.class);
    rlNewAppointmentDateBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named like a TextView but is cast to EditText, so the layout must hold an
    // EditText or a subclass of it under this id.
    target.tvNewAppointmentPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone, "field 'tvNewAppointmentPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_phone_right_icon, "field 'tvNewAppointmentPhoneRightIcon' and method 'onViewClicked'");
    target.tvNewAppointmentPhoneRightIcon = Utils.castView(view, R.id.tv_new_appointment_phone_right_icon, "field 'tvNewAppointmentPhoneRightIcon'", TextView.class);
    tvNewAppointmentPhoneRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area code and fixed-line number inputs are bound without listeners. The fragment reads
    // them when it needs their values.
    target.etNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_area_code, "field 'etNewAppointmentAreaCode'", EditText.class);
    target.etNewAppointmentPlaneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_plane_number, "field 'etNewAppointmentPlaneNumber'", EditText.class);
    // The first-visit and second-visit options each get a click listener, so the fragment can tell
    // which one was chosen from the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_first_visit, "field 'tvNewAppointmentFirstVisit' and method 'onViewClicked'");
    target.tvNewAppointmentFirstVisit = Utils.castView(view, R.id.tv_new_appointment_first_visit, "field 'tvNewAppointmentFirstVisit'", TextView.class);
    tvNewAppointmentFirstVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_second_visit, "field 'tvNewAppointmentSecondVisit' and method 'onViewClicked'");
    target.tvNewAppointmentSecondVisit = Utils.castView(view, R.id.tv_new_appointment_second_visit, "field 'tvNewAppointmentSecondVisit'", TextView.class);
    tvNewAppointmentSecondVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doctor name and its icon are plain labels. Taps go either to the calendar icon or to the
    // surrounding row below.
    target.tvNewAppointmentDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name, "field 'tvNewAppointmentDoctorName'", TextView.class);
    target.tvNewAppointmentDoctorNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name_icon, "field 'tvNewAppointmentDoctorNameIcon'", TextView.class);
    // The calendar icon has its own listener, separate from its parent row. Its click arrives at
    // onViewClicked with the icon as the view, not the row.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon' and method 'onViewClicked'");
    target.tvNewAppointmentDoctorNameCalendarIcon = Utils.castView(view, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon'", TextView.class);
    tvNewAppointmentDoctorNameCalendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the row itself, outside the calendar icon, reaches onViewClicked with the row as
    // the view.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName' and method 'onViewClicked'");
    target.rlNewAppointmentDoctorName = Utils.castView(view, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName'", RelativeLayout.class);
    rlNewAppointmentDoctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The visit time, visit hours and aim sections below repeat the same shape: a label, an icon
    // and a clickable RelativeLayout row.
    target.tvNewAppointmentVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_time, "field 'tvNewAppointmentVisitTime'", TextView.class);
    target.tvNewAppointmentVisitTimeIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_time_icon, "field 'tvNewAppointmentVisitTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_time, "field 'rlNewAppointmentVisitTime' and method 'onViewClicked'");
    target.rlNewAppointmentVisitTime = Utils.castView(view, R.id.rl_new_appointment_visit_time, "field 'rlNewAppointmentVisitTime'", RelativeLayout.class);
    rlNewAppointmentVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels for the visit-hours row bound next.
    target.tvNewAppointmentVisitHours = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hours, "field 'tvNewAppointmentVisitHours'", TextView.class);
    target.tvNewAppointmentVisitHoursIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hours_icon, "field 'tvNewAppointmentVisitHoursIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_hours, "field 'rlNewAppointmentVisitHours' and method 'onViewClicked'");
    target.rlNewAppointmentVisitHours = Utils.castView(view, R.id.rl_new_appointment_visit_hours, "field 'rlNewAppointmentVisitHours'", RelativeLayout.class);
    rlNewAppointmentVisitHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels for the aim row bound next.
    target.tvNewAppointmentAim = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_aim, "field 'tvNewAppointmentAim'", TextView.class);
    target.tvNewAppointmentAimIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_aim_icon, "field 'tvNewAppointmentAimIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_aim, "field 'rlNewAppointmentAim' and method 'onViewClicked'");
    target.rlNewAppointmentAim = Utils.castView(view, R.id.rl_new_appointment_aim, "field 'rlNewAppointmentAim'", RelativeLayout.class);
    rlNewAppointmentAimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note input is bound with no listener.
    target.etNewAppointmentNote = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_note, "field 'etNewAppointmentNote'", EditText.class);
    target.rlNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_new_appointment_area_code, "field 'rlNewAppointmentAreaCode'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type is accepted under this id.
    target.vNewAppointmentPhone = Utils.findRequiredView(source, R.id.v_new_appointment_phone, "field 'vNewAppointmentPhone'");
    // The list widget for patient-name suggestions is bound here, but nothing in this class fills
    // it or listens to it.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    // The close control for the suggestion panel sends its taps to the shared click handler as
    // well.
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    tvShowTipPatientNameCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suggestion container and old-patient labels are bound for the fragment to show, hide or
    // fill.
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    target.tvNewAppointmentOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_old_patient_name, "field 'tvNewAppointmentOldPatientName'", TextView.class);
    target.tvNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_medical_record_number, "field 'tvNewAppointmentMedicalRecordNumber'", TextView.class);
    // These fields use underscore names in the fragment. The description strings match them so a
    // lookup failure names the right field.
    target.tv_new_appointment_phone_show = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone_show, "field 'tv_new_appointment_phone_show'", TextView.class);
    target.tv_new_appointment_plane_number = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_plane_number, "field 'tv_new_appointment_plane_number'", TextView.class);
    target.ll_new_appointment_plane_number = Utils.findRequiredViewAsType(source, R.id.ll_new_appointment_plane_number, "field 'll_new_appointment_plane_number'", LinearLayout.class);
    target.ll_new_appointment_area_code = Utils.findRequiredViewAsType(source, R.id.ll_new_appointment_area_code, "field 'll_new_appointment_area_code'", LinearLayout.class);
    // Hospital label and icon, followed by the clickable hospital row.
    target.tvNewAppointmentVisitHospital = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital, "field 'tvNewAppointmentVisitHospital'", TextView.class);
    target.tvNewAppointmentVisitHospitalIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_visit_hospital_icon, "field 'tvNewAppointmentVisitHospitalIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital' and method 'onViewClicked'");
    target.rlNewAppointmentVisitHospital = Utils.castView(view, R.id.rl_new_appointment_visit_hospital, "field 'rlNewAppointmentVisitHospital'", RelativeLayout.class);
    rlNewAppointmentVisitHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field exists for the male option layout; it is found only to attach a click listener.
    // Because of this its reference is kept only here, and unbind relies on it.
    view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_man, "method 'onViewClicked'");
    llNewAppointmentSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding for the female option layout, with no matching fragment field.
    view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_women, "method 'onViewClicked'");
    llNewAppointmentSexWomenView = view;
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
    // Copied to a local first so the field can be cleared right away, while the fragment's own
    // fields are still reachable through the local.
    NewAppointmentFragment target = this.target;
    // A second call finds target null and throws instead of running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding no longer holds the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its views without holding them. Code in
    // the fragment that reads these fields after unbind gets null.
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
    target.tv_new_appointment_plane_number = null;
    target.ll_new_appointment_plane_number = null;
    target.ll_new_appointment_area_code = null;
    target.tvNewAppointmentVisitHospital = null;
    target.tvNewAppointmentVisitHospitalIcon = null;
    target.rlNewAppointmentVisitHospital = null;

    ((TextView) etNewAppointmentPatientNameView).removeTextChangedListener(etNewAppointmentPatientNameWatcher);
    // The watcher must be removed before the references are cleared, since removal needs both the
    // view and the same watcher object.
    etNewAppointmentPatientNameWatcher = null;
    etNewAppointmentPatientNameView = null;
    // Setting a null click listener stops taps from reaching the fragment after unbind, even if
    // the view stays alive.
    tvNewAppointmentAddressBookView.setOnClickListener(null);
    tvNewAppointmentAddressBookView = null;
    tvNewAppointmentIsImportantView.setOnClickListener(null);
    tvNewAppointmentIsImportantView = null;
    // The age field had a focus listener and a text watcher, so both are detached here.
    etNewAppointmentAgeView.setOnFocusChangeListener(null);
    ((TextView) etNewAppointmentAgeView).removeTextChangedListener(etNewAppointmentAgeWatcher);
    // Clearing these references lets the view and the watcher be collected independently of this
    // binding object.
    etNewAppointmentAgeWatcher = null;
    etNewAppointmentAgeView = null;
    rlNewAppointmentDateBirthView.setOnClickListener(null);
    rlNewAppointmentDateBirthView = null;
    tvNewAppointmentPhoneRightIconView.setOnClickListener(null);
    tvNewAppointmentPhoneRightIconView = null;
    tvNewAppointmentFirstVisitView.setOnClickListener(null);
    tvNewAppointmentFirstVisitView = null;
    tvNewAppointmentSecondVisitView.setOnClickListener(null);
    tvNewAppointmentSecondVisitView = null;
    tvNewAppointmentDoctorNameCalendarIconView.setOnClickListener(null);
    tvNewAppointmentDoctorNameCalendarIconView = null;
    rlNewAppointmentDoctorNameView.setOnClickListener(null);
    rlNewAppointmentDoctorNameView = null;
    rlNewAppointmentVisitTimeView.setOnClickListener(null);
    rlNewAppointmentVisitTimeView = null;
    rlNewAppointmentVisitHoursView.setOnClickListener(null);
    rlNewAppointmentVisitHoursView = null;
    rlNewAppointmentAimView.setOnClickListener(null);
    rlNewAppointmentAimView = null;
    tvShowTipPatientNameCloseView.setOnClickListener(null);
    tvShowTipPatientNameCloseView = null;
    rlNewAppointmentVisitHospitalView.setOnClickListener(null);
    rlNewAppointmentVisitHospitalView = null;
    // The sex option layouts have no fragment field, so these saved references are the only way to
    // detach their click listeners.
    llNewAppointmentSexManView.setOnClickListener(null);
    llNewAppointmentSexManView = null;
    llNewAppointmentSexWomenView.setOnClickListener(null);
    llNewAppointmentSexWomenView = null;
  }
}
