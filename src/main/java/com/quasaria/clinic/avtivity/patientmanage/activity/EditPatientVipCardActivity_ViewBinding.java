/*
 * Connects EditPatientVipCardActivity's fields to views in its layout and routes taps on the two
 * toolbar side buttons to target.onClick. The one-argument constructor looks views up in the
 * activity window's decor view, and the two-argument one takes any root. Every lookup is required,
 * so the layout must be inflated before construction or the constructor throws. unbind() reverses
 * the work once: it nulls the four view fields and then detaches both click listeners.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class EditPatientVipCardActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(), which uses null here as its "already released" marker.
   */
  private EditPatientVipCardActivity target;

  /**
   * Kept only so unbind() can detach the listener after target.tvToolbarLeft has been nulled.
   */
  private View tvToolbarLeftView;

  private View tvToolbarRightView;

  @UiThread
  public EditPatientVipCardActivity_ViewBinding(EditPatientVipCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPatientVipCardActivity_ViewBinding(final EditPatientVipCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has run the
    // re-enable step posted by the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.etPatientEditVipCard = Utils.findRequiredViewAsType(source, R.id.et_patient_edit_vip_card, "field 'etPatientEditVipCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPatientVipCardActivity target = this.target;
    // A second unbind() call fails here instead of reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.etPatientEditVipCard = null;

    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
  }
}
