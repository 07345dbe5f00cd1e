/*
 * Binds UpdateSaleActivity's toolbar and sale rows to fields, and sends taps on the left and right
 * toolbar buttons and on rl_patient_update_sale_now to target.onClick. vToolbarLine is stored as a
 * plain View, unlike the TextView fields, so no type cast is applied to it. Both constructors need
 * the layout to be inflated first, since every lookup is required and throws when an id is
 * missing. unbind() clears eight target fields and then removes the three click listeners through
 * the stored views.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UpdateSaleActivity_ViewBinding implements Unbinder {
  private UpdateSaleActivity target;

  /**
   * This row has no field on the target, so this holder is the only way unbind() can reach it.
   */
  private View rlPatientUpdateSaleNowView;

  private View tvToolbarRightView;

  private View tvToolbarLeftView;

  @UiThread
  public UpdateSaleActivity_ViewBinding(UpdateSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSaleActivity_ViewBinding(final UpdateSaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and the method, if tv_toolbar_left is missing, and then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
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
    // Looked up without a type, since the field is a plain View.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    // The date, customary, now value and now icon are display-only here; taps on the now row go
    // through rl_patient_update_sale_now, which is bound below.
    target.tvPatientUpdateSaleDate = Utils.findRequiredViewAsType(source, R.id.tv_patient_update_sale_date, "field 'tvPatientUpdateSaleDate'", TextView.class);
    target.tvPatientUpdateSaleCustomary = Utils.findRequiredViewAsType(source, R.id.tv_patient_update_sale_customary, "field 'tvPatientUpdateSaleCustomary'", TextView.class);
    target.tvPatientUpdateSaleNow = Utils.findRequiredViewAsType(source, R.id.tv_patient_update_sale_now, "field 'tvPatientUpdateSaleNow'", TextView.class);
    target.tvPatientUpdateSaleNowRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_update_sale_now_right_icon, "field 'tvPatientUpdateSaleNowRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_update_sale_now, "method 'onClick'");
    rlPatientUpdateSaleNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSaleActivity target = this.target;
    // Throws on a second call before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.tvPatientUpdateSaleDate = null;
    target.tvPatientUpdateSaleCustomary = null;
    target.tvPatientUpdateSaleNow = null;
    target.tvPatientUpdateSaleNowRightIcon = null;

    // Each listener holds the target through its anonymous class, so it is removed from its view
    // before the holder is nulled.
    rlPatientUpdateSaleNowView.setOnClickListener(null);
    rlPatientUpdateSaleNowView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
  }
}
