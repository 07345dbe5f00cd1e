/*
 * Connects CheckInterestRatioPicker to a cancel button, a submit button, a RecyclerView list and a
 * title text, all found under a caller-supplied root view. Both buttons send clicks to the
 * picker's one onViewClicked, which gets the clicked view so it can tell cancel from submit by id.
 * unbind nulls the four fields, removes both button listeners, and throws if repeated.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CheckInterestRatioPicker_ViewBinding implements Unbinder {
  private CheckInterestRatioPicker target;

  private View btPopuBaseTitleCancelView;

  private View btPopuBaseTitleSubmitlView;

  @UiThread
  public CheckInterestRatioPicker_ViewBinding(final CheckInterestRatioPicker target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root, and castView then requires a
    // Button.
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel' and method 'onViewClicked'");
    target.btPopuBaseTitleCancel = Utils.castView(view, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel'", Button.class);
    btPopuBaseTitleCancelView = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl' and method 'onViewClicked'");
    target.btPopuBaseTitleSubmitl = Utils.castView(view, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl'", Button.class);
    btPopuBaseTitleSubmitlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvCheckInterestRatioList = Utils.findRequiredViewAsType(source, R.id.rcv_check_interest_ratio_list, "field 'rcvCheckInterestRatioList'", RecyclerView.class);
    // Bound as a TextView, not a Button, so the layout view at this id must be a TextView or
    // subclass.
    target.btPopuBaseTitle = Utils.findRequiredViewAsType(source, R.id.bt_popu_base_title, "field 'btPopuBaseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInterestRatioPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPopuBaseTitleCancel = null;
    target.btPopuBaseTitleSubmitl = null;
    target.rcvCheckInterestRatioList = null;
    target.btPopuBaseTitle = null;

    // The listeners reference the picker, so clearing them stops the button views from keeping it
    // reachable.
    btPopuBaseTitleCancelView.setOnClickListener(null);
    btPopuBaseTitleCancelView = null;
    btPopuBaseTitleSubmitlView.setOnClickListener(null);
    btPopuBaseTitleSubmitlView = null;
  }
}
