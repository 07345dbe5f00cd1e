/*
 * Binds the single text view of a DoctorChoseEntryAdapter.MyHolder row by resource id, checks that
 * it is a TextView, throws if it is missing, and nulls it again on unbind. Unbind clears target
 * first, so a second call throws instead of running again.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class DoctorChoseEntryAdapter$MyHolder_ViewBinding implements Unbinder {
  private DoctorChoseEntryAdapter.MyHolder target;

  @UiThread
  public DoctorChoseEntryAdapter$MyHolder_ViewBinding(DoctorChoseEntryAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_common_text, "field 'tvCommonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorChoseEntryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonText = null;
  }
}
