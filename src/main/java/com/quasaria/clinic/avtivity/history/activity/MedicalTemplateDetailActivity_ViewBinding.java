/*
 * Connects MedicalTemplateDetailActivity's annotated fields to views in its layout and routes
 * clicks on three of them to its onViewClicked method. The constructor finds each view under a
 * root view, casts it to TextView and assigns it to the activity, attaching a click listener where
 * one was requested. unbind reverses this by clearing the fields and detaching the listeners. A
 * binding works once: after unbind, target is null and a second call throws.
 */
package com.quasaria.clinic.avtivity.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalTemplateDetailActivity_ViewBinding implements Unbinder {
  private MedicalTemplateDetailActivity target;

  /**
   * The three clickable views are kept here rather than read back from the activity, so unbind can
   * still detach their listeners after it has nulled the activity's fields.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View tvMyTemplateBottomRightButtonView;

  @UiThread
  public MedicalTemplateDetailActivity_ViewBinding(MedicalTemplateDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalTemplateDetailActivity_ViewBinding(final MedicalTemplateDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with an error naming the field
    // and method from the description string, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // DebouncingOnClickListener forwards a click through doClick and drops clicks that arrive
    // before it re-enables, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // Clicks on right_btn also reach onViewClicked, but the activity's switch has no branch for
    // this id, so they have no effect.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight display-only views need no listener, so findRequiredViewAsType does the lookup
    // and the cast in one step.
    target.tvAddAndUpdateTemplateChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_chief_complaint, "field 'tvAddAndUpdateTemplateChiefComplaint'", TextView.class);
    target.tvAddAndUpdateTemplateNowSick = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_now_sick, "field 'tvAddAndUpdateTemplateNowSick'", TextView.class);
    target.tvAddAndUpdateTemplatePastHistory = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_past_history, "field 'tvAddAndUpdateTemplatePastHistory'", TextView.class);
    target.tvAddAndUpdateTemplateCheck = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_check, "field 'tvAddAndUpdateTemplateCheck'", TextView.class);
    target.tvAddAndUpdateTemplateXCheck = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_x_check, "field 'tvAddAndUpdateTemplateXCheck'", TextView.class);
    target.tvAddAndUpdateTemplateDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_diagnosis, "field 'tvAddAndUpdateTemplateDiagnosis'", TextView.class);
    target.tvAddAndUpdateTemplateTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_treatment_plan, "field 'tvAddAndUpdateTemplateTreatmentPlan'", TextView.class);
    target.tvAddAndUpdateTemplateTreatment = Utils.findRequiredViewAsType(source, R.id.tv_add_and_update_template_treatment, "field 'tvAddAndUpdateTemplateTreatment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_template_bottom_right_button, "field 'tvMyTemplateBottomRightButton' and method 'onViewClicked'");
    target.tvMyTemplateBottomRightButton = Utils.castView(view, R.id.tv_my_template_bottom_right_button, "field 'tvMyTemplateBottomRightButton'", TextView.class);
    tvMyTemplateBottomRightButtonView = view;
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
    MedicalTemplateDetailActivity target = this.target;
    // Clearing target straight after the check makes unbind single-use: any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbinding.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvAddAndUpdateTemplateChiefComplaint = null;
    target.tvAddAndUpdateTemplateNowSick = null;
    target.tvAddAndUpdateTemplatePastHistory = null;
    target.tvAddAndUpdateTemplateCheck = null;
    target.tvAddAndUpdateTemplateXCheck = null;
    target.tvAddAndUpdateTemplateDiagnosis = null;
    target.tvAddAndUpdateTemplateTreatmentPlan = null;
    target.tvAddAndUpdateTemplateTreatment = null;
    target.tvMyTemplateBottomRightButton = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, which capture
    // target, alive.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvMyTemplateBottomRightButtonView.setOnClickListener(null);
    tvMyTemplateBottomRightButtonView = null;
  }
}
