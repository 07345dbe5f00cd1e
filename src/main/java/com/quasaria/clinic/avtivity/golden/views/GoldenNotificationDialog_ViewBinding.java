/*
 * Connects a GoldenNotificationDialog's title, WebView and cancel fields to its layout and routes
 * clicks on the title and cancel views to its onViewClicked method. The one-argument constructor
 * searches from the dialog window's decor view. unbind then clears the fields and listeners and
 * may succeed only once.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenNotificationDialog_ViewBinding implements Unbinder {
  private GoldenNotificationDialog target;

  /**
   * Held so unbind can remove the listeners after the dialog's own fields are nulled.
   */
  private View titleView;
  private View cancelView;

  @UiThread
  public GoldenNotificationDialog_ViewBinding(GoldenNotificationDialog target) {
    // Searching from the decor view covers the whole dialog window, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenNotificationDialog_ViewBinding(GoldenNotificationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_golden_notification_title, "field 'tvDialogGoldenNotificationTitle' and method 'onViewClicked'");
    target.tvDialogGoldenNotificationTitle = Utils.castView(view, R.id.tv_dialog_golden_notification_title, "field 'tvDialogGoldenNotificationTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView only fills a field; no listener is attached, so unbind just nulls it.
    target.wvDialogGoldenNotificationContext = Utils.findRequiredViewAsType(source, R.id.wv_dialog_golden_notification_context, "field 'wvDialogGoldenNotificationContext'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_golden_notification_cancel, "field 'tvDialogGoldenNotificationCancel' and method 'onViewClicked'");
    target.tvDialogGoldenNotificationCancel = Utils.castView(view, R.id.tv_dialog_golden_notification_cancel, "field 'tvDialogGoldenNotificationCancel'", TextView.class);
    cancelView = view;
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
    GoldenNotificationDialog target = this.target;
    // Throws on a second call; target is nulled before the fields, so that rule holds even if a
    // later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogGoldenNotificationTitle = null;
    target.wvDialogGoldenNotificationContext = null;
    target.tvDialogGoldenNotificationCancel = null;

    // Removing the listeners drops the views' references to the dialog held through the anonymous
    // listener classes.
    titleView.setOnClickListener(null);
    titleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
