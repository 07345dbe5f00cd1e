/*
 * Binds MultiselecPickerView to its layout: the two WheelView fields come from
 * wv_popu_custom_picker_first and wv_popu_custom_picker_second. The cancel and submit buttons both
 * call the same onViewClicked(View), so that method can only tell cancel from submit through the
 * view it receives. unbind nulls the wheels, detaches both listeners and throws on a second call.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.picker.lib.WheelView;

public class MultiselecPickerView_ViewBinding implements Unbinder {
  private MultiselecPickerView target;

  /**
   * Both button references are kept only so unbind can remove their listeners.
   */
  private View btPopuBaseTitleCancelView;

  private View btPopuBaseTitleSubmitlView;

  @UiThread
  public MultiselecPickerView_ViewBinding(final MultiselecPickerView target, View source) {
    this.target = target;

    View view;
    target.wvPopuCustomPickerFirst = Utils.findRequiredViewAsType(source, R.id.wv_popu_custom_picker_first, "field 'wvPopuCustomPickerFirst'", WheelView.class);
    target.wvPopuCustomPickerSecond = Utils.findRequiredViewAsType(source, R.id.wv_popu_custom_picker_second, "field 'wvPopuCustomPickerSecond'", WheelView.class);
    // The local view is reused: it holds the cancel button first, then the submit button below.
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_cancel, "method 'onViewClicked'");
    btPopuBaseTitleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each button gets its own debounced listener, though both forward to onViewClicked with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_submitl, "method 'onViewClicked'");
    btPopuBaseTitleSubmitlView = view;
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
    MultiselecPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPopuCustomPickerFirst = null;
    target.wvPopuCustomPickerSecond = null;

    // Both listeners capture target, so both are removed before their views are dropped.
    btPopuBaseTitleCancelView.setOnClickListener(null);
    btPopuBaseTitleCancelView = null;
    btPopuBaseTitleSubmitlView.setOnClickListener(null);
    btPopuBaseTitleSubmitlView = null;
  }
}
