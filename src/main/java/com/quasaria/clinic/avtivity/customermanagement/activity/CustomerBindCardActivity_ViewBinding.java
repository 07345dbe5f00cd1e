/*
 * Connects the views of a customer bind-card screen to the matching fields of a
 * CustomerBindCardActivity and sends taps on five of them to that activity's single onViewClicked
 * method. The two-argument constructor does all lookups under one root view, and the one-argument
 * form uses the activity's window decor view as that root. unbind is the reverse step: it nulls
 * every field it set and detaches the five listeners. It may run only once per binding, because a
 * second call finds target already null and throws.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CustomerBindCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private CustomerBindCardActivity target;

  /**
   * Each view-numbered field keeps a clickable view only so that unbind can remove its listener
   * later; the other bound views are not kept here.
   */
  private View view2131299827;

  private View view2131298593;

  private View view2131299214;

  private View view2131298594;

  private View view2131299761;

  @UiThread
  public CustomerBindCardActivity_ViewBinding(CustomerBindCardActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBindCardActivity_ViewBinding(final CustomerBindCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source, and its description string names
    // the field and click method for that error. The same view is then cast and stored in the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // Each of the five listeners captures the final target and calls the same onViewClicked, so
    // the activity tells the buttons apart only by view id. The debouncing base class drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // Stored as a plain View, so no cast or type check is done for this one.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    // The ...AsType lookups combine the find and the cast, so a view of the wrong class fails here
    // instead of later at first use.
    target.etCustomersBindCardPhone = Utils.findRequiredViewAsType(source, R.id.et_customers_bind_card_phone, "field 'etCustomersBindCardPhone'", EditText.class);
    target.etCustomersBindCardCode = Utils.findRequiredViewAsType(source, R.id.et_customers_bind_card_code, "field 'etCustomersBindCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_customers_bind_card_bottom_left_button, "field 'tvCustomersBindCardBottomLeftButton' and method 'onViewClicked'");
    target.tvCustomersBindCardBottomLeftButton = Utils.castView(view, R.id.tv_customers_bind_card_bottom_left_button, "field 'tvCustomersBindCardBottomLeftButton'", TextView.class);
    view2131298593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_reservation_details_bottom_right_button, "field 'tvMedicalReservationDetailsBottomRightButton' and method 'onViewClicked'");
    target.tvMedicalReservationDetailsBottomRightButton = Utils.castView(view, R.id.tv_medical_reservation_details_bottom_right_button, "field 'tvMedicalReservationDetailsBottomRightButton'", TextView.class);
    view2131299214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomersBindOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_customers_bind_old_patient_name, "field 'tvCustomersBindOldPatientName'", TextView.class);
    target.etCustomersBindCardPatientName = Utils.findRequiredViewAsType(source, R.id.et_customers_bind_card_patient_name, "field 'etCustomersBindCardPatientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_customers_bind_card_name_right_icon, "field 'tvCustomersBindCardNameRightIcon' and method 'onViewClicked'");
    target.tvCustomersBindCardNameRightIcon = Utils.castView(view, R.id.tv_customers_bind_card_name_right_icon, "field 'tvCustomersBindCardNameRightIcon'", TextView.class);
    view2131298594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // YRecycleview is bound by class like any framework view; its type must match the layout entry
    // or the cast fails.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    target.tvCustomersBindCardPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_customers_bind_card_phone_show, "field 'tvCustomersBindCardPhoneShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBindCardActivity target = this.target;
    // Guards a second unbind call; without it the listener fields below would already be null and
    // throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call takes the guard above.
    this.target = null;

    // Dropping these references stops the activity from holding views after unbind; the views
    // themselves are left unchanged.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.etCustomersBindCardPhone = null;
    target.etCustomersBindCardCode = null;
    target.tvCustomersBindCardBottomLeftButton = null;
    target.tvMedicalReservationDetailsBottomRightButton = null;
    target.tvCustomersBindOldPatientName = null;
    target.etCustomersBindCardPatientName = null;
    target.tvCustomersBindCardNameRightIcon = null;
    target.tvShowTipPatientNameClose = null;
    target.yrcvTipPatientNameList = null;
    target.llTipListPatient = null;
    target.llTipBotomContext = null;
    target.tvCustomersBindCardPhoneShow = null;

    // Removing each listener also breaks the view-to-activity reference the anonymous listener
    // holds through target.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
    view2131299214.setOnClickListener(null);
    view2131299214 = null;
    view2131298594.setOnClickListener(null);
    view2131298594 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
  }
}
