/*
 * Connects an activity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up eleven views under a root view and stores them on the activity, and it
 * wires four views to the activity's onClick. It keeps those four views here so that unbind can
 * detach them. unbind clears the fields and the listeners, and it works only once per binding
 * because a second call finds no target and throws.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardSwipeListAndScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private UiStandardSwipeListAndScreenActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below
   * serve the same purpose for the click-only layouts.
   */
  private View tvActionbarLeftView;
  private View rlAllRegisterScreenDoctorView;
  private View rlAllRegisterScreenTypeView;
  private View rlAllRegisterScreenView;

  @UiThread
  public UiStandardSwipeListAndScreenActivity_ViewBinding(UiStandardSwipeListAndScreenActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardSwipeListAndScreenActivity_ViewBinding(final UiStandardSwipeListAndScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // pointing at both; an absent required view makes the lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft' and method 'onClick'");
    // Checks that the found view really is a TextView before storing it, and fails with the field
    // name otherwise.
    target.tvActionbarLeft = Utils.castView(view, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once; the tapped view is passed through unchanged, which is
    // the only way onClick learns which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
    target.tvAllRegisterScreenDoctor = Utils.findRequiredViewAsType(source, R.id.tv_all_register_screen_doctor, "field 'tvAllRegisterScreenDoctor'", TextView.class);
    target.tvUiStandardTopTabBarFirst = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_first, "field 'tvUiStandardTopTabBarFirst'", TextView.class);
    target.tvAllRegisterScreenType = Utils.findRequiredViewAsType(source, R.id.tv_all_register_screen_type, "field 'tvAllRegisterScreenType'", TextView.class);
    target.tvUiStandardTopTabBarSecond = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_second, "field 'tvUiStandardTopTabBarSecond'", TextView.class);
    target.tvAllRegisterScreen = Utils.findRequiredViewAsType(source, R.id.tv_all_register_screen, "field 'tvAllRegisterScreen'", TextView.class);
    target.tvUiStandardTopTabBarThird = Utils.findRequiredViewAsType(source, R.id.tv_ui_standard_top_tab_bar_third, "field 'tvUiStandardTopTabBarThird'", TextView.class);
    target.vUiStandardScreenTabLine = Utils.findRequiredView(source, R.id.v_ui_standard_screen_tab_line, "field 'vUiStandardScreenTabLine'");
    target.rcvSwipList = Utils.findRequiredViewAsType(source, R.id.rcv_swip_list, "field 'rcvSwipList'", RecyclerView.class);
    // These three layouts only take clicks and get no field on the activity, so their description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_all_register_screen_doctor, "method 'onClick'");
    rlAllRegisterScreenDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_register_screen_type, "method 'onClick'");
    rlAllRegisterScreenTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_register_screen, "method 'onClick'");
    rlAllRegisterScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardSwipeListAndScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above rejects every later call.
    this.target = null;

    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.vActionbarLine = null;
    target.tvAllRegisterScreenDoctor = null;
    target.tvUiStandardTopTabBarFirst = null;
    target.tvAllRegisterScreenType = null;
    target.tvUiStandardTopTabBarSecond = null;
    target.tvAllRegisterScreen = null;
    target.tvUiStandardTopTabBarThird = null;
    target.vUiStandardScreenTabLine = null;
    target.rcvSwipList = null;

    // Listeners are removed because each anonymous listener captures the target, so leaving them
    // set would keep the activity reachable from its views.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    rlAllRegisterScreenDoctorView.setOnClickListener(null);
    rlAllRegisterScreenDoctorView = null;
    rlAllRegisterScreenTypeView.setOnClickListener(null);
    rlAllRegisterScreenTypeView = null;
    rlAllRegisterScreenView.setOnClickListener(null);
    rlAllRegisterScreenView = null;
  }
}
