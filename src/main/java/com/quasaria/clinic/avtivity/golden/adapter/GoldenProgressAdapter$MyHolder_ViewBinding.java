/*
 * Fills the five views of one application-progress row in GoldenProgressAdapter.MyHolder, and
 * clears them again. The constructor finds each view by id in the row's source view. A missing id
 * or a wrong view type is rejected immediately. unbind nulls the same five fields and may run only
 * once.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. A null value means this binding has already been released.
   */
  private GoldenProgressAdapter.MyHolder target;

  @UiThread
  public GoldenProgressAdapter$MyHolder_ViewBinding(GoldenProgressAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvGoldenApplyDetailsApplyProgressInterviewIcon = Utils.findRequiredViewAsType(source, R.id.tv_golden_apply_details_apply_progress_interview_icon, "field 'tvGoldenApplyDetailsApplyProgressInterviewIcon'", TextView.class);
    // The connecting line is fetched as a plain View because only its background color and
    // visibility are changed.
    target.vGoldenApplyDetailsApplyProgressInterviewLine = Utils.findRequiredView(source, R.id.v_golden_apply_details_apply_progress_interview_line, "field 'vGoldenApplyDetailsApplyProgressInterviewLine'");
    target.tvGoldenApplyDetailsApplyProgressInterviewName = Utils.findRequiredViewAsType(source, R.id.tv_golden_apply_details_apply_progress_interview_name, "field 'tvGoldenApplyDetailsApplyProgressInterviewName'", TextView.class);
    target.tvGoldenApplyDetailsApplyProgressInterviewTip = Utils.findRequiredViewAsType(source, R.id.tv_golden_apply_details_apply_progress_interview_tip, "field 'tvGoldenApplyDetailsApplyProgressInterviewTip'", TextView.class);
    target.tvGoldenApplyDetailsApplyProgressInterviewBt = Utils.findRequiredViewAsType(source, R.id.tv_golden_apply_details_apply_progress_interview_bt, "field 'tvGoldenApplyDetailsApplyProgressInterviewBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenProgressAdapter.MyHolder target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the holder no longer reaches the row's
    // views through them.
    target.tvGoldenApplyDetailsApplyProgressInterviewIcon = null;
    target.vGoldenApplyDetailsApplyProgressInterviewLine = null;
    target.tvGoldenApplyDetailsApplyProgressInterviewName = null;
    target.tvGoldenApplyDetailsApplyProgressInterviewTip = null;
    target.tvGoldenApplyDetailsApplyProgressInterviewBt = null;
  }
}
