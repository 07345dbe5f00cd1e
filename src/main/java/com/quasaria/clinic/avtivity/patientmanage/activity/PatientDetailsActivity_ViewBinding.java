/*
 * Connects PatientDetailsActivity to its layout. The constructor looks up every annotated view
 * under a root view and stores it in the activity's field. It also wires three of them, the back,
 * right and edit buttons, to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling each field and detaching the three listeners, and it may run only once per binding. The
 * single-argument constructor uses the window's decor view as root, so the activity's content view
 * must already be set or the required lookups fail.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is cleared in unbind, and that is how a second unbind call is
   * detected.
   */
  private PatientDetailsActivity target;

  /**
   * Keeps the left_btn view so its listener can be removed in unbind; the next two fields do the
   * same for right_btn and the edit view.
   */
  private View view2131296880;

  private View view2131297406;

  private View view2131300143;

  @UiThread
  public PatientDetailsActivity_ViewBinding(PatientDetailsActivity target) {
    // Roots every lookup at the decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailsActivity_ViewBinding(final PatientDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView then checks
    // that the view is a TextView before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to onViewClicked,
    // which switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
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
    target.ivPatientDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_patient_details_img, "field 'ivPatientDetailsImg'", ImageView.class);
    target.tvPatientDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_name, "field 'tvPatientDetailsName'", TextView.class);
    target.tvPatientDetailsIsimportant = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_isimportant, "field 'tvPatientDetailsIsimportant'", TextView.class);
    target.tvPatientDetailsPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_patient_code, "field 'tvPatientDetailsPatientCode'", TextView.class);
    target.tvPatientDetailsMan = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_man, "field 'tvPatientDetailsMan'", TextView.class);
    target.tvPatientDetailsAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_age, "field 'tvPatientDetailsAge'", TextView.class);
    target.tvPatientDetailsBirthdate = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_birthdate, "field 'tvPatientDetailsBirthdate'", TextView.class);
    target.tvPatientDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_phone, "field 'tvPatientDetailsPhone'", TextView.class);
    target.tvPatientDetailsArrearcode = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_arrearcode, "field 'tvPatientDetailsArrearcode'", TextView.class);
    target.vPatientDetailsAddress = Utils.findRequiredViewAsType(source, R.id.v_patient_details_address, "field 'vPatientDetailsAddress'", TextView.class);
    target.vPatientDetailsFirstDoctor = Utils.findRequiredViewAsType(source, R.id.v_patient_details_first_doctor, "field 'vPatientDetailsFirstDoctor'", TextView.class);
    target.vPatientDetailsVisitTime = Utils.findRequiredViewAsType(source, R.id.v_patient_details_visit_time, "field 'vPatientDetailsVisitTime'", TextView.class);
    target.vPatientDetailsIntentDoctor = Utils.findRequiredViewAsType(source, R.id.v_patient_details_intent_doctor, "field 'vPatientDetailsIntentDoctor'", TextView.class);
    target.vPatientDetailsTags = Utils.findRequiredViewAsType(source, R.id.v_patient_details_tags, "field 'vPatientDetailsTags'", TextView.class);
    target.vPatientDetailsFrom = Utils.findRequiredViewAsType(source, R.id.v_patient_details_from, "field 'vPatientDetailsFrom'", TextView.class);
    target.vPatientDetailsNote = Utils.findRequiredViewAsType(source, R.id.v_patient_details_note, "field 'vPatientDetailsNote'", TextView.class);
    // The edit view is bound the same way as the two title buttons, so all three clicks share one
    // handler method.
    view = Utils.findRequiredView(source, R.id.v_patient_details_edit, "field 'vPatientDetailsEdit' and method 'onViewClicked'");
    target.vPatientDetailsEdit = Utils.castView(view, R.id.v_patient_details_edit, "field 'vPatientDetailsEdit'", TextView.class);
    view2131300143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPatientDetailsPatientCode = Utils.findRequiredViewAsType(source, R.id.rl_patient_details_patient_code, "field 'rlPatientDetailsPatientCode'", RelativeLayout.class);
    target.llPatientDetailsMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_details_more_info, "field 'llPatientDetailsMoreInfo'", LinearLayout.class);
    // QQ and WeChat are bound last; the order of lookups is free because each one is independent
    // of the others.
    target.tvPatientDetailsQq = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_qq, "field 'tvPatientDetailsQq'", TextView.class);
    target.tvPatientDetailsWx = Utils.findRequiredViewAsType(source, R.id.tv_patient_details_wx, "field 'tvPatientDetailsWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailsActivity target = this.target;
    // A second call fails because target is already null. Nulling it before clearing the fields
    // marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.ivPatientDetailsImg = null;
    target.tvPatientDetailsName = null;
    target.tvPatientDetailsIsimportant = null;
    target.tvPatientDetailsPatientCode = null;
    target.tvPatientDetailsMan = null;
    target.tvPatientDetailsAge = null;
    target.tvPatientDetailsBirthdate = null;
    target.tvPatientDetailsPhone = null;
    target.tvPatientDetailsArrearcode = null;
    target.vPatientDetailsAddress = null;
    target.vPatientDetailsFirstDoctor = null;
    target.vPatientDetailsVisitTime = null;
    target.vPatientDetailsIntentDoctor = null;
    target.vPatientDetailsTags = null;
    target.vPatientDetailsFrom = null;
    target.vPatientDetailsNote = null;
    target.vPatientDetailsEdit = null;
    target.rlPatientDetailsPatientCode = null;
    target.llPatientDetailsMoreInfo = null;
    target.tvPatientDetailsQq = null;
    target.tvPatientDetailsWx = null;

    // Detaching the listeners removes the references from the views to the anonymous listener
    // classes, which hold the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131300143.setOnClickListener(null);
    view2131300143 = null;
  }
}
