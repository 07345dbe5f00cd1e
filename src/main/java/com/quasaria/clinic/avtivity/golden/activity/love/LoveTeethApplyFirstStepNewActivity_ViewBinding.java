/*
 * Connects the views of LoveTeethApplyFirstStepNewActivity to its fields by resource id, and
 * routes five clickable views to the activity's onViewClicked. The constructor looks up every view
 * under a root view, casts it to the field's type, and attaches a debouncing click listener where
 * a click is bound. It keeps the target and the five clickable views so that unbind can later null
 * every field and detach every listener. unbind may run only once per instance; a second call
 * throws.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;
import com.quasaria.clinic.widget.togglebutton.ToggleButton;

public class LoveTeethApplyFirstStepNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoveTeethApplyFirstStepNewActivity target;

  /**
   * Keeps the left_btn view so unbind can remove its click listener; each of the next four fields
   * plays the same role for another clickable view.
   */
  private View view2131296880;

  /**
   * Keeps the submit button view for listener removal in unbind.
   */
  private View view2131298281;

  /**
   * Keeps the get-phone-code view for listener removal in unbind.
   */
  private View view2131296506;

  /**
   * Keeps the bank selection row for listener removal in unbind.
   */
  private View view2131297628;

  /**
   * Keeps the relationship row, which has a click handler but no field on the activity.
   */
  private View view2131297645;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree; the activity must already have its content view set.
   */
  @UiThread
  public LoveTeethApplyFirstStepNewActivity_ViewBinding(LoveTeethApplyFirstStepNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source, and the description string
   * names the field or method that needed it, so a layout change without a matching view fails
   * here at once.
   */
  @UiThread
  public LoveTeethApplyFirstStepNewActivity_ViewBinding(final LoveTeethApplyFirstStepNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched into the shared local so the same reference can be cast into the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap reaches onViewClicked
    // once; this matters for views that submit data or request codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the activity must tell the views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    // For views with no click binding, the lookup and the type-checked cast happen in one call,
    // which throws if the view is missing or of another type.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.etLoveTeethApplyFirstStepName = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_name, "field 'etLoveTeethApplyFirstStepName'", EditText.class);
    target.etLoveTeethApplyFirstStepIdNumber = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_id_number, "field 'etLoveTeethApplyFirstStepIdNumber'", EditText.class);
    target.tvLoveTeethApplyFirstStepProduct = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_product, "field 'tvLoveTeethApplyFirstStepProduct'", TextView.class);
    target.rcvLoveTeethApplyFirstStepProduct = Utils.findRequiredViewAsType(source, R.id.rcv_love_teeth_apply_first_step_product, "field 'rcvLoveTeethApplyFirstStepProduct'", RecyclerView.class);
    target.etLoveTeethApplyFirstStepInputTreatmentFee = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_input_treatment_fee, "field 'etLoveTeethApplyFirstStepInputTreatmentFee'", EditText.class);
    target.etLoveTeethApplyFirstStepInputLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_input_loan_amount, "field 'etLoveTeethApplyFirstStepInputLoanAmount'", EditText.class);
    target.tvLoveTeethApplyFirstStepLoanPeriod = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_loan_period, "field 'tvLoveTeethApplyFirstStepLoanPeriod'", TextView.class);
    target.rcvLoveTeethApplyFirstStepLoanPeriod = Utils.findRequiredViewAsType(source, R.id.rcv_love_teeth_apply_first_step_loan_period, "field 'rcvLoveTeethApplyFirstStepLoanPeriod'", RecyclerView.class);
    // Binds to the app's own ToggleButton widget, so the layout must declare that class and not
    // the platform ToggleButton.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.etLoveTeethApplyFirstStepVisitingPersonName = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_visiting_person_name, "field 'etLoveTeethApplyFirstStepVisitingPersonName'", EditText.class);
    target.etLoveTeethApplyFirstStepVisitingPersonIdNumber = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_visiting_person_id_number, "field 'etLoveTeethApplyFirstStepVisitingPersonIdNumber'", EditText.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonRelationship = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_relationship, "field 'tvLoveTeethApplyFirstStepVisitingPersonRelationship'", TextView.class);
    target.tvLoveTeethApplyFirstStepVisitingPersonRelationshipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_visiting_person_relationship_right_icon, "field 'tvLoveTeethApplyFirstStepVisitingPersonRelationshipRightIcon'", TextView.class);
    // The submit button is both a field and a click target, so it follows the same three steps as
    // left_btn.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit' and method 'onViewClicked'");
    target.tvApplyForStagingFirstSubmit = Utils.castView(view, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit'", TextView.class);
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoveTeethApplyFirstStepLinealRelativesContent = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_lineal_relatives_content, "field 'rlLoveTeethApplyFirstStepLinealRelativesContent'", RelativeLayout.class);
    target.scvLoveTeethApplyFirstStep = Utils.findRequiredViewAsType(source, R.id.scv_love_teeth_apply_first_step, "field 'scvLoveTeethApplyFirstStep'", ScrollView.class);
    target.etLoveTeethApplyFirstStepPhone = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_phone, "field 'etLoveTeethApplyFirstStepPhone'", EditText.class);
    target.tvLoveTeethApplyFirstStepDownPayments = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_down_payments, "field 'tvLoveTeethApplyFirstStepDownPayments'", TextView.class);
    target.rlLoveTeethApplyFirstStepDownPayments = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_down_payments, "field 'rlLoveTeethApplyFirstStepDownPayments'", RelativeLayout.class);
    target.ll_all_layout = Utils.findRequiredViewAsType(source, R.id.ll_all_layout, "field 'll_all_layout'", LinearLayout.class);
    target.tvLoveTeethApplyBindBankCardBank = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_bind_bank_card_bank, "field 'tvLoveTeethApplyBindBankCardBank'", TextView.class);
    target.tvLoveTeethApplyBindBankCardBankRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_bind_bank_card_bank_right_icon, "field 'tvLoveTeethApplyBindBankCardBankRightIcon'", TextView.class);
    target.etLoveTeethApplyBindBankCardBankCode = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_bind_bank_card_bank_code, "field 'etLoveTeethApplyBindBankCardBankCode'", EditText.class);
    target.tvLoveTeethApplyFirstStepFeeBearingRatio = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_fee_bearing_ratio, "field 'tvLoveTeethApplyFirstStepFeeBearingRatio'", TextView.class);
    // Bound as the app's TagFlowLayout, so the layout element must be that type or the cast fails.
    target.rflLoveTeethApplyFirstStepFeeBearingRatio = Utils.findRequiredViewAsType(source, R.id.rfl_love_teeth_apply_first_step_fee_bearing_ratio, "field 'rflLoveTeethApplyFirstStepFeeBearingRatio'", TagFlowLayout.class);
    target.rlLoveTeethApplyFirstStepFeeBearingRatio = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_fee_bearing_ratio, "field 'rlLoveTeethApplyFirstStepFeeBearingRatio'", RelativeLayout.class);
    target.tvLoveTeethApplyFirstStepServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_first_step_service_charge, "field 'tvLoveTeethApplyFirstStepServiceCharge'", TextView.class);
    target.rlLoveTeethApplyFirstStepServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_service_charge, "field 'rlLoveTeethApplyFirstStepServiceCharge'", RelativeLayout.class);
    // The bank row is a RelativeLayout that serves as a click target as well as a field.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_bind_bank_card_bank, "field 'rlLoveTeethApplyBindBankCardBank' and method 'onViewClicked'");
    target.rlLoveTeethApplyBindBankCardBank = Utils.castView(view, R.id.rl_love_teeth_apply_bind_bank_card_bank, "field 'rlLoveTeethApplyBindBankCardBank'", RelativeLayout.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoveTeethApplyFirstStepPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_first_step_phone_code, "field 'etLoveTeethApplyFirstStepPhoneCode'", EditText.class);
    // Bound as a TextView and made clickable, so taps on it reach onViewClicked like the other
    // four views.
    view = Utils.findRequiredView(source, R.id.et_love_teeth_apply_first_step_get_phone_code, "field 'etLoveTeethApplyFirstStepGetPhoneCode' and method 'onViewClicked'");
    target.etLoveTeethApplyFirstStepGetPhoneCode = Utils.castView(view, R.id.et_love_teeth_apply_first_step_get_phone_code, "field 'etLoveTeethApplyFirstStepGetPhoneCode'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoveTeethApplyFirstStepPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_first_step_phone_code, "field 'rlLoveTeethApplyFirstStepPhoneCode'", RelativeLayout.class);
    // This row is looked up only for its click; the stored view in view2131297645 is the only
    // reference kept, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_first_step_visiting_person_relationship, "method 'onViewClicked'");
    view2131297645 = view;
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
    // Copies target to a local first, so the field can be cleared before the activity's fields are
    // reset.
    LoveTeethApplyFirstStepNewActivity target = this.target;
    // A second call to unbind lands here, so callers must unbind exactly once per binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field on the activity is null, so code in the activity that
    // runs after unbind must not touch these views.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etLoveTeethApplyFirstStepName = null;
    target.etLoveTeethApplyFirstStepIdNumber = null;
    target.tvLoveTeethApplyFirstStepProduct = null;
    target.rcvLoveTeethApplyFirstStepProduct = null;
    target.etLoveTeethApplyFirstStepInputTreatmentFee = null;
    target.etLoveTeethApplyFirstStepInputLoanAmount = null;
    target.tvLoveTeethApplyFirstStepLoanPeriod = null;
    target.rcvLoveTeethApplyFirstStepLoanPeriod = null;
    target.toggleButton = null;
    target.etLoveTeethApplyFirstStepVisitingPersonName = null;
    target.etLoveTeethApplyFirstStepVisitingPersonIdNumber = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonRelationship = null;
    target.tvLoveTeethApplyFirstStepVisitingPersonRelationshipRightIcon = null;
    target.tvApplyForStagingFirstSubmit = null;
    target.rlLoveTeethApplyFirstStepLinealRelativesContent = null;
    target.scvLoveTeethApplyFirstStep = null;
    target.etLoveTeethApplyFirstStepPhone = null;
    target.tvLoveTeethApplyFirstStepDownPayments = null;
    target.rlLoveTeethApplyFirstStepDownPayments = null;
    target.ll_all_layout = null;
    target.tvLoveTeethApplyBindBankCardBank = null;
    target.tvLoveTeethApplyBindBankCardBankRightIcon = null;
    target.etLoveTeethApplyBindBankCardBankCode = null;
    target.tvLoveTeethApplyFirstStepFeeBearingRatio = null;
    target.rflLoveTeethApplyFirstStepFeeBearingRatio = null;
    target.rlLoveTeethApplyFirstStepFeeBearingRatio = null;
    target.tvLoveTeethApplyFirstStepServiceCharge = null;
    target.rlLoveTeethApplyFirstStepServiceCharge = null;
    target.rlLoveTeethApplyBindBankCardBank = null;
    target.etLoveTeethApplyFirstStepPhoneCode = null;
    target.etLoveTeethApplyFirstStepGetPhoneCode = null;
    target.rlLoveTeethApplyFirstStepPhoneCode = null;

    // Removing each listener drops the anonymous listener, which captures target, so the kept
    // views stop pointing back to the activity; the references are then cleared too.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
  }
}
