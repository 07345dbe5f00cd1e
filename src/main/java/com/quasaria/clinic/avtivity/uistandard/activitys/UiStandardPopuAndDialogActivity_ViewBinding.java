/*
 * Wires UiStandardPopuAndDialogActivity to its layout. The constructors look up views under a root
 * view, store eight of them in the activity's fields and attach a debouncing click listener to
 * nine, each passing the tapped view to target.onClick. The clickable views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the activity's
 * fields are cleared. Binding is one-shot: unbind clears target, so a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardPopuAndDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and nulled by unbind, so it also
   * records whether the bindings are still live.
   */
  private UiStandardPopuAndDialogActivity target;

  /**
   * Each of the nine View fields holds a clickable view only so that unbind can remove its
   * listener.
   */
  private View tvActionbarLeftView;

  private View tvActionbarTitleTagLeftView;

  private View tvActionbarTitleTagRightView;

  private View tvActionbarRightView;

  /**
   * The five main entries have no field on the activity, so these references are the only handle
   * to them here.
   */
  private View tvUiStandardMain1View;

  private View tvUiStandardMain2View;

  private View tvUiStandardMain3View;

  private View tvUiStandardMain4View;

  private View tvUiStandardMain5View;

  @UiThread
  public UiStandardPopuAndDialogActivity_ViewBinding(UiStandardPopuAndDialogActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs; otherwise every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardPopuAndDialogActivity_ViewBinding(final UiStandardPopuAndDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a missing view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout's view type must match
    // the field type.
    target.tvActionbarLeft = Utils.castView(view, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    // The debouncing listener collapses taps that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets the single onClick handler tell the nine sources apart
        // by id.
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so taps on the tag container are not forwarded by
    // this binding.
    target.llActionbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title_tag, "field 'llActionbarTitleTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft' and method 'onClick'");
    target.tvActionbarTitleTagLeft = Utils.castView(view, R.id.tv_actionbar_title_tag_left, "field 'tvActionbarTitleTagLeft'", TextView.class);
    tvActionbarTitleTagLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight' and method 'onClick'");
    target.tvActionbarTitleTagRight = Utils.castView(view, R.id.tv_actionbar_title_tag_right, "field 'tvActionbarTitleTagRight'", TextView.class);
    tvActionbarTitleTagRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tvActionbarRight' and method 'onClick'");
    target.tvActionbarRight = Utils.castView(view, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
    tvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vActionbarLine = Utils.findRequiredViewAsType(source, R.id.v_actionbar_line, "field 'vActionbarLine'", View.class);
    target.tvActionbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right_left, "field 'tvActionbarRightLeft'", TextView.class);
    // The description names only the method because these views are looked up for click handling
    // and are never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_1, "method 'onClick'");
    tvUiStandardMain1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_2, "method 'onClick'");
    tvUiStandardMain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_3, "method 'onClick'");
    tvUiStandardMain3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_4, "method 'onClick'");
    tvUiStandardMain4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_5, "method 'onClick'");
    tvUiStandardMain5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UiStandardPopuAndDialogActivity target = this.target;
    // Copying target into a local first lets this guard reject a repeat unbind before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so that it no longer holds the bound views after unbinding.
    target.tvActionbarLeft = null;
    target.llActionbarTitleTag = null;
    target.tvActionbarTitleTagLeft = null;
    target.tvActionbarTitleTagRight = null;
    target.tvActionbarTitle = null;
    target.tvActionbarRight = null;
    target.vActionbarLine = null;
    target.tvActionbarRightLeft = null;

    // Each listener captures the activity, so it is removed before the reference to its view is
    // dropped.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    tvActionbarTitleTagLeftView.setOnClickListener(null);
    tvActionbarTitleTagLeftView = null;
    tvActionbarTitleTagRightView.setOnClickListener(null);
    tvActionbarTitleTagRightView = null;
    tvActionbarRightView.setOnClickListener(null);
    tvActionbarRightView = null;
    tvUiStandardMain1View.setOnClickListener(null);
    tvUiStandardMain1View = null;
    tvUiStandardMain2View.setOnClickListener(null);
    tvUiStandardMain2View = null;
    tvUiStandardMain3View.setOnClickListener(null);
    tvUiStandardMain3View = null;
    tvUiStandardMain4View.setOnClickListener(null);
    tvUiStandardMain4View = null;
    tvUiStandardMain5View.setOnClickListener(null);
    tvUiStandardMain5View = null;
  }
}
