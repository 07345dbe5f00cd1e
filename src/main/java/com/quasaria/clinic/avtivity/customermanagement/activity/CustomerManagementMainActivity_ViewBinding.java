/*
 * Binds the customer management screen. Eighteen view fields of the activity are filled from its
 * layout, and nine of those views send their taps to the activity's single onViewClicked, which
 * receives the tapped view. Each clickable view is found once, cast to its field type and kept in
 * a private field here, because unbind needs it to remove the listener after the activity's fields
 * have been nulled. The binder must be built after the layout is set, and a second unbind throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

public class CustomerManagementMainActivity_ViewBinding implements Unbinder {
  private CustomerManagementMainActivity target;

  /**
   * Kept only so unbind can clear the listener on left_btn; the activity's own field is nulled
   * separately.
   */
  private View leftBtnView;

  private View rightBtnView;

  /**
   * Each clickable view has one kept reference, used once in unbind and then set to null.
   */
  private View rlCustomerManagementMainAllCustomerView;

  private View rlCustomerManagementMainTrappedCardView;

  private View rlCustomerManagementMainMedicalTreatmentView;

  private View rlCustomerManagementMainScreenView;

  private View tvCustomerManagementMainCustomerBindCardView;

  private View tvCustomerManagementMainNewCustomersView;

  private View tvCustomerManagementMainRechargeView;

  @UiThread
  public CustomerManagementMainActivity_ViewBinding(CustomerManagementMainActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementMainActivity_ViewBinding(final CustomerManagementMainActivity target, View source) {
    this.target = target;

    View view;
    // The title is only bound. A missing id or a view that is not a TextView throws here, while
    // the screen is being set up.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks the view found just above against TextView; the same object is stored in the
    // activity and in leftBtnView.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Debouncing drops quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_btn is handled exactly like left_btn and shares its handler, so onViewClicked tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four RelativeLayout rows below share the same handler, so onViewClicked must distinguish
    // them by the view's id.
    view = Utils.findRequiredView(source, R.id.rl_customer_management_main_all_customer, "field 'rlCustomerManagementMainAllCustomer' and method 'onViewClicked'");
    target.rlCustomerManagementMainAllCustomer = Utils.castView(view, R.id.rl_customer_management_main_all_customer, "field 'rlCustomerManagementMainAllCustomer'", RelativeLayout.class);
    rlCustomerManagementMainAllCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_management_main_trapped_card, "field 'rlCustomerManagementMainTrappedCard' and method 'onViewClicked'");
    target.rlCustomerManagementMainTrappedCard = Utils.castView(view, R.id.rl_customer_management_main_trapped_card, "field 'rlCustomerManagementMainTrappedCard'", RelativeLayout.class);
    rlCustomerManagementMainTrappedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_management_main_medical_treatment, "field 'rlCustomerManagementMainMedicalTreatment' and method 'onViewClicked'");
    target.rlCustomerManagementMainMedicalTreatment = Utils.castView(view, R.id.rl_customer_management_main_medical_treatment, "field 'rlCustomerManagementMainMedicalTreatment'", RelativeLayout.class);
    rlCustomerManagementMainMedicalTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The screen row gets a listener like the other three; its text and icon views are bound
    // further down.
    view = Utils.findRequiredView(source, R.id.rl_customer_management_main_screen, "field 'rlCustomerManagementMainScreen' and method 'onViewClicked'");
    target.rlCustomerManagementMainScreen = Utils.castView(view, R.id.rl_customer_management_main_screen, "field 'rlCustomerManagementMainScreen'", RelativeLayout.class);
    rlCustomerManagementMainScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels and icon of the four rows are only bound, with no listener of their own.
    target.tvCustomerManagementMainAllCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_main_all_customer, "field 'tvCustomerManagementMainAllCustomer'", TextView.class);
    target.tvCustomerManagementMainTrappedCard = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_main_trapped_card, "field 'tvCustomerManagementMainTrappedCard'", TextView.class);
    target.tvCustomerManagementMainMedicalTreatment = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_main_medical_treatment, "field 'tvCustomerManagementMainMedicalTreatment'", TextView.class);
    target.tvCustomerManagementMainScreen = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_main_screen, "field 'tvCustomerManagementMainScreen'", TextView.class);
    target.tvCustomerManagementMainScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_main_screen_icon, "field 'tvCustomerManagementMainScreenIcon'", TextView.class);
    // Bound as a plain View, so a view of any type with this id passes.
    target.vCustomerManagementMainTag = Utils.findRequiredViewAsType(source, R.id.v_customer_management_main_tag, "field 'vCustomerManagementMainTag'", View.class);
    // The NoScrollViewPager class comes from the income views package; the cast fails if the
    // layout holds a different class under this id.
    target.nsvCustomerManagementMain = Utils.findRequiredViewAsType(source, R.id.nsv_customer_management_main, "field 'nsvCustomerManagementMain'", NoScrollViewPager.class);
    target.llMedicalInsuranceReservation = Utils.findRequiredViewAsType(source, R.id.ll_medical_insurance_reservation, "field 'llMedicalInsuranceReservation'", LinearLayout.class);
    // The last three clickable views follow the same order as the toolbar buttons: find, cast,
    // keep, then listen.
    view = Utils.findRequiredView(source, R.id.tv_customer_management_main_customer_bind_card, "field 'tvCustomerManagementMainCustomerBindCard' and method 'onViewClicked'");
    target.tvCustomerManagementMainCustomerBindCard = Utils.castView(view, R.id.tv_customer_management_main_customer_bind_card, "field 'tvCustomerManagementMainCustomerBindCard'", TextView.class);
    tvCustomerManagementMainCustomerBindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_management_main_new_customers, "field 'tvCustomerManagementMainNewCustomers' and method 'onViewClicked'");
    target.tvCustomerManagementMainNewCustomers = Utils.castView(view, R.id.tv_customer_management_main_new_customers, "field 'tvCustomerManagementMainNewCustomers'", TextView.class);
    tvCustomerManagementMainNewCustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_management_main_recharge, "field 'tvCustomerManagementMainRecharge' and method 'onViewClicked'");
    target.tvCustomerManagementMainRecharge = Utils.castView(view, R.id.tv_customer_management_main_recharge, "field 'tvCustomerManagementMainRecharge'", TextView.class);
    tvCustomerManagementMainRechargeView = view;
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
    // A local copy is taken before the field is cleared so the nulling below can still reach the
    // activity.
    CustomerManagementMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on the views even if the activity itself
    // lives on.
    target.txTitle = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.rlCustomerManagementMainAllCustomer = null;
    target.rlCustomerManagementMainTrappedCard = null;
    target.rlCustomerManagementMainMedicalTreatment = null;
    target.rlCustomerManagementMainScreen = null;
    target.tvCustomerManagementMainAllCustomer = null;
    target.tvCustomerManagementMainTrappedCard = null;
    target.tvCustomerManagementMainMedicalTreatment = null;
    target.tvCustomerManagementMainScreen = null;
    target.tvCustomerManagementMainScreenIcon = null;
    target.vCustomerManagementMainTag = null;
    target.nsvCustomerManagementMain = null;
    target.llMedicalInsuranceReservation = null;
    target.tvCustomerManagementMainCustomerBindCard = null;
    target.tvCustomerManagementMainNewCustomers = null;
    target.tvCustomerManagementMainRecharge = null;

    // Each listener holds target, so removing it breaks the link from the views back to the
    // activity; each kept view field is nulled right after use.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlCustomerManagementMainAllCustomerView.setOnClickListener(null);
    rlCustomerManagementMainAllCustomerView = null;
    rlCustomerManagementMainTrappedCardView.setOnClickListener(null);
    rlCustomerManagementMainTrappedCardView = null;
    rlCustomerManagementMainMedicalTreatmentView.setOnClickListener(null);
    rlCustomerManagementMainMedicalTreatmentView = null;
    rlCustomerManagementMainScreenView.setOnClickListener(null);
    rlCustomerManagementMainScreenView = null;
    tvCustomerManagementMainCustomerBindCardView.setOnClickListener(null);
    tvCustomerManagementMainCustomerBindCardView = null;
    tvCustomerManagementMainNewCustomersView.setOnClickListener(null);
    tvCustomerManagementMainNewCustomersView = null;
    tvCustomerManagementMainRechargeView.setOnClickListener(null);
    tvCustomerManagementMainRechargeView = null;
  }
}
