/*
 * Binds the views of a new-customer form into fields of a NewCustomersActivity, wires their
 * listeners, and undoes all of it on unbind. The constructor finds each required view by id inside
 * a source view, casts it to the field's type and stores it on the target. Clickable views get a
 * debounced click listener that forwards to target.onViewClicked, and the age field gets a
 * TextWatcher that calls target.onTextChanged2. Each view that received a listener is also kept in
 * a private field here, so unbind can detach that listener later. unbind clears the target's view
 * fields, removes the listeners and drops its own references, and it may run only once.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * Holds the target and the views that carry listeners between construction and unbind; a null
 * target means the bindings have been cleared.
 */
public class NewCustomersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to reject a second
   * call.
   */
  private NewCustomersActivity target;

  /**
   * Each View field like this keeps one view that had a listener attached, so unbind can detach
   * it; views bound without a listener are not kept here.
   */
  private View view2131299827;

  private View view2131299828;

  private View view2131299305;

  private View view2131297064;

  private View view2131297082;

  private View view2131296541;

  /**
   * The watcher added to the age field, kept so unbind can remove this exact instance, since
   * removeTextChangedListener matches listeners by reference.
   */
  private TextWatcher view2131296541TextWatcher;

  private View view2131297685;

  private View view2131299306;

  private View view2131297686;

  private View view2131297687;

  private View view2131297684;

  private View view2131299761;

  @UiThread
  public NewCustomersActivity_ViewBinding(NewCustomersActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // whole view tree; the content view has to be set before this runs, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCustomersActivity_ViewBinding(final NewCustomersActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same target and null its fields.
    this.target = target;

    View view;
    // A view that needs both a field and a listener is found once as a plain View and then cast;
    // the description string is what the exception names if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onViewClicked once; every clickable view
    // here calls the same handler, which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one step and are not kept in this object, so
    // unbind only has to null the target's field for them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast and no type check is made for this one.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.tvNewCustomersName = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_name, "field 'tvNewCustomersName'", TextView.class);
    target.etNewCustomersName = Utils.findRequiredViewAsType(source, R.id.et_new_customers_name, "field 'etNewCustomersName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_customers_name_right_icon, "field 'tvNewCustomersNameRightIcon' and method 'onViewClicked'");
    target.tvNewCustomersNameRightIcon = Utils.castView(view, R.id.tv_new_customers_name_right_icon, "field 'tvNewCustomersNameRightIcon'", TextView.class);
    view2131299305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewCustomersSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_sex_man, "field 'tvNewCustomersSexMan'", TextView.class);
    target.tvNewCustomersSexManRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_sex_man_right_icon, "field 'tvNewCustomersSexManRightIcon'", TextView.class);
    // The whole row, not only its text, takes clicks for this sex option, so taps on the row's
    // icon also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_new_customers_sex_man, "field 'llNewCustomersSexMan' and method 'onViewClicked'");
    target.llNewCustomersSexMan = Utils.castView(view, R.id.ll_new_customers_sex_man, "field 'llNewCustomersSexMan'", LinearLayout.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewCustomersSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_sex_women, "field 'tvNewCustomersSexWomen'", TextView.class);
    target.tvNewCustomersSexWomenRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_sex_women_right_icon, "field 'tvNewCustomersSexWomenRightIcon'", TextView.class);
    // The row for the other sex option is found under the
    // ll_patient_preparation_new_visit_sex_women id, so the layout for this screen must define
    // that id or the lookup throws.
    view = Utils.findRequiredView(source, R.id.ll_patient_preparation_new_visit_sex_women, "field 'llPatientPreparationNewVisitSexWomen' and method 'onViewClicked'");
    target.llPatientPreparationNewVisitSexWomen = Utils.castView(view, R.id.ll_patient_preparation_new_visit_sex_women, "field 'llPatientPreparationNewVisitSexWomen'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The age field gets a text watcher instead of a click listener; the method named in the
    // description is onTextChanged2.
    view = Utils.findRequiredView(source, R.id.et_new_customers_age, "field 'etNewCustomersAge' and method 'onTextChanged2'");
    target.etNewCustomersAge = Utils.castView(view, R.id.et_new_customers_age, "field 'etNewCustomersAge'", EditText.class);
    view2131296541 = view;
    view2131296541TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Called on every change, including text set from code, and none of the change details are
        // passed on, so the handler has to read the field itself.
        target.onTextChanged2();
      }

      // Left empty because only the during-change callback is bound.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296541TextWatcher);
    // Birthday text and icon are bound without listeners; clicks are taken by the enclosing row
    // bound next.
    target.tvNewCustomersBirthday = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_birthday, "field 'tvNewCustomersBirthday'", TextView.class);
    target.tvNewCustomersBirthdayRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_birthday_right_icon, "field 'tvNewCustomersBirthdayRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_customers_birthday, "field 'rlNewCustomersBirthday' and method 'onViewClicked'");
    target.rlNewCustomersBirthday = Utils.castView(view, R.id.rl_new_customers_birthday, "field 'rlNewCustomersBirthday'", RelativeLayout.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field is bound as an EditText only; its right-hand icon is the clickable part.
    target.etNewCustomersPhone = Utils.findRequiredViewAsType(source, R.id.et_new_customers_phone, "field 'etNewCustomersPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_customers_phone_right_icon, "field 'tvNewCustomersPhoneRightIcon' and method 'onViewClicked'");
    target.tvNewCustomersPhoneRightIcon = Utils.castView(view, R.id.tv_new_customers_phone_right_icon, "field 'tvNewCustomersPhoneRightIcon'", TextView.class);
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewCustomersTelLeft = Utils.findRequiredViewAsType(source, R.id.et_new_customers_tel_left, "field 'etNewCustomersTelLeft'", EditText.class);
    target.etNewCustomersTelRight = Utils.findRequiredViewAsType(source, R.id.et_new_customers_tel_right, "field 'etNewCustomersTelRight'", EditText.class);
    // The tel row is stored without a click listener, unlike the other rl_ rows, so it is not kept
    // for unbind.
    target.rlNewCustomersTel = Utils.findRequiredViewAsType(source, R.id.rl_new_customers_tel, "field 'rlNewCustomersTel'", RelativeLayout.class);
    target.etNewCustomersQq = Utils.findRequiredViewAsType(source, R.id.et_new_customers_qq, "field 'etNewCustomersQq'", EditText.class);
    target.etNewCustomersWx = Utils.findRequiredViewAsType(source, R.id.et_new_customers_wx, "field 'etNewCustomersWx'", EditText.class);
    target.llNewCustomersMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_new_customers_more_info, "field 'llNewCustomersMoreInfo'", LinearLayout.class);
    target.tvNewCustomersGrade = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_grade, "field 'tvNewCustomersGrade'", TextView.class);
    target.tvNewCustomersGradeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_grade_right_icon, "field 'tvNewCustomersGradeRightIcon'", TextView.class);
    // Grade, source and address rows each take clicks on the whole row, sending the row view
    // itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_new_customers_grade, "field 'rlNewCustomersGrade' and method 'onViewClicked'");
    target.rlNewCustomersGrade = Utils.castView(view, R.id.rl_new_customers_grade, "field 'rlNewCustomersGrade'", RelativeLayout.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewCustomersSource = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_source, "field 'tvNewCustomersSource'", TextView.class);
    target.tvNewCustomersSourceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_source_right_icon, "field 'tvNewCustomersSourceRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_customers_source, "field 'rlNewCustomersSource' and method 'onViewClicked'");
    target.rlNewCustomersSource = Utils.castView(view, R.id.rl_new_customers_source, "field 'rlNewCustomersSource'", RelativeLayout.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewCustomersIntroducer = Utils.findRequiredViewAsType(source, R.id.et_new_customers_introducer, "field 'etNewCustomersIntroducer'", EditText.class);
    target.etNewCustomersNote = Utils.findRequiredViewAsType(source, R.id.et_new_customers_note, "field 'etNewCustomersNote'", EditText.class);
    target.tvNewCustomersAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_address, "field 'tvNewCustomersAddress'", TextView.class);
    target.tvNewCustomersAddressRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_customers_address_right_icon, "field 'tvNewCustomersAddressRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_customers_address, "field 'rlNewCustomersAddress' and method 'onViewClicked'");
    target.rlNewCustomersAddress = Utils.castView(view, R.id.rl_new_customers_address, "field 'rlNewCustomersAddress'", RelativeLayout.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close control of the patient-name tip is clickable and goes to the same onViewClicked
    // handler as the form rows.
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip list and its containers are only stored on the target; nothing here attaches an
    // adapter or listener to them.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    target.llNewCustomersAll = Utils.findRequiredViewAsType(source, R.id.ll_new_customers_all, "field 'llNewCustomersAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the target's fields can still be nulled
    // afterwards.
    NewCustomersActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.tvNewCustomersName = null;
    target.etNewCustomersName = null;
    target.tvNewCustomersNameRightIcon = null;
    target.tvNewCustomersSexMan = null;
    target.tvNewCustomersSexManRightIcon = null;
    target.llNewCustomersSexMan = null;
    target.tvNewCustomersSexWomen = null;
    target.tvNewCustomersSexWomenRightIcon = null;
    target.llPatientPreparationNewVisitSexWomen = null;
    target.etNewCustomersAge = null;
    target.tvNewCustomersBirthday = null;
    target.tvNewCustomersBirthdayRightIcon = null;
    target.rlNewCustomersBirthday = null;
    target.etNewCustomersPhone = null;
    target.tvNewCustomersPhoneRightIcon = null;
    target.etNewCustomersTelLeft = null;
    target.etNewCustomersTelRight = null;
    target.rlNewCustomersTel = null;
    target.etNewCustomersQq = null;
    target.etNewCustomersWx = null;
    target.llNewCustomersMoreInfo = null;
    target.tvNewCustomersGrade = null;
    target.tvNewCustomersGradeRightIcon = null;
    target.rlNewCustomersGrade = null;
    target.tvNewCustomersSource = null;
    target.tvNewCustomersSourceRightIcon = null;
    target.rlNewCustomersSource = null;
    target.etNewCustomersIntroducer = null;
    target.etNewCustomersNote = null;
    target.tvNewCustomersAddress = null;
    target.tvNewCustomersAddressRightIcon = null;
    target.rlNewCustomersAddress = null;
    target.tvShowTipPatientNameClose = null;
    target.yrcvTipPatientNameList = null;
    target.llTipListPatient = null;
    target.llTipBotomContext = null;
    target.llNewCustomersAll = null;

    // Listeners are removed from the stored views because each anonymous listener captures target;
    // removing them stops the views from holding the activity.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131299305.setOnClickListener(null);
    view2131299305 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    ((TextView) view2131296541).removeTextChangedListener(view2131296541TextWatcher);
    view2131296541TextWatcher = null;
    view2131296541 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
  }
}
