/*
 * Binds the visit-record registration screen's views into fields of
 * PatientPreparationRegisterVisitRecordActivity and routes clicks from five views to its onClick
 * method. The constructor looks up each view by id under a root view, stores it on the activity,
 * and keeps its own reference to every clickable view. unbind later clears the activity's fields
 * and those listeners in one pass. Construction must come after the layout is in place, and unbind
 * may run only once per instance, because a second call throws.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientPreparationRegisterVisitRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private PatientPreparationRegisterVisitRecordActivity target;

  /**
   * Kept so unbind can detach this view's listener; the activity's own field for the same view is
   * nulled separately.
   */
  private View tvToolbarLeftView;

  private View tvToolbarRightView;

  /**
   * Row containers that are clickable but have no field on the activity, so this binding is the
   * only holder of a reference to them besides the view tree.
   */
  private View rlPatientPreparationRegisterVisitRecordDateView;

  private View rlPatientPreparationRegisterVisitRecordTreatmentProjectView;

  private View rlPatientPreparationRegisterVisitRecordSaleView;

  @UiThread
  public PatientPreparationRegisterVisitRecordActivity_ViewBinding(PatientPreparationRegisterVisitRecordActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set. A
    // missing id makes the required lookup throw IllegalStateException, with the description
    // string naming the field and method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientPreparationRegisterVisitRecordActivity_ViewBinding(final PatientPreparationRegisterVisitRecordActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the field cast and the listener, so the id is
    // looked up a single time. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // and re-enabled on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, which has to branch on the passed view to
        // tell them apart.
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vToolbarLine = Utils.findRequiredViewAsType(source, R.id.v_toolbar_line, "field 'vToolbarLine'", View.class);
    target.tvPatientPreparationRegisterVisitRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_date, "field 'tvPatientPreparationRegisterVisitRecordDate'", TextView.class);
    target.tvPatientPreparationRegisterVisitRecordDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_date_right_icon, "field 'tvPatientPreparationRegisterVisitRecordDateRightIcon'", TextView.class);
    target.tvPatientPreparationRegisterVisitRecordTreatmentProject = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_treatment_project, "field 'tvPatientPreparationRegisterVisitRecordTreatmentProject'", TextView.class);
    target.tvPatientPreparationRegisterVisitRecordTreatmentProjectRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_treatment_project_right_icon, "field 'tvPatientPreparationRegisterVisitRecordTreatmentProjectRightIcon'", TextView.class);
    target.tvPatientPreparationRegisterVisitRecordSale = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_sale, "field 'tvPatientPreparationRegisterVisitRecordSale'", TextView.class);
    target.tvPatientPreparationRegisterVisitRecordSaleRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_register_visit_record_sale_right_icon, "field 'tvPatientPreparationRegisterVisitRecordSaleRightIcon'", TextView.class);
    target.etPatientPreparationRegisterVisitRecordNote = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_register_visit_record_note, "field 'etPatientPreparationRegisterVisitRecordNote'", EditText.class);
    target.etPatientPreparationRegisterVisitRecordRecord = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_register_visit_record_record, "field 'etPatientPreparationRegisterVisitRecordRecord'", EditText.class);
    // The lookup description names only the method, because this row has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_register_visit_record_date, "method 'onClick'");
    rlPatientPreparationRegisterVisitRecordDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_register_visit_record_treatment_project, "method 'onClick'");
    rlPatientPreparationRegisterVisitRecordTreatmentProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_register_visit_record_sale, "method 'onClick'");
    rlPatientPreparationRegisterVisitRecordSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationRegisterVisitRecordActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call fail fast
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be released while the activity object itself
    // may still be reachable.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.tvPatientPreparationRegisterVisitRecordDate = null;
    target.tvPatientPreparationRegisterVisitRecordDateRightIcon = null;
    target.tvPatientPreparationRegisterVisitRecordTreatmentProject = null;
    target.tvPatientPreparationRegisterVisitRecordTreatmentProjectRightIcon = null;
    target.tvPatientPreparationRegisterVisitRecordSale = null;
    target.tvPatientPreparationRegisterVisitRecordSaleRightIcon = null;
    target.etPatientPreparationRegisterVisitRecordNote = null;
    target.etPatientPreparationRegisterVisitRecordRecord = null;

    // Each anonymous listener captured the activity, so clearing it stops the view from keeping
    // the activity reachable; the view reference is nulled afterwards because it is not needed
    // again.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlPatientPreparationRegisterVisitRecordDateView.setOnClickListener(null);
    rlPatientPreparationRegisterVisitRecordDateView = null;
    rlPatientPreparationRegisterVisitRecordTreatmentProjectView.setOnClickListener(null);
    rlPatientPreparationRegisterVisitRecordTreatmentProjectView = null;
    rlPatientPreparationRegisterVisitRecordSaleView.setOnClickListener(null);
    rlPatientPreparationRegisterVisitRecordSaleView = null;
  }
}
