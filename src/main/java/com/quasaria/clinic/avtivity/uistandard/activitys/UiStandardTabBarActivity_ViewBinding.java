/*
 * Wires the top bar demo activity to its layout. The constructor finds sixteen views under a root
 * view, assigns them to the activity's fields, and attaches the activity's onClick to the two
 * halves of the title toggle. unbind reverses this by nulling every field and detaching the two
 * listeners, and it can run only once per binding object.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class UiStandardTabBarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings were
   * already released.
   */
  private UiStandardTabBarActivity target;

  /**
   * The two toggle halves are kept here as plain views solely so unbind can detach their
   * listeners.
   */
  private View tvActionbarTitleTagLeftView;
  private View tvActionbarTitleTagRightView;

  @UiThread
  public UiStandardTabBarActivity_ViewBinding(UiStandardTabBarActivity target) {
    // Searches the activity's whole window from its decor view, so the layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardTabBarActivity_ViewBinding(final UiStandardTabBarActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
    // Looked up once and used both for the field, after a TextView type check, and for the
    // listener; a missing id or a view of another type makes the lookup throw rather than leave
    // the field null.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft' and method 'onClick'");
    target.tvActionbarTitleTagLeft = Utils.castView(view, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft'", TextView.class);
    tvActionbarTitleTagLeftView = view;
    // Debounced so a rapid second tap is dropped; the listener captures the target and forwards
    // the tapped view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight' and method 'onClick'");
    target.tvActionbarTitleTagRight = Utils.castView(view, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight'", TextView.class);
    tvActionbarTitleTagRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are bound as fields only; the date texts, tab strip and pager get no
    // listener from this class.
    target.llActionbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title_tag, "field 'llActionbarTitleTag'", LinearLayout.class);
    // SlidingTabLayout and ViewPager are type-checked like the text views, so a layout that uses
    // another view class at these ids fails here at bind time.
    target.stlOutPatientCharge = Utils.findRequiredViewAsType(source, R.id.stl_out_patient_charge, "field 'stlOutPatientCharge'", SlidingTabLayout.class);
    target.vpOutPatientCharges = Utils.findRequiredViewAsType(source, R.id.vp_out_patient_charges, "field 'vpOutPatientCharges'", ViewPager.class);
    target.tvUiStandardTopTabBarSecond = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_second, "field 'tvUiStandardTopTabBarSecond'", TextView.class);
    target.tvUiStandardTopTabBarThird = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_third, "field 'tvUiStandardTopTabBarThird'", TextView.class);
    target.tvUiStandardTopTabBarFirst = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_first, "field 'tvUiStandardTopTabBarFirst'", TextView.class);
    target.tvUiStandardTabBarDate = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_tab_bar_date, "field 'tvUiStandardTabBarDate'", TextView.class);
    target.tvUiStandardTabBarDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_tab_bar_date_left, "field 'tvUiStandardTabBarDateLeft'", TextView.class);
    target.tvUiStandardTabBarDateRight = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_tab_bar_date_right, "field 'tvUiStandardTabBarDateRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardTabBarActivity target = this.target;
    // Rejects a second call; the target field is cleared right after this check, so the check
    // holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.tvActionbarRight = null;
    target.tvActionbarRightLeft = null;
    target.vActionbarLine = null;
    target.tvActionbarTitleTagLeft = null;
    target.tvActionbarTitleTagRight = null;
    target.llActionbarTitleTag = null;
    target.stlOutPatientCharge = null;
    target.vpOutPatientCharges = null;
    target.tvUiStandardTopTabBarSecond = null;
    target.tvUiStandardTopTabBarThird = null;
    target.tvUiStandardTopTabBarFirst = null;
    target.tvUiStandardTabBarDate = null;
    target.tvUiStandardTabBarDateLeft = null;
    target.tvUiStandardTabBarDateRight = null;

    // Removing these listeners drops the references that this class's anonymous listeners hold to
    // the activity.
    tvActionbarTitleTagLeftView.setOnClickListener(null);
    tvActionbarTitleTagLeftView = null;
    tvActionbarTitleTagRightView.setOnClickListener(null);
    tvActionbarTitleTagRightView = null;
  }
}
