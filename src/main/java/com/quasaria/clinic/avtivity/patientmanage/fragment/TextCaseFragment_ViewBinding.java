/*
 * Connects TextCaseFragment's annotated fields to views in its layout and sends clicks from nine
 * views to its single onViewClicked handler. The constructor resolves every id with required
 * lookups, so a layout that lacks any of them fails at bind time. It also keeps each clickable
 * view so unbind can detach it. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TextCaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which makes a repeated unbind throw.
   */
  private TextCaseFragment target;

  /**
   * Views with click listeners, each held so unbind can clear its listener, including the five
   * that have no matching field.
   */
  private View view7f080337;

  private View view7f080336;

  private View view7f0802fc;

  private View view7f080318;

  private View view7f0802fa;

  private View view7f0802f9;

  private View view7f0802f4;

  private View view7f0802f7;

  private View view7f080100;

  @UiThread
  public TextCaseFragment_ViewBinding(final TextCaseFragment target, View source) {
    this.target = target;

    View view;
    // Display-only text views and lists are just looked up and cast; they get no listener.
    target.tvAddTextCasePatientName = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_patient_name, "field 'tvAddTextCasePatientName'", TextView.class);
    // Both visit choices send their clicks to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_add_text_case_first_visit, "field 'tvAddTextCaseFirstVisit' and method 'onViewClicked'");
    target.tvAddTextCaseFirstVisit = Utils.castView(view, R.id.tv_add_text_case_first_visit, "field 'tvAddTextCaseFirstVisit'", TextView.class);
    view7f080337 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_text_case_second_visit, "field 'tvAddTextCaseSecondVisit' and method 'onViewClicked'");
    target.tvAddTextCaseSecondVisit = Utils.castView(view, R.id.tv_add_text_case_second_visit, "field 'tvAddTextCaseSecondVisit'", TextView.class);
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddTextCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_doctor_name, "field 'tvAddTextCaseDoctorName'", TextView.class);
    target.tvAddTextCaseDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_doctor_name_right_icon, "field 'tvAddTextCaseDoctorNameRightIcon'", TextView.class);
    target.tvAddTextCaseNurseName = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_nurse_name, "field 'tvAddTextCaseNurseName'", TextView.class);
    target.tvAddTextCaseNurseNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_nurse_name_right_icon, "field 'tvAddTextCaseNurseNameRightIcon'", TextView.class);
    target.tvAddTextCaseVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_visit_time, "field 'tvAddTextCaseVisitTime'", TextView.class);
    target.tvAddTextCaseVisitTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_visit_time_right_icon, "field 'tvAddTextCaseVisitTimeRightIcon'", TextView.class);
    target.tvAddTextCaseTags = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_tags, "field 'tvAddTextCaseTags'", TextView.class);
    target.tvAddTextCaseTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_tags_right_icon, "field 'tvAddTextCaseTagsRightIcon'", TextView.class);
    target.rcvProjectList = Utils.findRequiredViewAsType(source, R.id.rcv_project_list, "field 'rcvProjectList'", RecyclerView.class);
    target.tvAddTextCaseEditProjectRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_edit_project_right_icon, "field 'tvAddTextCaseEditProjectRightIcon'", TextView.class);
    target.rcvProjectListSecond = Utils.findRequiredViewAsType(source, R.id.rcv_project_list_second, "field 'rcvProjectListSecond'", RecyclerView.class);
    target.tvAddTextCaseAddressBook = Utils.findRequiredViewAsType(source, R.id.tv_add_text_case_address_book, "field 'tvAddTextCaseAddressBook'", TextView.class);
    // The nurse and project rows are kept as fields and are also clickable, unlike the patient,
    // doctor, time and tags rows below, which are clickable only.
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_nurse_name, "field 'rlAddTextCaseNurseName' and method 'onViewClicked'");
    target.rlAddTextCaseNurseName = Utils.castView(view, R.id.rl_add_text_case_nurse_name, "field 'rlAddTextCaseNurseName'", RelativeLayout.class);
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_edit_project, "field 'rlAddTextCaseEditProject' and method 'onViewClicked'");
    target.rlAddTextCaseEditProject = Utils.castView(view, R.id.rl_add_text_case_edit_project, "field 'rlAddTextCaseEditProject'", RelativeLayout.class);
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is set for this row; the stored view reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_patient_name, "method 'onViewClicked'");
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_doctor_name, "method 'onViewClicked'");
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_visit_time, "method 'onViewClicked'");
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_text_case_tags, "method 'onViewClicked'");
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add_from_model is looked up as a plain View, so a view of any type with that id binds.
    view = Utils.findRequiredView(source, R.id.tv_add_from_model, "method 'onViewClicked'");
    view7f080100 = view;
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
    TextCaseFragment target = this.target;
    // Guards against unbinding twice, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the constructor's binding order; the rows without a field are handled
    // only by the listener clearing below.
    target.tvAddTextCasePatientName = null;
    target.tvAddTextCaseFirstVisit = null;
    target.tvAddTextCaseSecondVisit = null;
    target.tvAddTextCaseDoctorName = null;
    target.tvAddTextCaseDoctorNameRightIcon = null;
    target.tvAddTextCaseNurseName = null;
    target.tvAddTextCaseNurseNameRightIcon = null;
    target.tvAddTextCaseVisitTime = null;
    target.tvAddTextCaseVisitTimeRightIcon = null;
    target.tvAddTextCaseTags = null;
    target.tvAddTextCaseTagsRightIcon = null;
    target.rcvProjectList = null;
    target.tvAddTextCaseEditProjectRightIcon = null;
    target.rcvProjectListSecond = null;
    target.tvAddTextCaseAddressBook = null;
    target.rlAddTextCaseNurseName = null;
    target.rlAddTextCaseEditProject = null;

    // Each stored view drops its listener first and then its reference, so no later click can
    // reach the cleared fragment.
    view7f080337.setOnClickListener(null);
    view7f080337 = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
