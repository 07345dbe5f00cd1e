/*
 * Binds RegisterNextActivity's form views and click handler with the same lookup-then-listen
 * pattern. Each required view is found by id in the given root, and typed fields are assigned on
 * the activity. Four views get debouncing listeners that call onViewClicked. Two of those
 * clickable views, the register and service buttons, have no field on the activity and are held
 * only here. unbind clears the activity's fields and then detaches every listener it attached.
 */
package com.quasaria.clinic.avtivity.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RegisterNextActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private RegisterNextActivity target;

  private View leftBtnView;

  /**
   * The region row is a LinearLayout that is both a field and a click target, so it is kept here
   * for listener removal.
   */
  private View llRegisterNextPersonRegionView;

  /**
   * References to click-only views; these are the only handles on those views in the binding, so
   * unbind relies on them.
   */
  private View viewTvRegisterNextRegister;

  private View viewTvRegisterNextService;

  @UiThread
  public RegisterNextActivity_ViewBinding(RegisterNextActivity target) {
    // Searching from the decor view requires setContentView to have run first, otherwise the first
    // required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNextActivity_ViewBinding(final RegisterNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvRegisterNextHospitalNameLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_next_hospital_name_left_icon, "field 'tvRegisterNextHospitalNameLeftIcon'", TextView.class);
    target.etRegisterNextHospitalName = Utils.findRequiredViewAsType(source, R.id.et_register_next_hospital_name, "field 'etRegisterNextHospitalName'", EditText.class);
    target.tvRegisterNextPersonNameLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_next_person_name_left_icon, "field 'tvRegisterNextPersonNameLeftIcon'", TextView.class);
    target.etRegisterNextPersonName = Utils.findRequiredViewAsType(source, R.id.et_register_next_person_name, "field 'etRegisterNextPersonName'", EditText.class);
    // The login-name container is bound as a RelativeLayout; if the layout uses a different type
    // for this id, castView inside this call throws at bind time.
    target.layoutLoginName = Utils.findRequiredViewAsType(source, R.id.layout_login_name, "field 'layoutLoginName'", RelativeLayout.class);
    target.tvRegisterNextPersonRegionLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_next_person_region_left_icon, "field 'tvRegisterNextPersonRegionLeftIcon'", TextView.class);
    // Bound as TextView, not EditText, so the activity's field type must accept a TextView.
    target.etRegisterNextPersonRegion = Utils.findRequiredViewAsType(source, R.id.et_register_next_person_region, "field 'etRegisterNextPersonRegion'", TextView.class);
    target.etRegisterNextPersonRegionRightIcon = Utils.findRequiredViewAsType(source, R.id.et_register_next_person_region_right_icon, "field 'etRegisterNextPersonRegionRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_register_next_person_region, "field 'llRegisterNextPersonRegion' and method 'onViewClicked'");
    target.llRegisterNextPersonRegion = Utils.castView(view, R.id.ll_register_next_person_region, "field 'llRegisterNextPersonRegion'", LinearLayout.class);
    llRegisterNextPersonRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterNextPersonAddressLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_register_next_person_address_left_icon, "field 'tvRegisterNextPersonAddressLeftIcon'", TextView.class);
    target.etRegisterNextPersonAddress = Utils.findRequiredViewAsType(source, R.id.et_register_next_person_address, "field 'etRegisterNextPersonAddress'", EditText.class);
    // The description names only the method, because this view is bound for clicks alone and no
    // activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_register_next_register, "method 'onViewClicked'");
    viewTvRegisterNextRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next_service, "method 'onViewClicked'");
    viewTvRegisterNextService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNextActivity target = this.target;
    // Guards against a double unbind, which would otherwise throw NullPointerException on the
    // already-cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvRegisterNextHospitalNameLeftIcon = null;
    target.etRegisterNextHospitalName = null;
    target.tvRegisterNextPersonNameLeftIcon = null;
    target.etRegisterNextPersonName = null;
    target.layoutLoginName = null;
    target.tvRegisterNextPersonRegionLeftIcon = null;
    target.etRegisterNextPersonRegion = null;
    target.etRegisterNextPersonRegionRightIcon = null;
    target.llRegisterNextPersonRegion = null;
    target.tvRegisterNextPersonAddressLeftIcon = null;
    target.etRegisterNextPersonAddress = null;

    // Listeners are detached after the fields are cleared; each one captured the activity, so
    // leaving them attached would keep it reachable from the views.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    llRegisterNextPersonRegionView.setOnClickListener(null);
    llRegisterNextPersonRegionView = null;
    viewTvRegisterNextRegister.setOnClickListener(null);
    viewTvRegisterNextRegister = null;
    viewTvRegisterNextService.setOnClickListener(null);
    viewTvRegisterNextService = null;
  }
}
