/*
 * Looks up each row view of an AllPatientAdapter holder by id inside the inflated item layout and
 * stores it in the holder's package-visible fields. It clears those fields again on unbind. The
 * constructor runs once per holder, through ButterKnife.bind in the holder's constructor, and must
 * finish before onBindViewHolder touches any field. The target reference is the only state: the
 * constructor sets it and the first unbind nulls it, which is how a second unbind is detected.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllPatientAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run.
   */
  private AllPatientAdapter.MyHolder target;

  @UiThread
  public AllPatientAdapter$MyHolder_ViewBinding(AllPatientAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a class other than the one given, fails
    // here with an error naming the quoted field, instead of leaving a null field to fail later.
    target.tvItemGoldenAllPatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_name, "field 'tvItemGoldenAllPatientName'", TextView.class);
    target.tvItemGoldenAllPatientIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_is_important, "field 'tvItemGoldenAllPatientIsImportant'", TextView.class);
    target.tvItemGoldenAllPatientIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_is_arrearage, "field 'tvItemGoldenAllPatientIsArrearage'", TextView.class);
    target.tvItemGoldenAllPatientTime = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_time, "field 'tvItemGoldenAllPatientTime'", TextView.class);
    target.tvItemGoldenAllPatientDoctor = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_doctor, "field 'tvItemGoldenAllPatientDoctor'", TextView.class);
    target.tvItemGoldenAllPatientAim = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_aim, "field 'tvItemGoldenAllPatientAim'", TextView.class);
    target.tvItemGoldenAllPatientFixTime = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_all_patient_fix_time, "field 'tvItemGoldenAllPatientFixTime'", TextView.class);
    target.rlItemGoldAllPatient = Utils.findRequiredViewAsType(source, R.id.rl_item_gold_all_patient, "field 'rlItemGoldAllPatient'", RelativeLayout.class);
    // wLine is declared as a plain View, so it needs no cast and uses the untyped required lookup.
    target.wLine = Utils.findRequiredView(source, R.id.wLine, "field 'wLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AllPatientAdapter.MyHolder target = this.target;
    // Target is copied to a local before the field is nulled, so the fields below can still be
    // cleared while a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemGoldenAllPatientName = null;
    target.tvItemGoldenAllPatientIsImportant = null;
    target.tvItemGoldenAllPatientIsArrearage = null;
    target.tvItemGoldenAllPatientTime = null;
    target.tvItemGoldenAllPatientDoctor = null;
    target.tvItemGoldenAllPatientAim = null;
    target.tvItemGoldenAllPatientFixTime = null;
    target.rlItemGoldAllPatient = null;
    target.wLine = null;
  }
}
