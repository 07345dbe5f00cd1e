/*
 * Attaches click handling to four views of ShareDialog: three share choices and a cancel view.
 * Each click goes to the dialog's one onViewClicked, which gets the clicked view so it can tell
 * them apart by id. No dialog field is set, so this binding holds the only references and unbind
 * can detach the listeners. unbind throws if called a second time.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View llDilogShareWxView;

  private View llDilogShareWxCollectionView;

  private View llDilogShareWxCircleView;

  private View tvDilogShareWxCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Described by method only: if this id is missing, the exception says the view was needed for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_dilog_share_wx, "method 'onViewClicked'");
    llDilogShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dilog_share_wx_collection, "method 'onViewClicked'");
    llDilogShareWxCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dilog_share_wx_circle, "method 'onViewClicked'");
    llDilogShareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel goes through the same onViewClicked as the share choices, so the dialog decides what
    // each id does.
    view = Utils.findRequiredView(source, R.id.tv_dilog_share_wx_cancel, "method 'onViewClicked'");
    tvDilogShareWxCancelView = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No dialog fields are nulled because none were assigned; only the listeners and the private
    // copies are dropped.
    llDilogShareWxView.setOnClickListener(null);
    llDilogShareWxView = null;
    llDilogShareWxCollectionView.setOnClickListener(null);
    llDilogShareWxCollectionView = null;
    llDilogShareWxCircleView.setOnClickListener(null);
    llDilogShareWxCircleView = null;
    tvDilogShareWxCancelView.setOnClickListener(null);
    tvDilogShareWxCancelView = null;
  }
}
