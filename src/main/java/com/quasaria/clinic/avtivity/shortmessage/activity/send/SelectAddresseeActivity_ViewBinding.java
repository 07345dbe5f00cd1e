/*
 * Fills SelectAddresseeActivity's titleBar field with the tb_main view through Butterknife's Utils
 * and nulls it on unbind.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.TitleBar;

public class SelectAddresseeActivity_ViewBinding implements Unbinder {
  private SelectAddresseeActivity target;

  @UiThread
  public SelectAddresseeActivity_ViewBinding(SelectAddresseeActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddresseeActivity_ViewBinding(SelectAddresseeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddresseeActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind runs at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
