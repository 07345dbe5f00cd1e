/*
 * Binds ClinicInfoAddressEditActivity's title bar and address form. Seven views go into the
 * activity's fields, and three send debounced taps to onViewClicked: the back button, the right
 * button and the area-select row. The selected-area text and the address input are bound without
 * listeners. The one-argument constructor searches the decor view, and any lookup throws if an id
 * is missing or a view has the wrong type.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ClinicInfoAddressEditActivity_ViewBinding implements Unbinder {
  private ClinicInfoAddressEditActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View rlClinicEditAreaSelectView;

  @UiThread
  public ClinicInfoAddressEditActivity_ViewBinding(ClinicInfoAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicInfoAddressEditActivity_ViewBinding(final ClinicInfoAddressEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debounced listener passes on the tapped view, so onViewClicked can serve all three
    // clickable sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClinicAreaRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_clinic_area_right_icon, "field 'tvClinicAreaRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clinic_edit_area_select, "field 'rlClinicEditAreaSelect' and method 'onViewClicked'");
    // The row itself is the click target and must be a RelativeLayout in the layout, or the cast
    // throws.
    target.rlClinicEditAreaSelect = Utils.castView(view, R.id.rl_clinic_edit_area_select, "field 'rlClinicEditAreaSelect'", RelativeLayout.class);
    rlClinicEditAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on this text reach the handler only if it sits inside the
    // row bound above.
    target.tvClinicEditAreaSelect = Utils.findRequiredViewAsType(source, R.id.tv_clinic_edit_area_select, "field 'tvClinicEditAreaSelect'", TextView.class);
    target.etClinicEditAddress = Utils.findRequiredViewAsType(source, R.id.et_clinic_edit_address, "field 'etClinicEditAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicInfoAddressEditActivity target = this.target;
    // Once this.target is nulled below, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvClinicAreaRightIcon = null;
    target.rlClinicEditAreaSelect = null;
    target.tvClinicEditAreaSelect = null;
    target.etClinicEditAddress = null;

    // Three listeners were set in the constructor, and all three are removed, each before its
    // reference is dropped.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlClinicEditAreaSelectView.setOnClickListener(null);
    rlClinicEditAreaSelectView = null;
  }
}
