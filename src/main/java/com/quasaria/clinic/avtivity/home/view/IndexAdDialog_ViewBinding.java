/*
 * Wires an IndexAdDialog to its layout. The cancel and content image views are looked up in the
 * given root, stored in the dialog's fields, and both send their clicks to the dialog's
 * onViewClicked. unbind undoes this once, clearing the fields and listeners so the views no longer
 * refer to the dialog.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class IndexAdDialog_ViewBinding implements Unbinder {
  private IndexAdDialog target;

  private View ivIndexDialogAdCancelView;

  private View ivIndexDialogAdContentView;

  @UiThread
  public IndexAdDialog_ViewBinding(IndexAdDialog target) {
    // Without a given root, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexAdDialog_ViewBinding(final IndexAdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field in its message.
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // run once more after the first click.
    view = Utils.findRequiredView(source, R.id.iv_index_dialog_ad_cancel, "field 'ivIndexDialogAdCancel' and method 'onViewClicked'");
    target.ivIndexDialogAdCancel = Utils.castView(view, R.id.iv_index_dialog_ad_cancel, "field 'ivIndexDialogAdCancel'", ImageView.class);
    ivIndexDialogAdCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_dialog_ad_content, "field 'ivIndexDialogAdContent' and method 'onViewClicked'");
    target.ivIndexDialogAdContent = Utils.castView(view, R.id.iv_index_dialog_ad_content, "field 'ivIndexDialogAdContent'", ImageView.class);
    ivIndexDialogAdContentView = view;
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
    IndexAdDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexDialogAdCancel = null;
    target.ivIndexDialogAdContent = null;

    // The views were kept only so their click listeners can be removed here.
    ivIndexDialogAdCancelView.setOnClickListener(null);
    ivIndexDialogAdCancelView = null;
    ivIndexDialogAdContentView.setOnClickListener(null);
    ivIndexDialogAdContentView = null;
  }
}
