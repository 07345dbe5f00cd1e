/*
 * Attaches each view field of a NewReturnVisitPlanAdapter.MyHolder to a view found by id inside
 * one row's layout, and detaches them later. The constructor looks up seven views in the given
 * source view and writes them into the holder's fields. unbind clears the same seven fields and
 * drops the holder reference, so each binding can be undone only once.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class NewReturnVisitPlanAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewReturnVisitPlanAdapter.MyHolder target;

  @UiThread
  public NewReturnVisitPlanAdapter$MyHolder_ViewBinding(NewReturnVisitPlanAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils fails with an exception that names the field
    // when the id is missing or the view is of another type, so the layout and the holder's fields
    // must match.
    target.tvNewReturnVisitPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_new_return_visit_plan_time, "field 'tvNewReturnVisitPlanTime'", TextView.class);
    target.tvNewReturnVisitPlanTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_return_visit_plan_time_right_icon, "field 'tvNewReturnVisitPlanTimeRightIcon'", TextView.class);
    target.rlNewReturnVisitPlanTime = Utils.findRequiredViewAsType(source, R.id.rl_new_return_visit_plan_time, "field 'rlNewReturnVisitPlanTime'", RelativeLayout.class);
    target.tvNewReturnVisitPlanTemplateButton = Utils.findRequiredViewAsType(source, R.id.tv_new_return_visit_plan_template_button, "field 'tvNewReturnVisitPlanTemplateButton'", TextView.class);
    target.etNewReturnVisitPlanContent = Utils.findRequiredViewAsType(source, R.id.et_new_return_visit_plan_content, "field 'etNewReturnVisitPlanContent'", EditText.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvNewReturnVisitPlanDelete = Utils.findRequiredViewAsType(source, R.id.tv_new_return_visit_plan_delete, "field 'tvNewReturnVisitPlanDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReturnVisitPlanAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure while clearing the fields still
    // leaves this binding marked as used.
    this.target = null;

    target.tvNewReturnVisitPlanTime = null;
    target.tvNewReturnVisitPlanTimeRightIcon = null;
    target.rlNewReturnVisitPlanTime = null;
    target.tvNewReturnVisitPlanTemplateButton = null;
    target.etNewReturnVisitPlanContent = null;
    target.rlContent = null;
    target.tvNewReturnVisitPlanDelete = null;
  }
}
