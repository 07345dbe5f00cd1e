/*
 * Connects the views of the activity's layout to the activity's fields and sends the layout's
 * clicks and text edits to the activity's methods. Both constructors find each required view under
 * a root view, cast it to the field's type and store it on the target. For clickable views and
 * text fields they also attach listeners that call the target's onClick, onTextChanged or
 * onTextChanged2. The binding keeps its own references to every view that got a listener, plus the
 * two TextWatcher instances, so that unbind can detach exactly what the constructor attached
 * before it clears the target's fields.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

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
 * One instance serves one activity instance, from construction until a single call to unbind; it
 * has no other methods or state.
 */
public class PatientPreparationNewVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null in unbind, so a null value means the bindings are
   * already cleared and a second unbind throws.
   */
  private PatientPreparationNewVisitActivity target;

  /**
   * Only views that received a listener are kept in fields like this one, because unbind has to
   * reach them again to remove the listener; views bound without a listener are stored only on the
   * target.
   */
  private View view2131299827;

  private View view2131299828;

  private View view2131299473;

  /**
   * Holds the exact watcher instance added to the age field, because removeTextChangedListener
   * removes a listener only when given that same instance.
   */
  private TextWatcher view2131296568TextWatcher;

  private View view2131296568;

  private View view2131297734;

  /**
   * Same role as the age watcher above, but for the name field, whose watcher forwards to
   * onTextChanged instead of onTextChanged2.
   */
  private TextWatcher view2131296569TextWatcher;

  private View view2131296569;

  private View view2131297736;

  private View view2131299761;

  private View view2131297737;

  private View view2131297081;

  private View view2131297082;

  private View view2131297739;

  private View view2131297741;

  private View view2131297738;

  private View view2131297735;

  /**
   * Must run on the UI thread, as must the other constructor, since it reads and changes views.
   */
  @UiThread
  public PatientPreparationNewVisitActivity_ViewBinding(PatientPreparationNewVisitActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; called before that, every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass; if any lookup or cast throws partway, the target
   * is left with only the fields bound so far and no binding object is returned to undo them.
   */
  @UiThread
  public PatientPreparationNewVisitActivity_ViewBinding(final PatientPreparationNewVisitActivity target,
      View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, so each lookup
    // result must be saved to its own field before the next lookup overwrites the local.
    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source;
    // the quoted description only feeds that error message and names what the view is bound to.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    // castView throws IllegalStateException when the found view is not a TextView, so a layout
    // change to a different widget type fails here at bind time and not later when the field is
    // used.
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    view2131299827 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, which guards against double taps that would open a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding sends its clicks to the same target.onClick, so
        // that method has to tell the sources apart itself, for example by p0's id; a newly wired
        // view needs a matching case there.
        target.onClick(p0);
      }
    });
    // Bound with no listener, so the target gets only the field and the binding keeps no reference
    // of its own to this view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131299828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.tvPatientPreparationNewVisitName = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_name, "field 'tvPatientPreparationNewVisitName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_patient_preparation_new_visit_name_right_icon, "field 'tvPatientPreparationNewVisitNameRightIcon' and method 'onClick'");
    target.tvPatientPreparationNewVisitNameRightIcon = Utils.castView(view, R.id.tv_patient_preparation_new_visit_name_right_icon, "field 'tvPatientPreparationNewVisitNameRightIcon'", TextView.class);
    view2131299473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPatientPreparationNewVisitSexMan = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sex_man, "field 'tvPatientPreparationNewVisitSexMan'", TextView.class);
    target.tvPatientPreparationNewVisitSexManRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sex_man_right_icon, "field 'tvPatientPreparationNewVisitSexManRightIcon'", TextView.class);
    target.tvPatientPreparationNewVisitSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sex_women, "field 'tvPatientPreparationNewVisitSexWomen'", TextView.class);
    target.tvPatientPreparationNewVisitSexWomenRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sex_women_right_icon, "field 'tvPatientPreparationNewVisitSexWomenRightIcon'", TextView.class);
    // The age field is the first of the two text fields that also get a watcher; its description
    // names onTextChanged2 as the method that receives its edits.
    view = Utils.findRequiredView(source, R.id.et_patient_preparation_new_visit_age, "field 'etPatientPreparationNewVisitAge' and method 'onTextChanged2'");
    target.etPatientPreparationNewVisitAge = Utils.castView(view, R.id.et_patient_preparation_new_visit_age, "field 'etPatientPreparationNewVisitAge'", EditText.class);
    view2131296568 = view;
    // Only onTextChanged forwards anything; beforeTextChanged and afterTextChanged are empty, so
    // the target learns that the age text changed but not what it changed to.
    view2131296568TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs for every change to the field's text, including changes made by code through
        // setText, so if onTextChanged2 sets this same field's text it is called again from inside
        // itself.
        target.onTextChanged2();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296568TextWatcher);
    // The birthday text and its icon get no listener of their own; the surrounding row bound just
    // below is the view that takes the click.
    target.tvPatientPreparationNewVisitBirthday = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_birthday, "field 'tvPatientPreparationNewVisitBirthday'", TextView.class);
    target.tvPatientPreparationNewVisitBirthdayRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_birthday_right_icon, "field 'tvPatientPreparationNewVisitBirthdayRightIcon'", TextView.class);
    // The birthday row is stored as a RelativeLayout field on the target and also forwards its
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_birthday, "field 'rlPatientPreparationNewVisitBirthday' and method 'onClick'");
    target.rlPatientPreparationNewVisitBirthday = Utils.castView(view, R.id.rl_patient_preparation_new_visit_birthday, "field 'rlPatientPreparationNewVisitBirthday'", RelativeLayout.class);
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone field and the two tel fields are bound without watchers, so the target sees their
    // edits only when it reads them.
    target.etPatientPreparationNewVisitPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_phone, "field 'etPatientPreparationNewVisitPhone'", EditText.class);
    target.tvPatientPreparationNewVisitPhoneRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_phone_right_icon, "field 'tvPatientPreparationNewVisitPhoneRightIcon'", TextView.class);
    target.etPatientPreparationNewVisitTelLeft = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_tel_left, "field 'etPatientPreparationNewVisitTelLeft'", EditText.class);
    target.etPatientPreparationNewVisitTelRight = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_tel_right, "field 'etPatientPreparationNewVisitTelRight'", EditText.class);
    target.rlPatientPreparationNewVisitTel = Utils.findRequiredViewAsType(source, R.id.rl_patient_preparation_new_visit_tel, "field 'rlPatientPreparationNewVisitTel'", RelativeLayout.class);
    target.tvPatientPreparationNewVisitSource = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_source, "field 'tvPatientPreparationNewVisitSource'", TextView.class);
    target.tvPatientPreparationNewVisitSourceRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_source_right_icon, "field 'tvPatientPreparationNewVisitSourceRightIcon'", TextView.class);
    target.tvPatientPreparationNewVisitVisitRecord = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_visit_record, "field 'tvPatientPreparationNewVisitVisitRecord'", TextView.class);
    target.tvPatientPreparationNewVisitVisitRecordRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_visit_record_right_icon, "field 'tvPatientPreparationNewVisitVisitRecordRightIcon'", TextView.class);
    target.tvPatientPreparationNewVisitSalesClues = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sales_clues, "field 'tvPatientPreparationNewVisitSalesClues'", TextView.class);
    target.tvPatientPreparationNewVisitSalesCluesRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_sales_clues_right_icon, "field 'tvPatientPreparationNewVisitSalesCluesRightIcon'", TextView.class);
    target.tvPatientPreparationNewVisitNextVisitPlan = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_next_visit_plan, "field 'tvPatientPreparationNewVisitNextVisitPlan'", TextView.class);
    target.tvPatientPreparationNewVisitNextVisitPlanRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_next_visit_plan_right_icon, "field 'tvPatientPreparationNewVisitNextVisitPlanRightIcon'", TextView.class);
    target.tvPatientPreparationNewVisitRegion = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_region, "field 'tvPatientPreparationNewVisitRegion'", TextView.class);
    target.tvPatientPreparationNewVisitRegionRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_region_right_icon, "field 'tvPatientPreparationNewVisitRegionRightIcon'", TextView.class);
    target.etPatientPreparationNewVisitAddress = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_address, "field 'etPatientPreparationNewVisitAddress'", EditText.class);
    // Like the other fields, this container is bound whatever its visibility; showing or hiding it
    // is up to the target.
    target.llPatientPreparationNewVisitMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_preparation_new_visit_more_info, "field 'llPatientPreparationNewVisitMoreInfo'", LinearLayout.class);
    target.etPatientPreparationNewVisitQq = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_qq, "field 'etPatientPreparationNewVisitQq'", EditText.class);
    target.etPatientPreparationNewVisitWx = Utils.findRequiredViewAsType(source, R.id.et_patient_preparation_new_visit_wx, "field 'etPatientPreparationNewVisitWx'", EditText.class);
    // The name field is the second field with a watcher; edits here call target.onTextChanged,
    // which is a different method from the age field's onTextChanged2.
    view = Utils.findRequiredView(source, R.id.et_patient_preparation_new_visit_name, "field 'etPatientPreparationNewVisitName' and method 'onTextChanged'");
    target.etPatientPreparationNewVisitName = Utils.castView(view, R.id.et_patient_preparation_new_visit_name, "field 'etPatientPreparationNewVisitName'", EditText.class);
    view2131296569 = view;
    // Built like the age watcher: only onTextChanged forwards, so a setText on the name field made
    // from code also reaches target.onTextChanged.
    view2131296569TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296569TextWatcher);
    // The phone, tel and address text views are bound with no listener; they sit apart from the
    // edit texts of the same names bound above.
    target.tvPatientPreparationNewVisitPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_phone, "field 'tvPatientPreparationNewVisitPhone'", TextView.class);
    target.tvPatientPreparationNewVisitTelLeft = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_tel_left, "field 'tvPatientPreparationNewVisitTelLeft'", TextView.class);
    target.tvPatientPreparationNewVisitTelRight = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_tel_right, "field 'tvPatientPreparationNewVisitTelRight'", TextView.class);
    target.tvPatientPreparationNewVisitAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_address, "field 'tvPatientPreparationNewVisitAddress'", TextView.class);
    // This row's target field is named in snake case, unlike the others, and both description
    // strings use that same name, so renaming the field means changing the strings and unbind too.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_phone_right_icon, "field 'rl_patient_preparation_new_visit_phone_right_icon' and method 'onClick'");
    target.rl_patient_preparation_new_visit_phone_right_icon = Utils.castView(view, R.id.rl_patient_preparation_new_visit_phone_right_icon, "field 'rl_patient_preparation_new_visit_phone_right_icon'", RelativeLayout.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip list container, its close button, the list and the bottom area are bound together
    // here; only the close button gets a listener.
    target.llTipListPatient = Utils.findRequiredViewAsType(source, R.id.ll_tip_list_patient, "field 'llTipListPatient'", LinearLayout.class);
    // Clicks on the close button reach the same shared onClick as the toolbar and form rows.
    view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onClick'");
    target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to YRecycleview, so the layout must use that widget class for this id or the cast
    // throws.
    target.yrcvTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.yrcv_tip_patient_name_list, "field 'yrcvTipPatientNameList'", YRecycleview.class);
    target.llTipBotomContext = Utils.findRequiredViewAsType(source, R.id.ll_tip_botom_context, "field 'llTipBotomContext'", LinearLayout.class);
    target.tvPatientPreparationNewVisitTelLine = Utils.findRequiredViewAsType(source, R.id.tv_patient_preparation_new_visit_tel_line, "field 'tvPatientPreparationNewVisitTelLine'", TextView.class);
    // This row is wired only for clicks; the description names no field, so the target has no
    // reference to it and only this binding keeps one.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_region, "method 'onClick'");
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each sex option is clickable through its surrounding layout, while the text and icon views
    // inside were bound earlier with no listener.
    view = Utils.findRequiredView(source, R.id.ll_patient_preparation_new_visit_sex_man, "method 'onClick'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second sex option's row, wired the same way as the first, so onClick gets both and has
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_patient_preparation_new_visit_sex_women, "method 'onClick'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the next three rows take clicks but have no field on the target; their views are
    // reachable only through the binding fields that store them.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_source, "method 'onClick'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wired for clicks only, like the source row above it; no field on the target refers to this
    // row.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_visit_record, "method 'onClick'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another click-only row; its view is stored only in view2131297738 so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_sales_clues, "method 'onClick'");
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only row; like the others its clicks go to the shared onClick on the target.
    view = Utils.findRequiredView(source, R.id.rl_patient_preparation_new_visit_next_visit_plan, "method 'onClick'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides may add work, but because of CallSuper they must still call this method so the base
   * fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationNewVisitActivity target = this.target;
    // Throws on a second call, or on any call after the target was cleared, instead of doing
    // nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first; the local copy keeps the target reachable for the
    // clearing steps below.
    this.target = null;

    // Every field the constructor set on the target is set to null, so code in the target that
    // uses a view after unbind gets a NullPointerException and does not act on a detached view.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.vToolbarLine = null;
    target.tvPatientPreparationNewVisitName = null;
    target.tvPatientPreparationNewVisitNameRightIcon = null;
    target.tvPatientPreparationNewVisitSexMan = null;
    target.tvPatientPreparationNewVisitSexManRightIcon = null;
    target.tvPatientPreparationNewVisitSexWomen = null;
    target.tvPatientPreparationNewVisitSexWomenRightIcon = null;
    target.etPatientPreparationNewVisitAge = null;
    target.tvPatientPreparationNewVisitBirthday = null;
    target.tvPatientPreparationNewVisitBirthdayRightIcon = null;
    target.rlPatientPreparationNewVisitBirthday = null;
    target.etPatientPreparationNewVisitPhone = null;
    target.tvPatientPreparationNewVisitPhoneRightIcon = null;
    target.etPatientPreparationNewVisitTelLeft = null;
    target.etPatientPreparationNewVisitTelRight = null;
    target.rlPatientPreparationNewVisitTel = null;
    target.tvPatientPreparationNewVisitSource = null;
    target.tvPatientPreparationNewVisitSourceRightIcon = null;
    target.tvPatientPreparationNewVisitVisitRecord = null;
    target.tvPatientPreparationNewVisitVisitRecordRightIcon = null;
    target.tvPatientPreparationNewVisitSalesClues = null;
    target.tvPatientPreparationNewVisitSalesCluesRightIcon = null;
    target.tvPatientPreparationNewVisitNextVisitPlan = null;
    target.tvPatientPreparationNewVisitNextVisitPlanRightIcon = null;
    target.tvPatientPreparationNewVisitRegion = null;
    target.tvPatientPreparationNewVisitRegionRightIcon = null;
    target.etPatientPreparationNewVisitAddress = null;
    target.llPatientPreparationNewVisitMoreInfo = null;
    target.etPatientPreparationNewVisitQq = null;
    target.etPatientPreparationNewVisitWx = null;
    target.etPatientPreparationNewVisitName = null;
    target.tvPatientPreparationNewVisitPhone = null;
    target.tvPatientPreparationNewVisitTelLeft = null;
    target.tvPatientPreparationNewVisitTelRight = null;
    target.tvPatientPreparationNewVisitAddress = null;
    target.rl_patient_preparation_new_visit_phone_right_icon = null;
    target.llTipListPatient = null;
    target.tvShowTipPatientNameClose = null;
    target.yrcvTipPatientNameList = null;
    target.llTipBotomContext = null;
    target.tvPatientPreparationNewVisitTelLine = null;

    // Removing each click listener cuts the path from the view back to the target, because every
    // anonymous listener captures the target.
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299828.setOnClickListener(null);
    view2131299828 = null;
    view2131299473.setOnClickListener(null);
    view2131299473 = null;
    ((TextView) view2131296568).removeTextChangedListener(view2131296568TextWatcher);
    // The watcher is removed from the age field just before this step using the stored instance;
    // only then are both references dropped.
    view2131296568TextWatcher = null;
    view2131296568 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    ((TextView) view2131296569).removeTextChangedListener(view2131296569TextWatcher);
    // Same order as for the age field: remove the watcher from the name field, then drop the
    // watcher and the view.
    view2131296569TextWatcher = null;
    view2131296569 = null;
    // The click-only views are handled the same way as the toolbar views: detach the listener,
    // then drop the binding's reference.
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    // The last listener removed; after this the binding holds no views, no watchers and no target.
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
