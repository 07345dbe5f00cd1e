/*
 * Binds CompleteFragment's rcvShowList field to the view with id rcv_show_list when constructed,
 * and sets the field back to null in unbind. A binding can be cleared only once.
 */
package com.quasaria.clinic.avtivity.backvisit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  @UiThread
  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    // Throws if the source view has no child with this id or that child is not a YRecycleview, so
    // the fragment's layout must provide one.
    target.rcvShowList = Utils.findRequiredViewAsType(source, R.id.rcv_show_list, "field 'rcvShowList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvShowList = null;
  }
}
