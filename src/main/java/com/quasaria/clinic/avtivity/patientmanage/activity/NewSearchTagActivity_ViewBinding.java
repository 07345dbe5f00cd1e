/*
 * Fills the activity's view fields by finding each one by id under a source view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor searches the
 * activity's whole window, while the two-argument one can search any view. The binding keeps the
 * target only between construction and unbind, so unbind is meant to be called once, after which
 * the fields are null.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class NewSearchTagActivity_ViewBinding implements Unbinder {
  private NewSearchTagActivity target;

  @UiThread
  public NewSearchTagActivity_ViewBinding(NewSearchTagActivity target) {
    // The decor view is the root of the window, so every id set by the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchTagActivity_ViewBinding(NewSearchTagActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, given in the string argument, if the id is
    // absent or the view has another type, so the layout must hold all seven ids.
    target.txLeft = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'txLeft'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.iconClean = Utils.findRequiredViewAsType(source, R.id.icon_clean, "field 'iconClean'", TextView.class);
    target.txCancle = Utils.findRequiredViewAsType(source, R.id.tx_cancle, "field 'txCancle'", TextView.class);
    target.lyEditSearch = Utils.findRequiredViewAsType(source, R.id.lyEditSearch, "field 'lyEditSearch'", RelativeLayout.class);
    target.recyclerSearchPatient = Utils.findRequiredViewAsType(source, R.id.recycler_search_patient, "field 'recyclerSearchPatient'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchTagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind reaches the check
    // above.
    this.target = null;

    target.txLeft = null;
    target.tvSearch = null;
    target.editSearch = null;
    target.iconClean = null;
    target.txCancle = null;
    target.lyEditSearch = null;
    target.recyclerSearchPatient = null;
  }
}
