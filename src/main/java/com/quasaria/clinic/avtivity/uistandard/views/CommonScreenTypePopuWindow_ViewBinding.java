/*
 * Binds CommonScreenTypePopuWindow to a root view passed by the caller. It stores the list and the
 * background view on it and forwards background taps, debounced, to its onClick. There is no
 * single-argument constructor, so the caller must supply the content view. unbind clears both
 * fields and the listener, and throws if called twice.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CommonScreenTypePopuWindow_ViewBinding implements Unbinder {
  private CommonScreenTypePopuWindow target;

  /**
   * Held only so that unbind can detach the background's click listener.
   */
  private View vPopuCommonScreenTypeListBgView;

  @UiThread
  public CommonScreenTypePopuWindow_ViewBinding(final CommonScreenTypePopuWindow target, View source) {
    this.target = target;

    View view;
    target.rcvPopuCommonScreenTypeList = Utils.findRequiredViewAsType(source, R.id.rcv_popu_common_screen_type_list, "field 'rcvPopuCommonScreenTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_popu_common_screen_type_list_bg, "field 'vPopuCommonScreenTypeListBg' and method 'onClick'");
    // The background is stored as a plain View, so no cast is needed and any view type in the
    // layout fits.
    target.vPopuCommonScreenTypeListBg = view;
    vPopuCommonScreenTypeListBgView = view;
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
    CommonScreenTypePopuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPopuCommonScreenTypeList = null;
    target.vPopuCommonScreenTypeListBg = null;

    vPopuCommonScreenTypeListBgView.setOnClickListener(null);
    vPopuCommonScreenTypeListBgView = null;
  }
}
