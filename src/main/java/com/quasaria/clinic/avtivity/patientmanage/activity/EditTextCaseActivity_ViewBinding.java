/*
 * Binds EditTextCaseActivity's views and sends every tap to the single target.onViewClicked, which
 * must tell the sources apart by the view passed in. The ten tappable views are the left and right
 * title buttons, the two visit tabs, the five rl_ rows and tv_edit_text_case_from_model. Labels,
 * right-hand icons and the two RecyclerViews are only stored as fields. Each lookup is required,
 * so the layout must contain all the ids before this runs. unbind() must be called once, when the
 * activity is torn down, to drop the view fields and listeners.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class EditTextCaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as "already released".
   */
  private EditTextCaseActivity target;

  /**
   * Holds the view the listener was attached to, because target.leftBtn is nulled before listeners
   * are removed in unbind().
   */
  private View leftBtnView;

  private View rightBtnView;

  private View tvEditTextCaseFirstVisitView;

  private View tvEditTextCaseSecondVisitView;

  /**
   * The rl_ rows have no field on the target, so this reference is the only handle unbind() has to
   * detach their listener.
   */
  private View rlEditTextCaseDoctorNameView;

  private View rlEditTextCaseTagsView;

  private View rlEditTextCaseEditProjectView;

  private View rlEditTextCaseNurseNameView;

  private View rlEditTextCaseVisitTimeView;

  private View tvEditTextCaseFromModelView;

  @UiThread
  public EditTextCaseActivity_ViewBinding(EditTextCaseActivity target) {
    // Resolves views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextCaseActivity_ViewBinding(final EditTextCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method in the message, if the id is absent;
    // castView then checks that the view is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops a second tap that lands before the main thread has processed
    // the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is display-only: it is found and stored, with no listener.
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
    // Both visit tabs share the same handler, so any difference in behavior has to come from the
    // view passed as p0.
    view = Utils.findRequiredView(source, R.id.tv_edit_text_case_first_visit, "field 'tvEditTextCaseFirstVisit' and method 'onViewClicked'");
    target.tvEditTextCaseFirstVisit = Utils.castView(view, R.id.tv_edit_text_case_first_visit, "field 'tvEditTextCaseFirstVisit'", TextView.class);
    tvEditTextCaseFirstVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_text_case_second_visit, "field 'tvEditTextCaseSecondVisit' and method 'onViewClicked'");
    target.tvEditTextCaseSecondVisit = Utils.castView(view, R.id.tv_edit_text_case_second_visit, "field 'tvEditTextCaseSecondVisit'", TextView.class);
    tvEditTextCaseSecondVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels and right-hand icons are bound as TextView fields only and get no listener
    // here.
    target.tvEditTextCasePatientName = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_patient_name, "field 'tvEditTextCasePatientName'", TextView.class);
    target.tvEditTextCaseDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_doctor_name, "field 'tvEditTextCaseDoctorName'", TextView.class);
    target.tvEditTextCaseDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_doctor_name_right_icon, "field 'tvEditTextCaseDoctorNameRightIcon'", TextView.class);
    target.tvEditTextCaseNurseName = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_nurse_name, "field 'tvEditTextCaseNurseName'", TextView.class);
    target.tvEditTextCaseNurseNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_nurse_name_right_icon, "field 'tvEditTextCaseNurseNameRightIcon'", TextView.class);
    target.tvEditTextCaseVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_visit_time, "field 'tvEditTextCaseVisitTime'", TextView.class);
    target.tvEditTextCaseVisitTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_visit_time_right_icon, "field 'tvEditTextCaseVisitTimeRightIcon'", TextView.class);
    target.tvEditTextCaseTags = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_tags, "field 'tvEditTextCaseTags'", TextView.class);
    target.tvEditTextCaseTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_tags_right_icon, "field 'tvEditTextCaseTagsRightIcon'", TextView.class);
    target.tvEditTextCaseEditProjectRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_edit_text_case_edit_project_right_icon, "field 'tvEditTextCaseEditProjectRightIcon'", TextView.class);
    // Two RecyclerViews for project lists; this binding only stores them.
    target.rcvEditTextCaseProjectListSecond = Utils.findRequiredViewAsType(source, R.id.rcv_edit_text_case_project_list_second, "field 'rcvEditTextCaseProjectListSecond'", RecyclerView.class);
    target.rcvEditTextCaseProjectList = Utils.findRequiredViewAsType(source, R.id.rcv_edit_text_case_project_list, "field 'rcvEditTextCaseProjectList'", RecyclerView.class);
    // Bound for the click only: the description string names no field, and the view is kept solely
    // in the listener-holder field.
    view = Utils.findRequiredView(source, R.id.rl_edit_text_case_doctor_name, "method 'onViewClicked'");
    rlEditTextCaseDoctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_text_case_tags, "method 'onViewClicked'");
    rlEditTextCaseTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_text_case_edit_project, "method 'onViewClicked'");
    rlEditTextCaseEditProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_text_case_nurse_name, "method 'onViewClicked'");
    rlEditTextCaseNurseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_text_case_visit_time, "method 'onViewClicked'");
    rlEditTextCaseVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view also goes to onViewClicked, so that handler must cope with it as well.
    view = Utils.findRequiredView(source, R.id.tv_edit_text_case_from_model, "method 'onViewClicked'");
    tvEditTextCaseFromModelView = view;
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
    EditTextCaseActivity target = this.target;
    // Guards against a second call, which would otherwise dereference the nulled listener holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field is nulled so the activity keeps no view references after release, and
    // code in the activity that reads them afterwards sees null.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvEditTextCaseFirstVisit = null;
    target.tvEditTextCaseSecondVisit = null;
    target.tvEditTextCasePatientName = null;
    target.tvEditTextCaseDoctorName = null;
    target.tvEditTextCaseDoctorNameRightIcon = null;
    target.tvEditTextCaseNurseName = null;
    target.tvEditTextCaseNurseNameRightIcon = null;
    target.tvEditTextCaseVisitTime = null;
    target.tvEditTextCaseVisitTimeRightIcon = null;
    target.tvEditTextCaseTags = null;
    target.tvEditTextCaseTagsRightIcon = null;
    target.tvEditTextCaseEditProjectRightIcon = null;
    target.rcvEditTextCaseProjectListSecond = null;
    target.rcvEditTextCaseProjectList = null;

    // Each anonymous listener holds the target, so it is removed from its view before the holder
    // reference is dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvEditTextCaseFirstVisitView.setOnClickListener(null);
    tvEditTextCaseFirstVisitView = null;
    tvEditTextCaseSecondVisitView.setOnClickListener(null);
    tvEditTextCaseSecondVisitView = null;
    rlEditTextCaseDoctorNameView.setOnClickListener(null);
    rlEditTextCaseDoctorNameView = null;
    rlEditTextCaseTagsView.setOnClickListener(null);
    rlEditTextCaseTagsView = null;
    rlEditTextCaseEditProjectView.setOnClickListener(null);
    rlEditTextCaseEditProjectView = null;
    rlEditTextCaseNurseNameView.setOnClickListener(null);
    rlEditTextCaseNurseNameView = null;
    rlEditTextCaseVisitTimeView.setOnClickListener(null);
    rlEditTextCaseVisitTimeView = null;
    tvEditTextCaseFromModelView.setOnClickListener(null);
    tvEditTextCaseFromModelView = null;
  }
}
