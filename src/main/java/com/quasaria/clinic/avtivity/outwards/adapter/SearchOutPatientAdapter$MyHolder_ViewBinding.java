/*
 * Connects the view fields of a SearchOutPatientAdapter row holder to the views in the inflated
 * row, and later releases them. The constructor, reached through ButterKnife.bind, assigns each
 * field by its id. unbind clears all of them and may run only once.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchOutPatientAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SearchOutPatientAdapter.MyHolder target;

  @UiThread
  public SearchOutPatientAdapter$MyHolder_ViewBinding(SearchOutPatientAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws if the id is missing from source. The AsType
    // variants also cast to the declared type, and the quoted field name appears in the error
    // message.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
    target.rlSearchPatient = Utils.findRequiredViewAsType(source, R.id.rl_search_patient, "field 'rlSearchPatient'", RelativeLayout.class);
    target.tvSearchPatientName = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_name, "field 'tvSearchPatientName'", TextView.class);
    target.tvSearchPatientImportant = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_important, "field 'tvSearchPatientImportant'", TextView.class);
    target.tvSearchPatientArrearage = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_arrearage, "field 'tvSearchPatientArrearage'", TextView.class);
    target.tvSearchPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_code, "field 'tvSearchPatientCode'", TextView.class);
    target.tvSearchPatientPhoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_phone_icon, "field 'tvSearchPatientPhoneIcon'", TextView.class);
    target.tvSearchPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_phone, "field 'tvSearchPatientPhone'", TextView.class);
    target.llSearchPatientPhone = Utils.findRequiredViewAsType(source, R.id.ll_search_patient_phone, "field 'llSearchPatientPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOutPatientAdapter.MyHolder target = this.target;
    // A second call throws instead of clearing again, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.vSearchPatientLine = null;
    target.rlSearchPatient = null;
    target.tvSearchPatientName = null;
    target.tvSearchPatientImportant = null;
    target.tvSearchPatientArrearage = null;
    target.tvSearchPatientCode = null;
    target.tvSearchPatientPhoneIcon = null;
    target.tvSearchPatientPhone = null;
    target.llSearchPatientPhone = null;
  }
}
