/*
 * Binds the views of a NewRegisterActivity layout to the activity's fields and sends clicks from
 * sixteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by resource id under a root view and checks it against the field's type. For each
 * clickable view it also keeps a private reference, so the listener can be removed later. unbind()
 * nulls the activity's fields and detaches every listener, and it may run only once per binding.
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
 * Holds two sets of references between construction and unbind(): the activity it writes into, and
 * the raw views that received a click listener.
 */
public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings were already
   * released, and unbind() checks for exactly that.
   */
  private NewRegisterActivity target;

  /**
   * These sixteen fields exist only so that unbind() can call setOnClickListener(null) on each
   * clickable view. Two of them, the sex "man" and "women" layouts, have no matching field on the
   * activity, so this class holds the only reference to them.
   */
  private View tvNewAppointmentAddressBookView;
  private View tvNewAppointmentIsImportantView;
  private View tvNewAppointmentPhoneRightIconView;
  private View tvNewAppointmentFirstVisitView;
  private View tvNewAppointmentSecondVisitView;
  private View tvNewAppointmentDoctorNameCalendarIconView;
  private View rlNewAppointmentDoctorNameView;
  private View rlNewAppointmentVisitTimeView;
  private View rlNewAppointmentVisitHoursView;
  private View rlNewAppointmentAimView;
  private View rlNewAppointmentDateBirthView;
  private View tvShowTipPatientNameCloseView;
  private View leftBtnView;
  private View rightBtnView;
  private View llNewAppointmentSexManView;
  private View llNewAppointmentSexWomenView;

  /**
   * Convenience entry point for an activity binding itself.
   */
  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // Uses the window's decor view as the search root, so the layout containing every id below
    // must already be set on the window; otherwise the first required lookup throws and the
    // binding is never completed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding pass. Every lookup is required, so one id that is absent from the source view
   * stops construction with an exception, and the fields already assigned stay set on the target.
   */
  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the raw view from lookup to cast, to the private
    // reference, to the listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one call, throwing if the id is
    // absent or the view is not an EditText. The quoted text only names the field in that error
    // message.
    target.etNewAppointmentPatientName = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_patient_name, "field 'etNewAppointmentPatientName'", EditText.class);
    // Clickable views are found and cast in two steps instead of one, so the same uncast view can
    // be stored in the private field and given a listener. The description names both the field
    // and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook' and method 'onViewClicked'");
    target.tvNewAppointmentAddressBook = Utils.castView(view, R.id.tv_new_appointment_address_book, "field 'tvNewAppointmentAddressBook'", TextView.class);
    tvNewAppointmentAddressBookView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the UI thread has
    // finished the current one. A quick double tap on any bound view therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method and passes it the clicked view.
        // The activity can tell the sources apart only by that view, for example by its id. A new
        // clickable id therefore needs both a listener here and a case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the address-book view: find, cast to TextView, keep the raw view for
    // unbind(), attach the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant' and method 'onViewClicked'");
    target.tvNewAppointmentIsImportant = Utils.castView(view, R.id.tv_new_appointment_is_important, "field 'tvNewAppointmentIsImportant'", TextView.class);
    tvNewAppointmentIsImportantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only receive a field get no private reference here; unbind() clears them just by
    // nulling the activity's field.
    target.etNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_medical_record_number, "field 'etNewAppointmentMedicalRecordNumber'", EditText.class);
    target.tvNewAppointmentSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man, "field 'tvNewAppointmentSexMan'", TextView.class);
    target.tvNewAppointmentSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man_status, "field 'tvNewAppointmentSexManStatus'", TextView.class);
    target.tvNewAppointmentSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women, "field 'tvNewAppointmentSexWomen'", TextView.class);
    target.tvNewAppointmentSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_women_status, "field 'tvNewAppointmentSexWomenStatus'", TextView.class);
    target.etNewAppointmentAge = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_age, "field 'etNewAppointmentAge'", EditText.class);
    target.tvNewAppointmentDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth, "field 'tvNewAppointmentDateBirth'", TextView.class);
    target.tvNewAppointmentDateBirthRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_date_birth_right_icon, "field 'tvNewAppointmentDateBirthRightIcon'", TextView.class);
    // The whole birth-date row is the click target, cast as a RelativeLayout. The text and icon
    // views inside it, bound just above, have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth' and method 'onViewClicked'");
    target.rlNewAppointmentDateBirth = Utils.castView(view, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth'", RelativeLayout.class);
    rlNewAppointmentDateBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is cast to EditText even though its name starts with tv, so the layout element
    // under this id must be an EditText or a subclass of it, or the cast check throws.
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
    target.etNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_area_code, "field 'etNewAppointmentAreaCode'", EditText.class);
    target.etNewAppointmentPlaneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_plane_number, "field 'etNewAppointmentPlaneNumber'", EditText.class);
    // The first-visit and second-visit views are bound separately. Both go to onViewClicked, so
    // deciding which visit type is selected happens in the activity.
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
    target.tvNewAppointmentDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name, "field 'tvNewAppointmentDoctorName'", TextView.class);
    target.tvNewAppointmentDoctorNameIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_doctor_name_icon, "field 'tvNewAppointmentDoctorNameIcon'", TextView.class);
    // Both the calendar icon and the doctor-name row below it get listeners. A tap on the icon is
    // delivered with the icon as the view, not the row.
    view = Utils.findRequiredView(source, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon' and method 'onViewClicked'");
    target.tvNewAppointmentDoctorNameCalendarIcon = Utils.castView(view, R.id.tv_new_appointment_doctor_name_calendar_icon, "field 'tvNewAppointmentDoctorNameCalendarIcon'", TextView.class);
    tvNewAppointmentDoctorNameCalendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doctor, visit-time, visit-hours and aim rows below all follow the same pattern: the row
    // is the click target and is cast as a RelativeLayout, while the text and icon views in it are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName' and method 'onViewClicked'");
    target.rlNewAppointmentDoctorName = Utils.castView(view, R.id.rl_new_appointment_doctor_name, "field 'rlNewAppointmentDoctorName'", RelativeLayout.class);
    rlNewAppointmentDoctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etNewAppointmentNote = Utils.findRequiredViewAsType(source, R.id.et_new_appointment_note, "field 'etNewAppointmentNote'", EditText.class);
    target.rlNewAppointmentAreaCode = Utils.findRequiredViewAsType(source, R.id.rl_new_appointment_area_code, "field 'rlNewAppointmentAreaCode'", RelativeLayout.class);
    // findRequiredView with no type is used here, so the field accepts whatever widget the layout
    // holds under this id.
    target.vNewAppointmentPhone = Utils.findRequiredView(source, R.id.v_new_appointment_phone, "field 'vNewAppointmentPhone'");
    // The layout element must be the custom YRecycleview widget, not a plain RecyclerView, or the
    // type check fails.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    // Close control for the patient-name tip panel made up of the list, bottom area and container
    // bound around it. Its clicks go to the same shared handler.
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    tvShowTipPatientNameCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    target.tvNewAppointmentOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_old_patient_name, "field 'tvNewAppointmentOldPatientName'", TextView.class);
    // The left and right title-bar buttons are also sent to onViewClicked, so back and confirm
    // actions are handled in the same method as the form rows.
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
    target.tvNewAppointmentMedicalRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_medical_record_number, "field 'tvNewAppointmentMedicalRecordNumber'", TextView.class);
    // The binding text uses the underscored field names exactly as they are declared on the
    // activity.
    target.tv_new_appointment_phone_show = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone_show, "field 'tv_new_appointment_phone_show'", TextView.class);
    target.tv_new_appointment_plane_number = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_plane_number, "field 'tv_new_appointment_plane_number'", TextView.class);
    target.ll_new_appointment_plane_number = Utils.findRequiredViewAsType(source, R.id.ll_new_appointment_plane_number, "field 'll_new_appointment_plane_number'", LinearLayout.class);
    target.ll_new_appointment_area_code = Utils.findRequiredViewAsType(source, R.id.ll_new_appointment_area_code, "field 'll_new_appointment_area_code'", LinearLayout.class);
    // Only a listener is bound here and no activity field is written, which is why the description
    // names just the method. The private field is the only thing that lets unbind() remove this
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_man, "method 'onViewClicked'");
    llNewAppointmentSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the "man" layout: listener only, kept privately for unbind().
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
    // Copies target into a local so the field can be cleared at once while the clearing below
    // still has the activity to work on.
    NewRegisterActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any activity code that
    // reads these fields after unbind() gets null.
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
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvNewAppointmentMedicalRecordNumber = null;
    target.tv_new_appointment_phone_show = null;
    target.tv_new_appointment_plane_number = null;
    target.ll_new_appointment_plane_number = null;
    target.ll_new_appointment_area_code = null;

    // Each anonymous listener captured target, so a view that kept its listener would keep the
    // activity reachable. Removing every listener and then dropping the private references breaks
    // that link.
    tvNewAppointmentAddressBookView.setOnClickListener(null);
    tvNewAppointmentAddressBookView = null;
    tvNewAppointmentIsImportantView.setOnClickListener(null);
    tvNewAppointmentIsImportantView = null;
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
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    // The two sex-selection layouts are cleared only here, because no activity field ever pointed
    // to them.
    llNewAppointmentSexManView.setOnClickListener(null);
    llNewAppointmentSexManView = null;
    llNewAppointmentSexWomenView.setOnClickListener(null);
    llNewAppointmentSexWomenView = null;
  }
}
