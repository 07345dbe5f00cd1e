/*
 * Binds the views of an add-or-update medical template screen to fields of
 * AddAndUpdateMedicalTemplateActivity, and routes clicks on the left button, right button and
 * sort-selection row to its onViewClicked. The constructor finds each view by id under a source
 * view, casts it to its declared type and stores it on the target. The three clickable views are
 * also kept here so unbind can detach their listeners. Call unbind at most once, after binding; it
 * nulls every field it set and releases the activity.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AddAndUpdateMedicalTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings were already cleared.
   */
  private AddAndUpdateMedicalTemplateActivity target;

  /**
   * Holds the left button so unbind can remove its click listener; the other two view fields do
   * the same for the right button and the sort row.
   */
  private View view2131296880;

  private View view2131297436;

  private View view2131297406;

  @UiThread
  public AddAndUpdateMedicalTemplateActivity_ViewBinding(
      AddAndUpdateMedicalTemplateActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAndUpdateMedicalTemplateActivity_ViewBinding(
      final AddAndUpdateMedicalTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // field and method in that error; castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // All three listeners forward to the same onViewClicked, so the activity must tell them apart
    // by the view it receives; the debouncing listener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so it is not kept in a view field for unbind.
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
    target.tvAddAndUpdateTemplateSortName = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_sort_name, "field 'tvAddAndUpdateTemplateSortName'", TextView.class);
    target.tvAddAndUpdateTemplateSortNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_sort_name_right_icon, "field 'tvAddAndUpdateTemplateSortNameRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_and_update_template_select_sort, "field 'rlAddAndUpdateTemplateSelectSort' and method 'onViewClicked'");
    target.rlAddAndUpdateTemplateSelectSort = Utils.castView(view, R.id.rl_add_and_update_template_select_sort, "field 'rlAddAndUpdateTemplateSelectSort'", RelativeLayout.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine template text fields are bound only as fields, with no listeners, so unbind just
    // nulls them.
    target.etAddAndUpdateTemplateName = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_name, "field 'etAddAndUpdateTemplateName'", EditText.class);
    target.etAddAndUpdateTemplateChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_chief_complaint, "field 'etAddAndUpdateTemplateChiefComplaint'", EditText.class);
    target.etAddAndUpdateTemplateNowSick = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_now_sick, "field 'etAddAndUpdateTemplateNowSick'", EditText.class);
    target.etAddAndUpdateTemplatePastHistory = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_past_history, "field 'etAddAndUpdateTemplatePastHistory'", EditText.class);
    target.etAddAndUpdateTemplateCheck = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_check, "field 'etAddAndUpdateTemplateCheck'", EditText.class);
    target.etAddAndUpdateTemplateXCheck = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_x_check, "field 'etAddAndUpdateTemplateXCheck'", EditText.class);
    target.etAddAndUpdateTemplateDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_diagnosis, "field 'etAddAndUpdateTemplateDiagnosis'", EditText.class);
    target.etAddAndUpdateTemplateTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_treatment_plan, "field 'etAddAndUpdateTemplateTreatmentPlan'", EditText.class);
    target.etAddAndUpdateTemplateTreatment = Utils.findRequiredViewAsType(source, R.id.et_add_and_update_template_treatment, "field 'etAddAndUpdateTemplateTreatment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAndUpdateMedicalTemplateActivity target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvAddAndUpdateTemplateSortName = null;
    target.tvAddAndUpdateTemplateSortNameRightIcon = null;
    target.rlAddAndUpdateTemplateSelectSort = null;
    target.etAddAndUpdateTemplateName = null;
    target.etAddAndUpdateTemplateChiefComplaint = null;
    target.etAddAndUpdateTemplateNowSick = null;
    target.etAddAndUpdateTemplatePastHistory = null;
    target.etAddAndUpdateTemplateCheck = null;
    target.etAddAndUpdateTemplateXCheck = null;
    target.etAddAndUpdateTemplateDiagnosis = null;
    target.etAddAndUpdateTemplateTreatmentPlan = null;
    target.etAddAndUpdateTemplateTreatment = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous listeners.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
