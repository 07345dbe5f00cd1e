/*
 * Binds the crop screen's views. The crop view is stored in the activity's clipMyClipimage field,
 * and the cancel and save buttons both send their clicks to the activity's single onViewClicked,
 * which tells them apart by the view it receives. unbind undoes all of this and may run only once.
 */
package com.quasaria.clinic.avtivity.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.view.ClipImageLayout;

public class ClipImageVIewActivity_ViewBinding implements Unbinder {
  private ClipImageVIewActivity target;

  private View viewTvMyclipCancel;

  private View viewTvMyclipSave;

  @UiThread
  public ClipImageVIewActivity_ViewBinding(ClipImageVIewActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageVIewActivity_ViewBinding(final ClipImageVIewActivity target, View source) {
    this.target = target;

    View view;
    target.clipMyClipimage = Utils.findRequiredViewAsType(source, R.id.clip_my_clipimage, "field 'clipMyClipimage'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_myclip_cancel, "method 'onViewClicked'");
    viewTvMyclipCancel = view;
    // The debouncing listener drops quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myclip_save, "method 'onViewClicked'");
    viewTvMyclipSave = view;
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
    ClipImageVIewActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipMyClipimage = null;

    // The anonymous listeners hold the activity through target, so clearing them lets the activity
    // be freed even while the views live on.
    viewTvMyclipCancel.setOnClickListener(null);
    viewTvMyclipCancel = null;
    viewTvMyclipSave.setOnClickListener(null);
    viewTvMyclipSave = null;
  }
}
