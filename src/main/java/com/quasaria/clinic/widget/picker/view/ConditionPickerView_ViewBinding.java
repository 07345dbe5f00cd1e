package com.quasaria.clinic.widget.picker.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.picker.lib.WheelView;

public class ConditionPickerView_ViewBinding implements Unbinder {
  private ConditionPickerView target;

  private View view2131296324;

  private View view2131296325;

  @UiThread
  public ConditionPickerView_ViewBinding(final ConditionPickerView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel' and method 'onViewClicked'");
    target.btPopuBaseTitleCancel = Utils.castView(view, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btPopuBaseTitle = Utils.findRequiredViewAsType(source, R.id.bt_popu_base_title, "field 'btPopuBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl' and method 'onViewClicked'");
    target.btPopuBaseTitleSubmitl = Utils.castView(view, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvPopuConditionPicker = Utils.findRequiredViewAsType(source, R.id.wv_popu_condition_picker, "field 'wvPopuConditionPicker'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPopuBaseTitleCancel = null;
    target.btPopuBaseTitle = null;
    target.btPopuBaseTitleSubmitl = null;
    target.wvPopuConditionPicker = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
