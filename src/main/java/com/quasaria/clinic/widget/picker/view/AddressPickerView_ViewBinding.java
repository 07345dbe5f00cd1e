/*
 * Connects an AddressPickerView to its layout. The constructor looks up each required view by id,
 * stores it in the target's fields, and routes clicks on both title buttons to onViewClicked.
 * unbind reverses this by clearing those fields and the two click listeners, and it may run only
 * once.
 */
package com.quasaria.clinic.widget.picker.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.picker.lib.WheelView;

public class AddressPickerView_ViewBinding implements Unbinder {
  private AddressPickerView target;

  /**
   * The two button views are kept so that unbind can remove their click listeners.
   */
  private View view2131296324;

  private View view2131296325;

  @UiThread
  public AddressPickerView_ViewBinding(AddressPickerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description text when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel' and method 'onViewClicked'");
    target.btPopuBaseTitleCancel = Utils.castView(view, R.id.bt_popu_base_title_cancel, "field 'btPopuBaseTitleCancel'", Button.class);
    view2131296324 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl' and method 'onViewClicked'");
    target.btPopuBaseTitleSubmitl = Utils.castView(view, R.id.bt_popu_base_title_submitl, "field 'btPopuBaseTitleSubmitl'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avPopuAddressPickerProvince = Utils.findRequiredViewAsType(source, R.id.av_popu_address_picker_province, "field 'avPopuAddressPickerProvince'", WheelView.class);
    target.avPopuAddressPickerCity = Utils.findRequiredViewAsType(source, R.id.av_popu_address_picker_city, "field 'avPopuAddressPickerCity'", WheelView.class);
    target.avPopuAddressPickerArea = Utils.findRequiredViewAsType(source, R.id.av_popu_address_picker_area, "field 'avPopuAddressPickerArea'", WheelView.class);
    target.llPopuAddressPicker = Utils.findRequiredView(source, R.id.ll_popu_address_picker, "field 'llPopuAddressPicker'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickerView target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPopuBaseTitleCancel = null;
    target.btPopuBaseTitleSubmitl = null;
    target.avPopuAddressPickerProvince = null;
    target.avPopuAddressPickerCity = null;
    target.avPopuAddressPickerArea = null;
    target.llPopuAddressPicker = null;

    // The listeners are detached so the buttons no longer hold a reference back to the target.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
