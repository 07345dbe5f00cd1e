/*
 * Binds the progress fragment's RecyclerView field through ButterKnife. The constructor finds
 * rcv_golden_progress_list in the given root view and assigns it to the fragment, and unbind sets
 * the field back to null. unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenApplyProgressFragment_ViewBinding implements Unbinder {
  private GoldenApplyProgressFragment target;

  @UiThread
  public GoldenApplyProgressFragment_ViewBinding(GoldenApplyProgressFragment target, View source) {
    this.target = target;

    target.rcvGoldenProgressList = Utils.findRequiredViewAsType(source, R.id.rcv_golden_progress_list, "field 'rcvGoldenProgressList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenApplyProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoldenProgressList = null;
  }
}
