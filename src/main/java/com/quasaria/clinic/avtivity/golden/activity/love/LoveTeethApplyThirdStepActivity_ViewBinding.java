/*
 * Binds the views of a multi-row form screen to fields on its activity, routes clicks to the
 * activity, and later undoes that wiring. The one-argument constructor takes the window's decor
 * view as the search root and passes it to the two-argument constructor. That constructor looks up
 * each view by resource id, casts it to the expected widget type and stores it on the activity.
 * Eleven clickable views also get a debouncing listener that calls the activity's single
 * onViewClicked handler. The binding keeps its own references to those eleven views so that unbind
 * can detach their listeners after it clears the activity's fields.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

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

/**
 * Holds the activity until unbind runs. A null target marks the binding as released, and unbind
 * checks it to refuse a second call.
 */
public class LoveTeethApplyThirdStepActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and set to null in unbind. The anonymous listeners capture the
   * constructor parameter, not this field, so clearing it does not affect them.
   */
  private LoveTeethApplyThirdStepActivity target;

  /**
   * Each View field below keeps one clicked view only so unbind can remove its listener. The
   * button-style views are also stored on the activity, but the row containers, from areaView
   * onward, are held only here.
   */
  private View leftBtnView;

  private View nextBtnView;

  /**
   * For the rows from here on, the activity gets no field, so this is the only stored reference to
   * the area row.
   */
  private View areaView;

  private View maritalStatusView;

  private View educationView;

  private View houseNatureView;

  private View professionStatusView;

  private View companyAreaView;

  private View companyNatureView;

  private View relationshipView;

  private View emergencyContactRelationshipView;

  /**
   * Searching from the decor view means the activity's content must already be set before this
   * runs. Otherwise the first required lookup finds no view and throws.
   */
  @UiThread
  public LoveTeethApplyThirdStepActivity_ViewBinding(LoveTeethApplyThirdStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTeethApplyThirdStepActivity_ViewBinding(final LoveTeethApplyThirdStepActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a lookup and a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string names the field and method so that error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView fails if the view found at this id is not a TextView, so a type change in the
    // layout breaks binding here and not later in the activity.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    // Kept so unbind can clear this view's listener.
    leftBtnView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap produces one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the shared handler must tell the eleven sources apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. Views bound this way get no
    // listener, so after binding only the activity refers to them.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Selectable rows appear as a value TextView plus a separate icon TextView. The row container
    // that receives the click is bound further down and is not stored on the activity.
    target.tvLoveTeethApplyThirdStepArea = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_area, "field 'tvLoveTeethApplyThirdStepArea'", TextView.class);
    target.tvLoveTeethApplyThirdStepAreaRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_area_right_icon, "field 'tvLoveTeethApplyThirdStepAreaRightIcon'", TextView.class);
    // EditText fields carry typed input. The activity reads their text directly, and nothing here
    // attaches watchers.
    target.etLoveTeethApplyThirdStepAddress = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_address, "field 'etLoveTeethApplyThirdStepAddress'", EditText.class);
    target.tvLoveTeethApplyThirdStepMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_marital_status, "field 'tvLoveTeethApplyThirdStepMaritalStatus'", TextView.class);
    target.tvLoveTeethApplyThirdStepMaritalStatusRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_marital_status_right_icon, "field 'tvLoveTeethApplyThirdStepMaritalStatusRightIcon'", TextView.class);
    target.tvLoveTeethApplyThirdStepEducation = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_education, "field 'tvLoveTeethApplyThirdStepEducation'", TextView.class);
    target.tvLoveTeethApplyThirdStepEducationRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_education_right_icon, "field 'tvLoveTeethApplyThirdStepEducationRightIcon'", TextView.class);
    target.tvLoveTeethApplyThirdStepHouseNature = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_house_nature, "field 'tvLoveTeethApplyThirdStepHouseNature'", TextView.class);
    target.tvLoveTeethApplyThirdStepHouseNatureRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_house_nature_right_icon, "field 'tvLoveTeethApplyThirdStepHouseNatureRightIcon'", TextView.class);
    target.tvLoveTeethApplyThirdStepProfessionStatus = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_profession_status, "field 'tvLoveTeethApplyThirdStepProfessionStatus'", TextView.class);
    target.tvLoveTeethApplyThirdStepProfessionStatusRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_profession_status_right_icon, "field 'tvLoveTeethApplyThirdStepProfessionStatusRightIcon'", TextView.class);
    target.etLoveTeethApplyThirdStepCompanyName = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_company_name, "field 'etLoveTeethApplyThirdStepCompanyName'", EditText.class);
    target.tvLoveTeethApplyThirdStepCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_company_area, "field 'tvLoveTeethApplyThirdStepCompanyArea'", TextView.class);
    target.tvLoveTeethApplyThirdStepCompanyAreaRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_company_area_right_icon, "field 'tvLoveTeethApplyThirdStepCompanyAreaRightIcon'", TextView.class);
    target.etLoveTeethApplyThirdStepCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_company_address, "field 'etLoveTeethApplyThirdStepCompanyAddress'", EditText.class);
    target.tvLoveTeethApplyThirdStepCompanyNature = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_company_nature, "field 'tvLoveTeethApplyThirdStepCompanyNature'", TextView.class);
    target.tvLoveTeethApplyThirdStepCompanyNatureRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_company_nature_right_icon, "field 'tvLoveTeethApplyThirdStepCompanyNatureRightIcon'", TextView.class);
    target.etLoveTeethApplyThirdStepCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_company_phone, "field 'etLoveTeethApplyThirdStepCompanyPhone'", EditText.class);
    target.etLoveTeethApplyThirdStepCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_company_department, "field 'etLoveTeethApplyThirdStepCompanyDepartment'", EditText.class);
    target.etLoveTeethApplyThirdStepMonthInput = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_month_input, "field 'etLoveTeethApplyThirdStepMonthInput'", EditText.class);
    target.etLoveTeethApplyThirdStepLinealRelativesName = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_lineal_relatives_name, "field 'etLoveTeethApplyThirdStepLinealRelativesName'", EditText.class);
    target.tvLoveTeethApplyThirdStepRelationship = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_relationship, "field 'tvLoveTeethApplyThirdStepRelationship'", TextView.class);
    target.tvLoveTeethApplyThirdStepRelationshipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_relationship_right_icon, "field 'tvLoveTeethApplyThirdStepRelationshipRightIcon'", TextView.class);
    target.etLoveTeethApplyThirdStepLinealRelativesPhone = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_lineal_relatives_phone, "field 'etLoveTeethApplyThirdStepLinealRelativesPhone'", EditText.class);
    target.etLoveTeethApplyThirdStepEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_emergency_contact_name, "field 'etLoveTeethApplyThirdStepEmergencyContactName'", EditText.class);
    target.tvLoveTeethApplyThirdStepEmergencyContactRelationship = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_emergency_contact_relationship, "field 'tvLoveTeethApplyThirdStepEmergencyContactRelationship'", TextView.class);
    target.tvLoveTeethApplyThirdStepEmergencyContactRelationshipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_love_teeth_apply_third_step_emergency_contact_relationship_right_icon, "field 'tvLoveTeethApplyThirdStepEmergencyContactRelationshipRightIcon'", TextView.class);
    target.etLoveTeethApplyThirdStepEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_emergency_contact_phone, "field 'etLoveTeethApplyThirdStepEmergencyContactPhone'", EditText.class);
    // The next button is bound like the left button, as both a field and a click source, with the
    // same lookup-then-cast sequence.
    view = Utils.findRequiredView(source, R.id.tv_love_teeth_apply_third_step_next, "field 'tvLoveTeethApplyThirdStepNext' and method 'onViewClicked'");
    target.tvLoveTeethApplyThirdStepNext = Utils.castView(view, R.id.tv_love_teeth_apply_third_step_next, "field 'tvLoveTeethApplyThirdStepNext'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two income-source containers are cast to different layout classes. Changing either
    // container's type in the layout makes the cast throw during binding.
    target.llLoveTeethApplyThirdStepNoIncomeSource = Utils.findRequiredViewAsType(source, R.id.ll_love_teeth_apply_third_step_no_income_source, "field 'llLoveTeethApplyThirdStepNoIncomeSource'", LinearLayout.class);
    target.etLoveTeethApplyThirdStepIncomeSource = Utils.findRequiredViewAsType(source, R.id.et_love_teeth_apply_third_step_income_source, "field 'etLoveTeethApplyThirdStepIncomeSource'", EditText.class);
    target.rlLoveTeethApplyThirdStepHaveIncomeSource = Utils.findRequiredViewAsType(source, R.id.rl_love_teeth_apply_third_step_have_income_source, "field 'rlLoveTeethApplyThirdStepHaveIncomeSource'", RelativeLayout.class);
    // Bound only for its click, so the error description mentions just the method and the view is
    // never cast.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_area, "method 'onViewClicked'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the area row: the marital-status row container forwards its clicks and is
    // kept only in this binding.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_marital_status, "method 'onViewClicked'");
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Education row container, handled exactly like the rows above.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_education, "method 'onViewClicked'");
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // House-nature row container, clickable only through this listener.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_house_nature, "method 'onViewClicked'");
    houseNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Profession-status row container, same lookup and listener.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_profession_status, "method 'onViewClicked'");
    professionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Company-area row container, distinct from the company-address EditText bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_company_area, "method 'onViewClicked'");
    companyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Company-nature row container, same pattern.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_company_nature, "method 'onViewClicked'");
    companyNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Relationship row container for the lineal-relative entry, separate from the
    // emergency-contact relationship row below.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_relationship, "method 'onViewClicked'");
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable row. Its view reference is the final one that unbind must release.
    view = Utils.findRequiredView(source, R.id.rl_love_teeth_apply_third_step_emergency_contact_relationship, "method 'onViewClicked'");
    emergencyContactRelationshipView = view;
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
    // Copies the field to a local so the field can be cleared at once while the fields on the
    // activity are still reachable.
    LoveTeethApplyThirdStepActivity target = this.target;
    // A second unbind, or an unbind after a failed release, lands here and throws rather than
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Nulling the activity's view fields drops its hold on the layout. Any later use of these
    // fields in the activity then fails with a NullPointerException instead of acting on a
    // detached view.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvLoveTeethApplyThirdStepArea = null;
    target.tvLoveTeethApplyThirdStepAreaRightIcon = null;
    target.etLoveTeethApplyThirdStepAddress = null;
    target.tvLoveTeethApplyThirdStepMaritalStatus = null;
    target.tvLoveTeethApplyThirdStepMaritalStatusRightIcon = null;
    target.tvLoveTeethApplyThirdStepEducation = null;
    target.tvLoveTeethApplyThirdStepEducationRightIcon = null;
    target.tvLoveTeethApplyThirdStepHouseNature = null;
    target.tvLoveTeethApplyThirdStepHouseNatureRightIcon = null;
    target.tvLoveTeethApplyThirdStepProfessionStatus = null;
    target.tvLoveTeethApplyThirdStepProfessionStatusRightIcon = null;
    target.etLoveTeethApplyThirdStepCompanyName = null;
    target.tvLoveTeethApplyThirdStepCompanyArea = null;
    target.tvLoveTeethApplyThirdStepCompanyAreaRightIcon = null;
    target.etLoveTeethApplyThirdStepCompanyAddress = null;
    target.tvLoveTeethApplyThirdStepCompanyNature = null;
    target.tvLoveTeethApplyThirdStepCompanyNatureRightIcon = null;
    target.etLoveTeethApplyThirdStepCompanyPhone = null;
    target.etLoveTeethApplyThirdStepCompanyDepartment = null;
    target.etLoveTeethApplyThirdStepMonthInput = null;
    target.etLoveTeethApplyThirdStepLinealRelativesName = null;
    target.tvLoveTeethApplyThirdStepRelationship = null;
    target.tvLoveTeethApplyThirdStepRelationshipRightIcon = null;
    target.etLoveTeethApplyThirdStepLinealRelativesPhone = null;
    target.etLoveTeethApplyThirdStepEmergencyContactName = null;
    target.tvLoveTeethApplyThirdStepEmergencyContactRelationship = null;
    target.tvLoveTeethApplyThirdStepEmergencyContactRelationshipRightIcon = null;
    target.etLoveTeethApplyThirdStepEmergencyContactPhone = null;
    target.tvLoveTeethApplyThirdStepNext = null;
    target.llLoveTeethApplyThirdStepNoIncomeSource = null;
    target.etLoveTeethApplyThirdStepIncomeSource = null;
    target.rlLoveTeethApplyThirdStepHaveIncomeSource = null;

    // Each listener captures the activity, so removing it keeps a view that outlives the screen
    // from also keeping the activity reachable. Dropping the binding's own reference follows.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    // The row containers are released the same way. These lines are the only place their listeners
    // are removed.
    areaView.setOnClickListener(null);
    areaView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    houseNatureView.setOnClickListener(null);
    houseNatureView = null;
    professionStatusView.setOnClickListener(null);
    professionStatusView = null;
    companyAreaView.setOnClickListener(null);
    companyAreaView = null;
    companyNatureView.setOnClickListener(null);
    companyNatureView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    emergencyContactRelationshipView.setOnClickListener(null);
    // After this last pair, the binding holds no views and no activity, and it cannot be reused.
    emergencyContactRelationshipView = null;
  }
}
