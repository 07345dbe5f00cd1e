/*
 * Binds UiStandardMainActivity's title-bar views and wires twelve clickable views to its
 * onClick(View). Only the left title-bar button is both a field and clickable. The title text and
 * the line are fields only. The eleven tv_ui_standard_main_* views are clickable only.
 * Construction does all the binding. unbind nulls the three fields, detaches the twelve listeners
 * and drops the views kept here, and a second unbind throws.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardMainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it as its "already cleared"
   * check.
   */
  private UiStandardMainActivity target;

  /**
   * These twelve kept views exist so unbind can detach their listeners. Eleven of them have no
   * field on the activity.
   */
  private View tvActionbarLeftView;

  private View tvUiStandardMainFormView;

  private View tvUiStandardMainMarginView;

  private View tvUiStandardMainColorView;

  private View tvUiStandardMainTextSizeView;

  private View tvUiStandardMainButtonView;

  private View tvUiStandardMainContentView;

  private View tvUiStandardMainPopuView;

  private View tvUiStandardMainIconView;

  private View tvUiStandardMainSearchView;

  private View tvUiStandardMainScreenView;

  private View tvUiStandardMainTabbarView;

  @UiThread
  public UiStandardMainActivity_ViewBinding(UiStandardMainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run. Otherwise
    // every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UiStandardMainActivity_ViewBinding(final UiStandardMainActivity target, View source) {
    this.target = target;

    // A reused local that holds each clickable view between its lookup and the listener setup.
    View view;
    // The error text names both the field and the method, because this button is both bound and
    // clickable.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft' and method 'onClick'");
    target.tvActionbarLeft = Utils.castView(view, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    // DebouncingOnClickListener ignores clicks on every debounced view until a task it posts on
    // the main thread has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve views call the same onClick(View). The activity has to tell them apart by the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Bound as fields only, with no listener and no kept reference.
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.vActionbarLine = Utils.findRequiredViewAsType(source, R.id.v_actionbar_line, "field 'vActionbarLine'", View.class);
    // A click-only view with no activity field. It is kept here only so unbind can detach its
    // listener, and the other ten tv_ui_standard_main_* views below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_form, "method 'onClick'");
    tvUiStandardMainFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_margin, "method 'onClick'");
    tvUiStandardMainMarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_color, "method 'onClick'");
    tvUiStandardMainColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_text_size, "method 'onClick'");
    tvUiStandardMainTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_button, "method 'onClick'");
    tvUiStandardMainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_content, "method 'onClick'");
    tvUiStandardMainContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_popu, "method 'onClick'");
    tvUiStandardMainPopuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_icon, "method 'onClick'");
    tvUiStandardMainIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_search, "method 'onClick'");
    tvUiStandardMainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_screen, "method 'onClick'");
    tvUiStandardMainScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any lookup before it threw, no binding object exists, and the listeners
    // already set stay on their views.
    view = Utils.findRequiredView(source, R.id.tv_ui_standard_main_tabbar, "method 'onClick'");
    tvUiStandardMainTabbarView = view;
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
    UiStandardMainActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields that were set, so the activity no longer holds the released views.
    target.tvActionbarLeft = null;
    target.tvActionbarTitle = null;
    target.vActionbarLine = null;

    // Each listener holds the activity it calls, so it is detached before the reference is
    // dropped. Otherwise the views would keep the activity reachable.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    // The eleven click-only views are released the same way. Each is non-null here, because
    // construction either finished or threw.
    tvUiStandardMainFormView.setOnClickListener(null);
    tvUiStandardMainFormView = null;
    tvUiStandardMainMarginView.setOnClickListener(null);
    tvUiStandardMainMarginView = null;
    tvUiStandardMainColorView.setOnClickListener(null);
    tvUiStandardMainColorView = null;
    tvUiStandardMainTextSizeView.setOnClickListener(null);
    tvUiStandardMainTextSizeView = null;
    tvUiStandardMainButtonView.setOnClickListener(null);
    tvUiStandardMainButtonView = null;
    tvUiStandardMainContentView.setOnClickListener(null);
    tvUiStandardMainContentView = null;
    tvUiStandardMainPopuView.setOnClickListener(null);
    tvUiStandardMainPopuView = null;
    tvUiStandardMainIconView.setOnClickListener(null);
    tvUiStandardMainIconView = null;
    tvUiStandardMainSearchView.setOnClickListener(null);
    tvUiStandardMainSearchView = null;
    tvUiStandardMainScreenView.setOnClickListener(null);
    tvUiStandardMainScreenView = null;
    tvUiStandardMainTabbarView.setOnClickListener(null);
    tvUiStandardMainTabbarView = null;
  }
}
